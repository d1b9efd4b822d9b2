// Stand-in for the Adobe Experience Platform Mobile SDK, which isn't served: the lifecycle extension.
package com.adobe.marketing.mobile;

public class Lifecycle {

    public static void registerExtension() {
        MobileCore.extensions.add("lifecycle");
    }
}
