// Stand-in for the Smart AdServer 7 ad SDK (an ad service, not rebuilt): a plain banner view that loads no ad and reports so.
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import admodel.AdElement;
import admodel.AdPlacement;

public class SASBannerView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BannerListener bannerListener;

    public SASBannerView(Context context) {
        super(context);
    }

    public SASBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }

    /**
     * This stub never requests an ad: the listener only gets a failure, posted to the main thread,
     * where the SDK would fetch one for the placement.
     */
    public void loadAd(AdPlacement placement) {
        mainHandler.post(() -> {
            if (bannerListener != null) {
                bannerListener.onBannerAdFailedToLoad(this, new Exception("No ad served for placement " + placement));
            }
        });
    }

    /** Height of the loaded ad in pixels: none is loaded. */
    public int getOptimalHeight() {
        return 0;
    }

    public void executeOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public interface BannerListener {
        void onBannerAdLoaded(SASBannerView bannerView, AdElement adElement);

        void onBannerAdFailedToLoad(SASBannerView bannerView, Exception e);

        void onBannerAdClicked(SASBannerView bannerView);

        void onBannerAdExpanded(SASBannerView bannerView);

        void onBannerAdCollapsed(SASBannerView bannerView);

        void onBannerAdResized(SASBannerView bannerView);

        void onBannerAdClosed(SASBannerView bannerView);

        void onBannerAdVideoEvent(SASBannerView bannerView, int videoEvent);
    }
}
