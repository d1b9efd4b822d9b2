/*
 * Reads playlist-level fields from a JSON object into public fields.
 */
package playlist;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemMetadata {
    public String data;
    public String thematicCategory;
    public String promo;
    public boolean live;
    public String contentType;
    public String broadcaster;
    public int intId;
    public String rankingCategory;
    public String format;
    /**
     * Notification texts when the app sets none: "titol" and "subtitol", or empty.
     */
    public String defaultTitle;
    public String defaultSubtitle;

    public ItemMetadata(JSONObject json) {
        // Read with optString before the try block, so these two are set even when a later
        // required field is missing.
        defaultTitle = json.optString("titol");
        defaultSubtitle = json.optString("subtitol");
        // The first missing or mistyped key throws and the catch discards it. Fields read before
        // it keep their values, and the rest stay null, false or 0.
        try {
            data = json.getString("data");
            thematicCategory = json.getString("categoriaTematica");
            promo = json.getString("promo");
            live = json.getBoolean("isLive");
            contentType = json.getString("tipusContingut");
            broadcaster = json.getString("emissora");
            intId = json.getInt("idInt");
            rankingCategory = json.getString("categoriaRanking");
            format = json.getString("format");
        } catch (JSONException e) {
        }

    }
}
