// Stand-in for the Adobe Experience Platform Mobile SDK, which isn't served: the analytics extension.
package com.adobe.marketing.mobile;

public class Analytics {

    public static void registerExtension() {
        MobileCore.extensions.add("analytics");
    }
}
