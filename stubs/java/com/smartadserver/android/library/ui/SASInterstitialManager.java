// Stand-in for the Smart AdServer 7 ad SDK (an ad service, not rebuilt): an interstitial that loads no ad and reports so.
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import admodel.AdElement;
import admodel.AdPlacement;
import ads.AdState;

public class SASInterstitialManager {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AdPlacement placement;
    private InterstitialListener listener;
    private AdState adState = AdState.NOT_AVAILABLE;

    public SASInterstitialManager(Context context, AdPlacement placement) {
        this.placement = placement;
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub, loading always ends in a posted failure with the state back at NOT_AVAILABLE,
     * and no ad is fetched from the server as in the SDK.
     */
    public void loadAd() {
        adState = AdState.LOADING;
        mainHandler.post(() -> {
            adState = AdState.NOT_AVAILABLE;
            if (listener != null) {
                listener.onInterstitialAdFailedToLoad(this, new Exception("No ad served for placement " + placement));
            }
        });
    }

    public AdState getAdStatus() {
        return adState;
    }

    public void show() {
        if (listener != null) {
            listener.onInterstitialAdFailedToShow(this, new Exception("No ad loaded"));
        }
    }

    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
    }

    public interface InterstitialListener {
        void onInterstitialAdLoaded(SASInterstitialManager manager, AdElement adElement);

        void onInterstitialAdShown(SASInterstitialManager manager);

        void onInterstitialAdFailedToLoad(SASInterstitialManager manager, Exception e);

        void onInterstitialAdFailedToShow(SASInterstitialManager manager, Exception e);

        void onInterstitialAdClicked(SASInterstitialManager manager);

        void onInterstitialAdDismissed(SASInterstitialManager manager);

        void onInterstitialAdVideoEvent(SASInterstitialManager manager, int videoEvent);
    }
}
