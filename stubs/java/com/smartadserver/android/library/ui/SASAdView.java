// Stand-in for the Smart AdServer 6 ad SDK (an ad service, not rebuilt): an ad view that loads no ad and reports so.
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.smartadserver.android.library.model.SASAdElement;

import java.util.ArrayList;
import java.util.List;

public class SASAdView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnStateChangeListener> stateChangeListeners = new ArrayList<>();
    private View loaderView;

    public SASAdView(Context context) {
        super(context);
    }

    public SASAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(int siteId, String pageId, int formatId, boolean master, String target,
                       AdResponseHandler handler) {
        loadAd(siteId, pageId, formatId, master, target, handler, 0);
    }

    /**
     * The timeout and targeting are ignored in this stub and no ad is ever requested: the loader
     * view stays until a posted failure removes it and reports to the handler. The SDK fetches an
     * ad from its server instead.
     */
    public void loadAd(int siteId, String pageId, int formatId, boolean master, String target,
                       AdResponseHandler handler, int timeout) {
        if (loaderView != null && loaderView.getParent() == null) {
            addView(loaderView);
        }
        mainHandler.post(() -> {
            if (loaderView != null) {
                removeView(loaderView);
            }
            if (handler != null) {
                handler.adLoadingFailed(new Exception("No ad served for " + siteId + "/" + pageId + "/" + formatId));
            }
        });
    }

    public void setLoaderView(View loaderView) {
        this.loaderView = loaderView;
    }

    public void addStateChangeListener(OnStateChangeListener listener) {
        stateChangeListeners.add(listener);
    }

    /** Drops a pending load and whatever the view shows. */
    public void reset() {
        mainHandler.removeCallbacksAndMessages(null);
        removeAllViews();
    }

    public void close() {
        if (getVisibility() == GONE) {
            return;
        }
        setVisibility(GONE);
        for (OnStateChangeListener listener : new ArrayList<>(stateChangeListeners)) {
            listener.onStateChanged(new StateChangeEvent(StateChangeEvent.HIDDEN));
        }
    }

    public void onDestroy() {
        reset();
        stateChangeListeners.clear();
    }

    public interface AdResponseHandler {
        void adLoadingCompleted(SASAdElement adElement);

        void adLoadingFailed(Exception e);
    }

    public interface OnStateChangeListener {
        void onStateChanged(StateChangeEvent event);
    }

    public static class StateChangeEvent {
        public static final int EXPANDED = 0;
        public static final int DEFAULT = 1;
        public static final int HIDDEN = 2;

        private final int type;

        public StateChangeEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
