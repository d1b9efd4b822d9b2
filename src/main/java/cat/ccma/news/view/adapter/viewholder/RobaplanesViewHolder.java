/*
 * Shows a SASBannerView ad inside a home list cell and resizes the cell when the ad arrives or
 * fails to load. The constructor binds the views, creates the helpers and a fixed AdPlacement
 * built from the given url, and registers this holder as the banner listener. onBind then
 * schedules the load only when AdsConfig is configured and the preferences allow ads. The result
 * comes back through the banner callbacks, which notify the optional AdLoadListener and run a
 * UiUtil resize on the UI thread: bounded by the default and maximum heights on success, and zero
 * on failure.
 */
package cat.ccma.news.view.adapter.viewholder;

import admodel.AdElement;
import admodel.AdPlacement;
import adsconfig.AdsConfig;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cat.ccma.news.R;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.view.adapter.listener.AdLoadListener;

import com.smartadserver.android.library.ui.SASBannerView;

public class RobaplanesViewHolder extends HomeViewHolder implements SASBannerView.BannerListener {

    @BindView(R.id.ly_audiovideo_robaplanes)
    View lyRobaplanes;
    @BindView(R.id.vi_audiovideo_robaplanes)
    SASBannerView viewRobaplanes;
    @BindView(R.id.iv_ad_label)
    ImageView ivAdLabel;

    /**
     * Optional; both load callbacks check it for null, so setAdLoadListener may be called at any
     * time or never.
     */
    private AdLoadListener adLoadListener;
    private PreferencesUtil preferencesUtil;
    private UiUtil uiUtil;
    /**
     * Built once per holder, so every bind reloads the same placement.
     */
    private AdPlacement adPlacement;

    public RobaplanesViewHolder(View parent, String url) {
        super(parent);
        ButterKnife.bind(this, parent);
        preferencesUtil = new PreferencesUtil(parent.getContext());
        uiUtil = new UiUtil(parent.getContext());
        adPlacement = new AdPlacement(54813L,
                url,
                44087L,
                "");
        // Must come after ButterKnife.bind, which is what fills viewRobaplanes.
        viewRobaplanes.setBannerListener(this);
    }

    /**
     * getDimension returns pixels as a float; the cast drops the fraction, so 250.7 px becomes
     * 250.
     */
    protected int getDefaultRobaplanesHeight() {
        return (int) getContext().getResources().getDimension(R.dimen.robaplanes_height);
    }

    protected int getMaxRobaplanesHeight() {
        return (int) getContext().getResources().getDimension(R.dimen.robaplanes_maxheight);
    }

    /**
     * Returns the same literal the constructor passes as the third AdPlacement argument; the
     * constructor doesn't read this method, so changing one leaves the other as it is.
     */
    protected int getSasFormatId() {
        return 44087;
    }

    @Override
    public void onBind(HomeItemModel item) {
        // When either check fails, nothing is loaded and the cell keeps its current size.
        // Otherwise the load is posted to the banner view's queue and starts 500 ms later.
        if (AdsConfig.getInstance().isConfigured()  && preferencesUtil.isShowAds()) {
            //Show ad
            viewRobaplanes.postDelayed(() -> viewRobaplanes.loadAd(adPlacement), 500);
        }
    }

    @Override
    public void onBannerAdLoaded(SASBannerView bannerView, AdElement loadedAdElement) {
        if (adLoadListener != null) {
            adLoadListener.adLoaded();
        }
        // Builds the resize from the default and maximum heights plus the three bound views, then
        // hands it to the banner so it runs on the UI thread.
        Runnable runnable = uiUtil
                .resizeRobaplanesRunnable(
                        getDefaultRobaplanesHeight(),
                        getMaxRobaplanesHeight(),
                        lyRobaplanes,
                        viewRobaplanes,
                        ivAdLabel);
        viewRobaplanes.executeOnUIThread(runnable);
    }

    @Override
    public void onBannerAdFailedToLoad(SASBannerView bannerView, Exception exception) {
        // Calls the same adLoaded method as the success path, then collapses the cell to height
        // zero on the UI thread.
        if (adLoadListener != null) {
            adLoadListener.adLoaded();
        }
        viewRobaplanes.executeOnUIThread(() -> uiUtil
                .resizeBannerCell(0, lyRobaplanes, viewRobaplanes, ivAdLabel));
    }

    @Override
    public void onBannerAdClicked(SASBannerView bannerView) {

    }

    @Override
    public void onBannerAdCollapsed(SASBannerView bannerView) {

    }

    @Override
    public void onBannerAdExpanded(SASBannerView bannerView) {

    }

    @Override
    public void onBannerAdResized(SASBannerView bannerView) {

    }

    @Override
    public void onBannerAdClosed(SASBannerView bannerView) {

    }

    @Override
    public void onBannerAdVideoEvent(SASBannerView sasBannerView, int i) {

    }

    public void setAdLoadListener(AdLoadListener adLoadListener) {
        this.adLoadListener = adLoadListener;
    }
}
