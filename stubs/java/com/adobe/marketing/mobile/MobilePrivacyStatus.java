// Stand-in for the Adobe Experience Platform Mobile SDK, which isn't served: the user's privacy choice.
package com.adobe.marketing.mobile;

public enum MobilePrivacyStatus {
    OPT_IN, OPT_OUT, UNKNOWN
}
