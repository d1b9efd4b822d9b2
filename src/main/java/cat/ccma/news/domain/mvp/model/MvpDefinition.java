/*
 * Mutable value object holding nine settings: six boolean flags, the integer secondsCanSkipAd and
 * two strings, url and chromecastPlaceholder. equals and hashCode cover the same nine fields, so
 * two instances with identical settings are equal and hash alike. canEqual lets a subclass opt out
 * of equality with this class. Setters accept any value, including null strings and negative
 * seconds.
 */
package cat.ccma.news.domain.mvp.model;

public class MvpDefinition {
  private String chromecastPlaceholder;
  private boolean enableAirplay;
  private boolean enableCanSkipAd;
  private boolean enableChromecast;
  private boolean enableInfo;
  private boolean enableProfile;
  private boolean enableSubtitles;
  private int secondsCanSkipAd;
  private String url;

  /**
   * equals calls this on the other object, so a subclass that overrides it to reject MvpDefinition
   * keeps equality symmetric in both directions.
   */
  protected boolean canEqual(Object other) {
    return other instanceof MvpDefinition;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (!(o instanceof MvpDefinition))
      return false;
    MvpDefinition other = (MvpDefinition) o;
    if (!other.canEqual((Object) this))
      return false;
    if (this.isEnableAirplay() != other.isEnableAirplay())
      return false;
    if (this.isEnableChromecast() != other.isEnableChromecast())
      return false;
    if (this.isEnableInfo() != other.isEnableInfo())
      return false;
    if (this.isEnableProfile() != other.isEnableProfile())
      return false;
    if (this.isEnableSubtitles() != other.isEnableSubtitles())
      return false;
    if (this.isEnableCanSkipAd() != other.isEnableCanSkipAd())
      return false;
    if (this.getSecondsCanSkipAd() != other.getSecondsCanSkipAd())
      return false;
    Object this$url = this.getUrl();
    Object other$url = other.getUrl();
    // Null-safe comparison: two null urls count as equal, while null against a non-null url is
    // unequal; the placeholder check below uses the same rule.
    if (this$url == null ? other$url != null : !this$url.equals(other$url))
      return false;
    Object this$chromecastPlaceholder = this.getChromecastPlaceholder();
    Object other$chromecastPlaceholder = other.getChromecastPlaceholder();
    if (this$chromecastPlaceholder == null ? other$chromecastPlaceholder != null
        : !this$chromecastPlaceholder.equals(other$chromecastPlaceholder))
      return false;
    return true;
  }

  public String getChromecastPlaceholder() {
    return this.chromecastPlaceholder;
  }

  public int getSecondsCanSkipAd() {
    return this.secondsCanSkipAd;
  }

  public String getUrl() {
    return this.url;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as result * 59 + term, in the same order the fields are compared in
    // equals.
    final int PRIME = 59;
    int result = 1;
    // A boolean contributes 79 when true and 97 when false; starting from 1, a true airplay flag
    // gives 1*59+79 = 138 and a false one gives 1*59+97 = 156.
    result = result * PRIME + (this.isEnableAirplay() ? 79 : 97);
    result = result * PRIME + (this.isEnableChromecast() ? 79 : 97);
    result = result * PRIME + (this.isEnableInfo() ? 79 : 97);
    result = result * PRIME + (this.isEnableProfile() ? 79 : 97);
    result = result * PRIME + (this.isEnableSubtitles() ? 79 : 97);
    result = result * PRIME + (this.isEnableCanSkipAd() ? 79 : 97);
    // The seconds value is added as is, so a negative value lowers the hash; int arithmetic wraps
    // on overflow without error.
    result = result * PRIME + this.getSecondsCanSkipAd();
    Object $url = this.getUrl();
    // A null string contributes the fixed 43, which matches equals treating two nulls as equal.
    result = result * PRIME + ($url == null ? 43 : $url.hashCode());
    Object $chromecastPlaceholder = this.getChromecastPlaceholder();
    result = result * PRIME + ($chromecastPlaceholder == null ? 43 : $chromecastPlaceholder.hashCode());
    return result;
  }

  public boolean isEnableAirplay() {
    return this.enableAirplay;
  }

  public boolean isEnableCanSkipAd() {
    return this.enableCanSkipAd;
  }

  public boolean isEnableChromecast() {
    return this.enableChromecast;
  }

  public boolean isEnableInfo() {
    return this.enableInfo;
  }

  public boolean isEnableProfile() {
    return this.enableProfile;
  }

  public boolean isEnableSubtitles() {
    return this.enableSubtitles;
  }

  public void setChromecastPlaceholder(String chromecastPlaceholder) {
    this.chromecastPlaceholder = chromecastPlaceholder;
  }

  public void setEnableAirplay(boolean enableAirplay) {
    this.enableAirplay = enableAirplay;
  }

  public void setEnableCanSkipAd(boolean enableCanSkipAd) {
    this.enableCanSkipAd = enableCanSkipAd;
  }

  public void setEnableChromecast(boolean enableChromecast) {
    this.enableChromecast = enableChromecast;
  }

  public void setEnableInfo(boolean enableInfo) {
    this.enableInfo = enableInfo;
  }

  public void setEnableProfile(boolean enableProfile) {
    this.enableProfile = enableProfile;
  }

  public void setEnableSubtitles(boolean enableSubtitles) {
    this.enableSubtitles = enableSubtitles;
  }

  public void setSecondsCanSkipAd(int secondsCanSkipAd) {
    this.secondsCanSkipAd = secondsCanSkipAd;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * Prints all nine fields; a null string appears as the text null.
   */
  @Override
  public String toString() {
    return "MvpDefinition(url=" + this.getUrl() + ", enableAirplay=" + this.isEnableAirplay() + ", enableChromecast="
        + this.isEnableChromecast() + ", chromecastPlaceholder=" + this.getChromecastPlaceholder() + ", enableInfo="
        + this.isEnableInfo() + ", enableProfile=" + this.isEnableProfile() + ", enableSubtitles="
        + this.isEnableSubtitles() + ", enableCanSkipAd=" + this.isEnableCanSkipAd() + ", secondsCanSkipAd="
        + this.getSecondsCanSkipAd() + ")";
  }
}
