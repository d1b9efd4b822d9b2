// Stand-in for the Smart AdServer 6 ad SDK (an ad service, not rebuilt): an interstitial that loads no ad.
package com.smartadserver.android.library;

import android.content.Context;

import com.smartadserver.android.library.ui.SASAdView;

public class SASInterstitialView extends SASAdView {

    public SASInterstitialView(Context context) {
        super(context);
    }
}
