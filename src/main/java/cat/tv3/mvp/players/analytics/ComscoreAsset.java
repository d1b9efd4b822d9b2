/*
 * Reads comScore data from a JSON string. The comscore member is taken as text and parsed again,
 * once for customerC2 and once for a metadata map. When a step fails, its value keeps its default:
 * an empty customerC2 or an empty map.
 */
package cat.tv3.mvp.players.analytics;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ComscoreAsset {

    private HashMap<String, String> metadata;
    private String customerC2;

    public ComscoreAsset(String json) {
        metadata = new HashMap<>();
        customerC2 = "";
        String comscore = extractComscore(json);
        if (!TextUtils.isEmpty(comscore)) {
            parseCustomerC2(comscore);
            parseMetadata(comscore);
        }
    }

    /**
     * Returns null when the JSON is invalid or has no comscore member, and the constructor then
     * skips both later parses.
     */
    private String extractComscore(String json) {
        String jsonString = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String comscore = jsonObject.getString("comscore");
            return comscore;
        } catch (JSONException e) {
            // NOP
        }
        return jsonString;
    }

    private void parseCustomerC2(String comscore) {
        try {
            JSONObject jsonObject = new JSONObject(comscore);
            customerC2 = jsonObject.getString("customerC2");
        } catch (JSONException e) {
            // NOP
        }
    }

    private void parseMetadata(String comscore) {
        try {
            JSONObject jsonObject = new JSONObject(comscore);
            // The metadata value is itself JSON text, which Gson decodes into a string-to-string
            // map.
            String metadataString = jsonObject.getString("metadata");
            Gson g = new Gson();
            Type hashMapType = new TypeToken<HashMap<String, String>>() {
            }.getType();
            metadata = g.fromJson(metadataString, hashMapType);
            removeReservedKeys(metadata);
        } catch (JSONException e) {
            // NOP
        }
    }

    private void removeReservedKeys(HashMap<String, String> metadata) {
        // The cs_ucfr key is removed from whatever the metadata supplied.
        metadata.remove("cs_ucfr");
    }


    public String getCustomerC2() {
        return customerC2;
    }

    public HashMap<String, String> getMetadata() {
        return metadata;
    }
}
