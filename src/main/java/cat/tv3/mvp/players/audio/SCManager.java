/*
 * Reports audio playback to Adobe media measurement through the shared ADMS_Measurement and
 * ADMS_MediaMeasurement instances. The constructor parses a JSON settings object and at once
 * pushes the tracking interval, milestones and context mappings to the media instance.
 * sendOpenEvent then sets the account and eVar/prop variables, opens mediaName and reports play at
 * 0. The play and stop methods report positions. sendCloseEvent reports a stop at the opening
 * duration and then closes. The media settings live on the shared instances, so each new SCManager
 * replaces those written by the previous one.
 */
package cat.tv3.mvp.players.audio;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.adobe.adms.mediameasurement.ADMS_MediaMeasurement;

import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SCManager {

  /**
   * ATTRIBUTES
   */
  private static String   TRACKING_SERVER = "metrics.d1.sc.example";
  /**
   * Holds the eVar/prop values and mediaName. It starts empty, so if "vars" is missing, setVars
   * iterates over nothing.
   */
  private        JSONObject vars                  = new JSONObject();
  private        String     account;
  private        boolean    debug;
  private        String     playerName;
  private        String     mediaName;
  private        int        trackSeconds;
  private        String     trackMilestones;
  private        boolean    segmentByMilestones;
  /**
   * These start as empty objects rather than null, so setBasicConfiguration can iterate them even
   * when the "config" section is missing.
   */
  private        JSONObject mediaPluginContext    = new JSONObject();
  private        JSONObject mediaPluginMilestones = new JSONObject();
  /**
   * Set by sendOpenEvent and reused by sendCloseEvent as the final stop position. It is 0 if close
   * is called before any open.
   */
  private        int        duration;

  /**
   * A missing or mistyped key stops parsing there, so later fields keep their defaults;
   * setBasicConfiguration still runs afterwards and uses them.
   */
  public SCManager(JSONObject SCObject) {
    try {
      this.account                = SCObject.getString("account");
      this.debug                  = SCObject.getBoolean("debug");
      this.vars                   = SCObject.getJSONObject("vars");
      this.playerName             = SCObject.getString("name");
      // Read from vars rather than from the top level, so it depends on "vars" having parsed on
      // the line above.
      this.mediaName              = vars.getString("mediaName");
      this.trackSeconds           = SCObject.getJSONObject("config").getInt("trackSeconds");
      this.trackMilestones        = SCObject.getJSONObject("config").getString("trackMilestones");
      this.segmentByMilestones    = SCObject.getJSONObject("config").getBoolean("segmentByMilestones");
      this.mediaPluginContext     = SCObject.getJSONObject("config").getJSONObject("CONTEXT");
      this.mediaPluginMilestones  = SCObject.getJSONObject("config").getJSONObject("MILESTONES");
    } catch (JSONException e) {}
    // Runs even when parsing stopped early, so the media instance may receive zero, null or false
    // settings and empty mappings.
    setBasicConfiguration();
  }

  public void sendOpenEvent(int duration) {
    // Variables are set before open so the account and eVars apply to the open call.
    setVars();
    this.duration = duration;
    ADMS_MediaMeasurement mediaMeasure = ADMS_MediaMeasurement.sharedInstance();
    mediaMeasure.open(mediaName, this.duration, playerName);
    // Every open is immediately followed by a play report at position 0.
    sendPlayEvent(0);
  }

  public void sendPlayEvent(int time) {
    ADMS_MediaMeasurement mediaMeasure = ADMS_MediaMeasurement.sharedInstance();
    mediaMeasure.play(mediaName, time);
  }

  public void sendStopEvent(int time) {
    ADMS_MediaMeasurement mediaMeasure = ADMS_MediaMeasurement.sharedInstance();
    mediaMeasure.stop(mediaName, time);
  }

  public void sendCloseEvent() {
    // The stop is always reported at the opening duration. For example, a track opened with 180
    // stops at 180, whatever the real position was.
    sendStopEvent(duration);
    ADMS_MediaMeasurement mediaMeasure = ADMS_MediaMeasurement.sharedInstance();
    mediaMeasure.close(mediaName);
  }

  /**
   * PRIVATE FUNCTIONS
   */

  private void setBasicConfiguration() {
    ADMS_MediaMeasurement mediaMeasure = ADMS_MediaMeasurement.sharedInstance();
    mediaMeasure.trackSeconds        = this.trackSeconds;
    mediaMeasure.trackMilestones     = this.trackMilestones;
    mediaMeasure.segmentByMilestones = this.segmentByMilestones;
    // Copy the configured context and milestone mappings into the media plugin
    Hashtable<String,Object> contextDataMapping = new Hashtable<String,Object>();
    Iterator<String> varKeys = this.mediaPluginContext.keys();
    while( varKeys.hasNext() ) {
      try {
        String key = varKeys.next();
        contextDataMapping.put(key, this.mediaPluginContext.getString(key));
      } catch(JSONException e) {}
    }
    Hashtable<String,Object> milestoneMapping = new Hashtable<String,Object>();
    varKeys = this.mediaPluginMilestones.keys();
    while( varKeys.hasNext() ) {
      try {
        String key = varKeys.next();
        milestoneMapping.put(key, this.mediaPluginMilestones.getString(key));
      } catch(JSONException e) {}
    }
    // The nested milestone table goes under this key. A CONTEXT entry with the same key is
    // overwritten.
    contextDataMapping.put("a.media.milestones", milestoneMapping);
    mediaMeasure.contextDataMapping = contextDataMapping;
  }

  private void setVars() {
    ADMS_Measurement measurement = ADMS_Measurement.sharedInstance();
    // Clearing first keeps variables from an earlier media item out of this one.
    measurement.clearVars();
    measurement.setDebugLogging(this.debug);
    measurement.configureMeasurement(this.account, TRACKING_SERVER);
    // Keys such as "eVar12" or "prop5" map to the numbered eVar/prop variables
    Iterator<String> varKeys = this.vars.keys();
    while( varKeys.hasNext() ) {
      try {
        String key = varKeys.next();
        if (key.startsWith("eVar")) {
          // "eVar" is 4 characters long, so "eVar12" gives 12. Keys with neither prefix, such as
          // mediaName, are skipped.
          int num = Integer.parseInt(key.substring(4));
          measurement.setEvar(num, vars.getString(key));
        } else if (key.startsWith("prop")) {
          // "prop" is also 4 characters long, so "prop5" gives 5.
          int num = Integer.parseInt(key.substring(4));
          measurement.setProp(num, vars.getString(key));
        }
      } catch(JSONException e) {}
    }
  }

}
