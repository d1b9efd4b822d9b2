/*
 * Sorts URLs with regular expressions on the news site host and on the t.co and twitter.com hosts.
 * getTypeUrl maps a URL to one of the int codes, and getItemId pulls out the numeric id after a
 * video, audio or noticia segment. The matches* helpers combine these tests with URL validity
 * checks or with deeplinks from drawer menu sections. Every method is static and shares no state.
 */
package cat.ccma.news.util.web;

import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.URLUtil;

import cat.ccma.news.domain.menu.model.DrawerMenu;
import cat.ccma.news.domain.menu.model.MenuItemSection;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkTypeHelper {

  /**
   * These are the link type codes returned by getTypeUrl and isTvOrRadioProgram; IS_OTHER is the
   * fallback for anything unmatched.
   */
  public static final int IS_NEW = 1;
  public static final int IS_NEW_EMBED = 2;
  public static final int IS_VIDEO = 3;
  public static final int IS_AUDIO = 4;
  public static final int IS_PARTICIPATION = 5;
  public static final int IS_OTHER = 6;
  public static final int IS_LIVE_OCA = 7;
  public static final int IS_LIVE = 8;
  public static final int IS_TV_PROGRAM = 9;
  public static final int IS_RADIO_PROGRAM = 10;
  public static final int IS_EL_MES_VIST = 11;
  public static final int BITLY = 12;
  public static final int TWITTER = 13;

  /**
   * Each pattern must match the whole URL, so only this exact path counts, over http or https and
   * ending in a slash.
   */
  public static final String PATTERN_ON_DEMAND_AUDIO = "^(http|https)://www.newsportal.example/catradio/alacarta/noticies/$";
  public static final String PATTERN_ON_DEMAND_VIDEO = "^(http|https)://www.newsportal.example/tv3/alacarta/noticies/$";

  public static String getItemId(String url) {
    Pattern pattern = Pattern.compile("^(http|https)://www.newsportal.example.*/(video|audio|noticia)/(\\d+)/?.*$");
    Matcher matcher = pattern.matcher(url);
    String id = "";
    if (matcher.find()) {
      id = matcher.group(3);
    }
    return id;
  }

  public static int getTypeUrl(String url) {
    int type = IS_OTHER;
    // The tests run in this order and the first full match wins. A path containing both /video/12
    // and /noticia/34 is classed IS_VIDEO, and a URL matching none stays IS_OTHER.
    if (url.matches("^(http|https)://www.newsportal.example.*/video/\\d+/?.*$")) {
      // Video case
      type = IS_VIDEO;
    } else if (url.matches("^(http|https)://www.newsportal.example.*/audio/\\d+/?.*$")) {
      // Audio case
      type = IS_AUDIO;
    } else if (url.matches("^(http|https)://www.newsportal.example.*/noticia/\\d+/?.*$")) {
      // New case
      type = IS_NEW;
    } else if (url.matches("^(http|https)://www.newsportal.example.*/noticiaembed/\\d+/?.*$")) {
      // New embed case
      type = IS_NEW_EMBED;
    } else if (url.matches("^(http|https)://www.newsportal.example.*/(continguts-usuari|contingut-usuari|llista|porra|pregunta)/\\d+/?.*$") ||
        url.matches("^(http|https)://www.newsportal.example.*/(continguts-usuari|llista|porra|pregunta)/interactiu/\\d+/?.*$")) {
      // Participation case
      type = IS_PARTICIPATION;
    } else if (url.matches("^(http|https)://www.newsportal.example.*/directe/[^/]*/([^/]*)/?.*$")) {
      // The two-segment live pattern is tested first, so /directe/tv3/x is IS_LIVE_OCA and only
      // URLs that fail it can reach IS_LIVE.
      type = IS_LIVE_OCA;
    } else if (url.matches("^(http|https)://www.newsportal.example.*/directe/([^/]*)/?$")) {
      type = IS_LIVE;
    } else if (url.matches("^(http|https)://www.newsportal.example.*/alacarta/mes-vist/.*$")) {
      type = IS_EL_MES_VIST;
    } else if (url.matches("^(http|https)://t.co.*/.*$")) {
      type = BITLY;
    } else if (url.matches("^(http|https)://twitter.com.*/.*$")) {
      type = TWITTER;
    }
    return type;
  }

  /**
   * Returns a code rather than a boolean. It gives IS_TV_PROGRAM or IS_RADIO_PROGRAM for a program
   * page under tv3 or catradio, and IS_OTHER when the URL is not a program page or is under
   * neither.
   */
  public static int isTvOrRadioProgram(String url) {
    int typeLink = IS_OTHER;
    if (matchesAnyProgram(url)) {
      if (url.matches("^(http|https)://www.newsportal.example.*/tv3/.*$")) {
        typeLink = IS_TV_PROGRAM;
      } else if (url.matches("^(http|https)://www.newsportal.example.*/catradio/.*$")) {
        typeLink = IS_RADIO_PROGRAM;
      }
    }
    return typeLink;
  }

  public static boolean isValidUrl(String url) {
    boolean isValid;

    // The URL must pass both Android checks, and any exception they throw counts as invalid
    // instead of propagating.
    try {
      isValid = URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches();
    } catch (Exception ex) {
      isValid = false;
    }
    return isValid;
  }

  public static boolean isWeatherEmbed(String url) {
    return url.matches("^(http|https)://www.newsportal.example.*/el-temps/embed/.*$");
  }

  /**
   * Returns false for a null or empty deeplink. Otherwise the deeplink is inserted as regex text
   * right after the host and its final dot, which matches any one character, so special characters
   * in the deeplink act as regex syntax.
   */
  public static boolean matchesAnyCCMADeeplink(String url, String deeplink) {
    boolean isValid = false;
    if (!TextUtils.isEmpty(deeplink)) {
      Pattern pattern = Pattern.compile("^(http|https)://www.newsportal.example." + deeplink + ".*$");
      Matcher matcher = pattern.matcher(url);
      isValid = matcher.find();
    }
    return isValid;
  }

  /**
   * Verify if the URL corresponds to a section of the new menu for which the app provides a native view
   *
   * @param url             href associated to the click event
   * @param menuConsellsPro information about available sections in the drawer menu
   * @return <code>true</code> if the URL corresponds to a valid deeplink; <code>false</code> otherwise
   */
  public static boolean matchesAnyNativeSection(String url, DrawerMenu menuConsellsPro) {
    // Stops at the first section whose deeplink matches; a null menu or an empty section list
    // gives false.
    boolean isValid = false;
    if (menuConsellsPro != null && !CollectionUtils.isEmpty(menuConsellsPro.getSectionList())) {
      for (MenuItemSection section : menuConsellsPro.getSectionList()) {
        if (matchesAnyCCMADeeplink(url, section.getDeeplink())) {
          isValid = true;
          break;
        }
      }
    }
    return isValid;
  }

  public static boolean matchesAnyProgram(String url) {
    boolean isValid;
    // Null, empty or URLUtil-invalid URLs are rejected before the regex; a valid one needs a
    // /fitxa-programa/ segment followed by digits.
    if (!TextUtils.isEmpty(url) && URLUtil.isValidUrl(url)) {
      isValid = url.matches("^(http|https)://www.newsportal.example.*/fitxa-programa/\\d+/?.*$");
    } else {
      isValid = false;
    }
    return isValid;
  }

  public static boolean matchesElMesVistUrl(String url) {
    // Short-circuits, so getTypeUrl runs only on non-empty URLs that pass isValidUrl.
    return !TextUtils.isEmpty(url) && isValidUrl(url) && IS_EL_MES_VIST == getTypeUrl(url);
  }

  public static boolean matchesLiveUrl(String url) {
    boolean isValid = false;
    if (!TextUtils.isEmpty(url) && isValidUrl(url)) {
      int type = getTypeUrl(url);
      // Both live codes are accepted, whichever live pattern getTypeUrl matched.
      isValid = (IS_LIVE == type || IS_LIVE_OCA == type);
    }
    return isValid;
  }

  public static boolean matchesOnDemandAudios(String url) {
    return url.matches(LinkTypeHelper.PATTERN_ON_DEMAND_AUDIO);
  }

  public static boolean matchesOnDemandVideos(String url) {
    return url.matches(LinkTypeHelper.PATTERN_ON_DEMAND_VIDEO);
  }
}
