/*
 * Handles the app's navigation: it starts activities, swaps fragments in the main container, opens
 * share sheets and Custom Tabs, and configures the media player. The fragment methods share one
 * pattern. They look up the fragment currently in R.id.container_fragment and usually replace it
 * only when it is not already the requested type, committing with state loss allowed so the swap
 * still happens after state is saved. The stored PreferencesUtil supplies the logged-in user to
 * the player, and the analytics helper records a share event after each share attempt. Many
 * methods take RootActivity because they need its support fragment manager.
 */
package cat.ccma.news.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.consent.DidomiHelper;
import app.player.PlayerManager;

import cat.ccma.news.R;
import cat.ccma.news.data.util.ApiCatalogueHelper;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.model.ApiCatalogue;
import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;
import cat.ccma.news.domain.base.model.RequestCode;
import cat.ccma.news.domain.user.model.User;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.util.analytics.ViewIncomingType;
import cat.ccma.news.util.web.LinkTypeHelper;
import cat.ccma.news.view.activity.AboutApplicationActivity;
import cat.ccma.news.view.activity.ConfigurationActivity;
import cat.ccma.news.view.activity.DetailActivity;
import cat.ccma.news.view.activity.ImageViewerActivity;
import cat.ccma.news.view.activity.LegalConditionsActivity;
import cat.ccma.news.view.activity.LoginActivity;
import cat.ccma.news.view.activity.MainActivity;
import cat.ccma.news.view.activity.RootActivity;
import cat.ccma.news.view.activity.SearchActivity;
import cat.ccma.news.view.activity.ShowRadioActivity;
import cat.ccma.news.view.activity.ShowTvActivity;
import cat.ccma.news.view.fragment.MainFragment;
import cat.ccma.news.view.fragment.ParticipateFragment;
import cat.ccma.news.view.fragment.PerMesTardFragment;
import cat.ccma.news.view.fragment.SectionFragment;
import cat.ccma.news.view.fragment.news.DetailsFragment;
import cat.ccma.news.view.fragment.weather.WeatherFragment;

import com.adobe.marketing.mobile.AdobeCallbackWithError;
import com.adobe.marketing.mobile.AdobeError;
import com.adobe.marketing.mobile.Identity;

import es.braratra.ccmaplayer.ui.PlayerWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import contract.PlayerAppContract;

import app.user.UserType;

public class Navigator {

    private final PreferencesUtil preferencesUtil;
    private final AdobeSiteCatalystHelper adobeSiteCatalystHelper;

    public Navigator(PreferencesUtil preferencesUtil, AdobeSiteCatalystHelper adobeSiteCatalystHelper) {
        this.preferencesUtil = preferencesUtil;
        this.adobeSiteCatalystHelper = adobeSiteCatalystHelper;
    }

    private void gotoConfiguration(RootActivity activity) {
        activity.startActivity(ConfigurationActivity.getConfigurationIntent(activity));
    }

    /**
     * Starts login for a result so that the request code tells the caller which flow started it;
     * participateId is null for plain login.
     */
    private void gotoLoginActivity(final Activity activity, int codeLogin, String participateId) {
        activity.startActivityForResult(LoginActivity.getCallingIntent(activity, participateId), codeLogin);
    }

    /**
     * Share path for API 29 and above: a single plain-text chooser whose text is the title and the
     * URL on separate lines, either part left out when empty. For example, title "A" and url "u"
     * give "A\nu". With no title the text is just the URL, and with both empty it is an empty
     * string.
     */
    private void shareItemBasic(
            final Activity activity,
            final String title,
            final String url
    ) {
        final var intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        final var sbTextShare = new StringBuilder();

        if (!TextUtils.isEmpty(title)) {
            sbTextShare.append(title).append("\n");
        }

        if (!TextUtils.isEmpty(url)) {
            sbTextShare.append(url);
        }

        intent.putExtra(Intent.EXTRA_TEXT, sbTextShare.toString());

        activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.accessibility_share_button)));
    }

    /**
     * Share path below API 29. It queries every activity that accepts a plain-text send, builds
     * one targeted intent per app with text tailored to that package, and offers them together in
     * one chooser. It returns without showing anything when no app can receive the share.
     */
    private void shareItemCustom(
            final Activity activity,
            final String title,
            final String content,
            final String url,
            final String texteAddicional
    ) {
        final var shareIntentList = new ArrayList<>();
        final var intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        final var pm = activity.getPackageManager();
        final var apps = pm.queryIntentActivities(intent, 0);

        if (apps.isEmpty()) return;

        for (final var app : apps) {
            final var packageName = app.activityInfo.packageName;
            final var targetShareIntent = new Intent(Intent.ACTION_SEND);
            final var savedMsg = new StringBuilder();

            if (!TextUtils.isEmpty(title)) {
                savedMsg.append(title);
                // Mail clients, matched by fragments of the package name, get a body separated by
                // blank lines that holds the extra text and the HTML-stripped content. Other apps
                // get only the title on its own line.
                if (packageName.contains("android.email") || packageName.contains("android.gm")) {
                    savedMsg.append("\n\n");
                    if (!TextUtils.isEmpty(texteAddicional)) {
                        savedMsg.append(texteAddicional).append("\n\n");
                    }
                    if (!TextUtils.isEmpty(content)) {
                        savedMsg.append(Html.fromHtml(content)).append("\n\n");
                    }
                } else {
                    savedMsg.append("\n");
                }
            }

            if (!TextUtils.isEmpty(url)) {
                savedMsg.append(url).append("\n");
            }

            // The ending depends on the target. Mail clients get one closing string, one exact
            // package gets a different ending, two exact packages get only the bare URL with no
            // title, and every other app gets the assembled title and URL.
            if (packageName.contains("android.email") || packageName.contains("android.gm")) {
                savedMsg.append(activity.getResources().getString(R.string.sharing_text_apps));
                targetShareIntent.putExtra(Intent.EXTRA_TEXT, savedMsg.toString());
            } else if (TextUtils.equals(packageName, "com.twitter.android")) {
                savedMsg.append(activity.getResources().getString(R.string.sharing_text_ending));
                targetShareIntent.putExtra(Intent.EXTRA_TEXT, savedMsg.toString());
            } else if (TextUtils.equals(packageName, "com.facebook.katana") || TextUtils.equals(packageName, "com.whatsapp")) {
                targetShareIntent.putExtra(Intent.EXTRA_TEXT, url);
            } else {
                targetShareIntent.putExtra(Intent.EXTRA_TEXT, savedMsg.toString());
            }

            targetShareIntent.setType("text/plain");
            targetShareIntent.setPackage(packageName);
            // Setting the explicit component makes each chooser entry open exactly the resolved
            // activity, instead of resolving the action again.
            targetShareIntent.setClassName(app.activityInfo.packageName, app.activityInfo.name);
            shareIntentList.add(targetShareIntent);
        }

        // The first targeted intent becomes the chooser's base and the rest are passed as initial
        // intents. The list is non-empty here because apps was checked above and every app adds
        // exactly one intent.
        final var chooserIntent = Intent.createChooser((Intent) shareIntentList.remove(0), activity.getResources().getString(R.string.accessibility_share_button));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, shareIntentList.toArray(new Parcelable[shareIntentList.size()]));
        activity.startActivity(chooserIntent);
    }

    public void goToLegalConditions(RootActivity activity) {
        activity.startActivity(LegalConditionsActivity.getLegalConditionsIntent(activity));
    }

    public void gotoAboutActivity(final Activity activity) {
        activity.startActivity(AboutApplicationActivity.getAboutApplicationIntent(activity));
    }

    /**
     * Does nothing when context is null. Otherwise the lists, the selected index and the
     * incoming-source values are packed into the detail activity's intent.
     */
    public void gotoDetail(
            Context context,
            List<String> ids,
            List<String> permalinks,
            int selectedIndex,
            ViewIncomingType incomingType,
            @Nullable String subIncoming,
            @Nullable String incomingValue
    ) {
        if (context != null) {
            context.startActivity(DetailActivity.getDetailCallingIntent(context, ids, permalinks, selectedIndex, incomingType, subIncoming, incomingValue));
        }
    }

    /**
     * Wraps a single id and permalink in one-element lists and opens the detail at index 0, with
     * no sub-source or value.
     */
    public void gotoDetail(RootActivity activity, String id, String permaLink, ViewIncomingType incomingType) {
        List<String> idList = new ArrayList<>();
        idList.add(id);
        List<String> permaList = new ArrayList<>();
        permaList.add(permaLink);

        gotoDetail(activity, idList, permaList, 0, incomingType, null, null);
    }

    /**
     * Replaces the fragment in container id with a new DetailsFragment only when something else is
     * shown there. If a DetailsFragment is already present the call does nothing, so new ids and
     * positions are not applied; gotoDetailsFragmentReload forces them. A null manager or an id of
     * 0 also skips everything.
     */
    public void gotoDetailsFragment(
            FragmentManager fragmentManager,
            int id,
            List<String> idsList,
            List<String> permalinksList,
            int positionOrPageIndex,
            ViewIncomingType incomingType,
            String subIncoming,
            String incomingValue
    ) {
        if (fragmentManager != null && id != 0) {
            Fragment fragment = fragmentManager.findFragmentById(id);

            if (!(fragment instanceof DetailsFragment)) {
                fragment = DetailsFragment.newInstance(idsList, permalinksList, positionOrPageIndex, incomingType, subIncoming, incomingValue);

                fragmentManager.beginTransaction()
                        .replace(id, fragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Always replaces the container's fragment with a fresh DetailsFragment, even when one is
     * already shown, so the new lists and position take effect.
     */
    public void gotoDetailsFragmentReload(
            FragmentManager fragmentManager,
            int id,
            List<String> idsList,
            List<String> permalinksList,
            int positionOrPageIndex,
            ViewIncomingType incomingType,
            String subIncoming,
            String incomingValue
    ) {
        if (fragmentManager != null && id != 0) {
            Fragment fragment = DetailsFragment.newInstance(idsList, permalinksList, positionOrPageIndex, incomingType, subIncoming, incomingValue);

            fragmentManager.beginTransaction()
                    .replace(id, fragment)
                    .commitAllowingStateLoss();
        }
    }

    public void gotoImageViewerActivity(Context context, List<String> imageUrlList, int selectedIndex) {
        context.startActivity(ImageViewerActivity.getImageViewerCallingIntent(context, imageUrlList, selectedIndex));
    }

    /**
     * Plain login uses RequestCode.LOGIN and no participate id. The two methods below pass an id
     * under their own request codes.
     */
    public void gotoLoginActivity(final Activity activity) {
        gotoLoginActivity(activity, RequestCode.LOGIN, null);
    }

    public void gotoLoginActivityToParticipate(final Activity activity, String participateId) {
        gotoLoginActivity(activity, RequestCode.LOGIN_AND_PARTICIPATE, participateId);
    }

    public void gotoLoginActivityToPerMesTard(final Activity activity, String participateId) {
        gotoLoginActivity(activity, RequestCode.LOGIN_AND_PER_MES_TARD, participateId);
    }

    /**
     * Clearing the top brings an existing main activity forward and closes the activities above it
     * instead of stacking a new copy. Finishing the caller removes it from the back stack.
     */
    public void gotoMainActivity(Activity activity, boolean needShowLegalConditions) {
        final var intentBack = MainActivity.getCallingIntent(activity, needShowLegalConditions);
        intentBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intentBack);
        activity.finish();
    }

    /**
     * If the main fragment is already shown it is only switched to selectedIndex and keeps its
     * state; otherwise a new one opens at that index.
     */
    public void gotoMainFragment(final RootActivity activity, int selectedIndex) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        if (fragmentManager != null) {
            Fragment fragment = fragmentManager.findFragmentById(R.id.container_fragment);

            if (!(fragment instanceof MainFragment)) {
                fragment = MainFragment.newInstance(selectedIndex);

                fragmentManager.beginTransaction()
                        .replace(R.id.container_fragment, fragment)
                        .commitAllowingStateLoss();
            } else {
                ((MainFragment) fragmentManager.findFragmentById(R.id.container_fragment)).setCurrentItem(selectedIndex);
            }
        }
    }

    /**
     * Returns true when this call changed what is shown: either a new main fragment at index 0
     * replaced another fragment, or the existing one was moved back to index 0. Returns false when
     * the first page is already showing or no fragment manager is available.
     */
    public boolean gotoMainFragment(RootActivity activity) {
        boolean backHome = false;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        if (fragmentManager != null) {
            Fragment fragment = fragmentManager.findFragmentById(R.id.container_fragment);

            if (!(fragment instanceof MainFragment)) {
                fragment = MainFragment.newInstance(0);

                fragmentManager.beginTransaction()
                        .replace(R.id.container_fragment, fragment)
                        .commitAllowingStateLoss();
                backHome = true;
            } else {
                MainFragment mainFragment = (MainFragment) fragmentManager.findFragmentById(R.id.container_fragment);
                if (mainFragment.getCurrentItem() > 0) {
                    mainFragment.setCurrentItem(0);
                    backHome = true;
                }
            }
        }

        return backHome;
    }

    /**
     * Maps a drawer menu id to a destination. Home, most popular and on-demand are pages 0, 2 and
     * 3 of the main fragment. The seven news ids open a section fragment keyed by the menu id
     * itself, and unknown ids do nothing.
     */
    public void gotoMenuOption(RootActivity activity, int id, String title) {
        switch (id) {
            case R.id.nav_home:
                gotoMainFragment(activity, 0);
                break;
            case R.id.nav_most_popular:
                gotoMainFragment(activity, 2);
                break;
            case R.id.nav_news_politics:
            case R.id.nav_news_economy:
            case R.id.nav_news_society:
            case R.id.nav_news_culture:
            case R.id.nav_news_region:
            case R.id.nav_news_sports:
            case R.id.nav_news_world:
                gotoSectionFragment(activity, id, title);
                break;
            case R.id.nav_weather:
                gotoWeatherFragment(activity);
                break;
            case R.id.nav_on_demand:
                gotoMainFragment(activity, 3);
                break;
            case R.id.iv_settings:
                gotoConfiguration(activity);
                break;
            default:
                break;
        }
    }

    /**
     * Opens page 3 of the main fragment and then sets the on-demand sub-page. A new fragment gets
     * the sub-page before the transaction commits; an existing one gets it after switching pages.
     */
    public void gotoOnDemandFragment(RootActivity activity, int pagePosition) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        if (fragmentManager != null) {
            Fragment fragment = fragmentManager.findFragmentById(R.id.container_fragment);

            if (!(fragment instanceof MainFragment)) {
                MainFragment mainFragment = MainFragment.newInstance(3);
                mainFragment.setOnDemandPage(pagePosition);

                fragmentManager.beginTransaction()
                        .replace(R.id.container_fragment, mainFragment)
                        .commitAllowingStateLoss();
            } else {
                MainFragment mainFragment = ((MainFragment) fragmentManager.findFragmentById(R.id.container_fragment));
                mainFragment.setCurrentItem(3);
                mainFragment.setOnDemandPage(pagePosition);
            }
        }
    }

    /**
     * Does nothing when a participate fragment is already shown, even if it was opened for a
     * different participateId.
     */
    public void gotoParticipateFragment(RootActivity activity, String participateId) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        if (fragmentManager != null) {
            Fragment fragment = fragmentManager.findFragmentById(R.id.container_fragment);

            if (!(fragment instanceof ParticipateFragment)) {
                fragment = ParticipateFragment.newInstance(participateId);

                fragmentManager.beginTransaction()
                        .replace(R.id.container_fragment, fragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    public void gotoPerMesTardFragment(RootActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        if (fragmentManager != null) {
            Fragment fragment = fragmentManager.findFragmentById(R.id.container_fragment);

            if (!(fragment instanceof PerMesTardFragment)) {
                fragment = PerMesTardFragment.newInstance();

                fragmentManager.beginTransaction()
                        .replace(R.id.container_fragment, fragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Starts the view intent and returns true only if some installed app can handle the URL.
     * Otherwise nothing is launched and the caller gets false.
     */
    public boolean gotoPodcastApp(final Activity context, String url, String title) {
        var isExpectedAppInstalled = false;
        final var intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Intent.createChooser(intent, title);

        if (intent.resolveActivity(context.getPackageManager()) != null) {
            isExpectedAppInstalled = true;
        }

        if (isExpectedAppInstalled) {
            context.startActivity(intent);
        }

        return isExpectedAppInstalled;
    }

    /**
     * Delegates to openChromeTabs, which appends a fixed query string before launching.
     */
    public void gotoPodcastWebpage(RootActivity activity, String url) {
        openChromeTabs(activity, url);
    }

    public void gotoSearchActivity(final Activity activity) {
        activity.startActivity(SearchActivity.getCallingIntent(activity));
    }

    /**
     * sectionId is compared with the shown fragment's args_section_id argument; when any other
     * fragment type is shown, a new SectionFragment is always created.
     */
    public void gotoSectionFragment(RootActivity activity, int sectionId, String sectionName) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        if (fragmentManager != null) {
            Fragment fragment = fragmentManager.findFragmentById(R.id.container_fragment);

            boolean needLoadSection = true;

            // Only reload when the shown section differs from the requested one
            if (fragment instanceof SectionFragment) {
                needLoadSection = sectionId != fragment.getArguments().getInt("args_section_id");
            }

            if (needLoadSection) {
                fragment = SectionFragment.newInstance(sectionId, sectionName);

                fragmentManager.beginTransaction()
                        .replace(R.id.container_fragment, fragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    public void gotoShowRadio(final Activity activity, String showId) {
        activity.startActivity(ShowRadioActivity.getCallingIntent(activity, showId));
    }

    public void gotoShowTv(final Activity activity, String showId) {
        activity.startActivity(ShowTvActivity.getCallingIntent(activity, showId));
    }

    /**
     * Does nothing when the weather fragment is already shown. A new one gets the menu_forecast
     * string resource id as its argument.
     */
    public void gotoWeatherFragment(RootActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        if (fragmentManager != null) {
            Fragment fragment = fragmentManager.findFragmentById(R.id.container_fragment);

            if (!(fragment instanceof WeatherFragment)) {
                fragment = WeatherFragment.newInstance(R.string.menu_forecast);

                fragmentManager.beginTransaction()
                        .replace(R.id.container_fragment, fragment)
                        .commitAllowingStateLoss();
            }
        }
    }

        /**
         * Configures a player and starts it asynchronously. With both a web view and a contract it
         * attaches inline; otherwise it plays fullscreen with autoplay on.
         */
        public void initCCMAPlayer(
                Context activity,
                ApiCatalogue apiCatalogue,
                String mediaUrl,
                String mediaId,
                String imaTag,
                String gfkTag,
                PlayerWebView playerWebView,
                PlayerAppContract playerAppContract
        ) {
            // Inline playback needs both a web view and a contract. Missing either one switches to
            // fullscreen, which also turns autoplay on below.
            boolean isFullscreen = playerWebView == null || playerAppContract == null;

            PlayerManager ccmaPlayer = new PlayerManager(activity)
                .withConfigUrl(mediaUrl)
                .withAppName("noticies")
                .withPlayerId(mediaId)
                .withBaseUrl(DidomiHelper.getWebViewScript())
                .withAutoplay(isFullscreen)
                .withCastEnabled(true);

            // The player URL is the catalogue service's base URL and path joined by a slash when
            // the service and both parts exist; otherwise a fixed default URL is used.
            ServiceDefinition serviceDefinition = ApiCatalogueHelper.getServiceByName(apiCatalogue, "N324Service_getMVP_v7_2");
            String ccma4Url = (serviceDefinition != null &&
                    serviceDefinition.getUrl() != null &&
                    serviceDefinition.getBaseUrl() != null) ?
                    serviceDefinition.getBaseUrl() +"/"+ serviceDefinition.getUrl() :
                    "https://statics.player.example/apps/mobils/players/mvp/v7.0/index.html#noticies.app/appmobil_noticies";
            ccmaPlayer.withConfigUrl(ccma4Url);

            // A stored user is identified to the player by email as the token and by its profile
            // id. Without one, the player is told the user is not logged in.
            User user = preferencesUtil.getUser();
            if(user != null) {
                ccmaPlayer.withUserToken(user.getEmail())
                        .withProfileId(user.getI())
                        .withUserType(UserType.CCMA);
            } else {
                ccmaPlayer.withUserType(UserType.NOT_LOGGED);
            }

            // imaTag and gfkTag map to the category and subcategory, and each is applied only when
            // non-null.
            if(imaTag != null) {
                ccmaPlayer.withCategory(imaTag);
            }
            if(gfkTag != null) {
                ccmaPlayer.withSubCategory(gfkTag);
            }

            // Playback starts only inside this callback, after the Experience Cloud ID lookup
            // finishes. On success the ID is loaded into the player first. On failure the player
            // starts without it, so both paths still show the player.
            Identity.getExperienceCloudId(new AdobeCallbackWithError<String>() {
                @Override
                public void fail(AdobeError adobeError) {
                    if(isFullscreen) {
                        ccmaPlayer.playFullscreen();
                    } else {
                        ccmaPlayer.attachPlayer(playerWebView, playerAppContract);
                    }
                }

                @Override
                public void call(String contentID) {
                    ccmaPlayer.loadUrl(contentID);
                    if(isFullscreen) {
                        ccmaPlayer.playFullscreen();
                    } else {
                        ccmaPlayer.attachPlayer(playerWebView, playerAppContract);
                    }
                }
            });
        }

    public void openChromeTabs(RootActivity activity,String url) {
        String urlExt = url.concat("?ext=APP_APP324_dstapp_");
        if (activity != null && !TextUtils.isEmpty(urlExt) && LinkTypeHelper.isValidUrl(urlExt)) {
            var param = new CustomTabsIntent.Builder().setShowTitle(true)
                    .setToolbarColor(androidx.core.content.ContextCompat.getColor(activity, R.color.colorPrimary))
                    .build();
            param.launchUrl(activity, Uri.parse(urlExt));
        }
    }

    /**
     * Chooses the share UI by API level, then records a share event whose network value is always
     * the unknown-share string and whose screen value is the title. The event is tracked whether
     * or not a chooser was actually shown.
     */
    public void shareItem(
            final Activity activity,
            final String title,
            final String content,
            final String url,
            final String texteAddicional
    ) {
        // From API 29 one generic chooser is used instead of building intents for each app.
        if (Build.VERSION.SDK_INT >= 29) {
            shareItemBasic(activity, title, url);
        } else {
            shareItemCustom(activity, title, content, url, texteAddicional);
        }

        final var map = new HashMap<String, String>();
        map.put(activity.getString(R.string.analytics_audiencies_xarxa_share), activity.getResources().getString(R.string.analytics_share_unknown));
        map.put(activity.getString(R.string.analytics_audiencies_pantalla_share), title);
        adobeSiteCatalystHelper.trackEvent(activity.getString(R.string.analytics_audiencies_compartir), map);
    }
}
