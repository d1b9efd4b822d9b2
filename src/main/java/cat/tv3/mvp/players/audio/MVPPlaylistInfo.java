/*
 * Holds the metadata of one playlist entry, copied from a JSON object's keys into public fields
 * when the object is built.
 */
package cat.tv3.mvp.players.audio;

import org.json.JSONException;
import org.json.JSONObject;

public class MVPPlaylistInfo {
  public String categoriaTematica;
  public String promo;
  public boolean isLive;
  public String tipusContingut;
  public String emissora;
  public int idInt;
  public String data;
  public String categoriaRanking;
  public String format;

  public MVPPlaylistInfo(JSONObject playlist) {
    // Keys are read in the order below. The first missing or mistyped key ends parsing, and the
    // object is still built. For example, if "isLive" is absent, data, categoriaTematica and promo
    // are set, and the later fields stay null, false or 0.
    try {
      this.data              = playlist.getString("data");
      this.categoriaTematica = playlist.getString("categoriaTematica");
      this.promo             = playlist.getString("promo");
      this.isLive            = playlist.getBoolean("isLive");
      this.tipusContingut    = playlist.getString("tipusContingut");
      this.emissora          = playlist.getString("emissora");
      this.idInt             = playlist.getInt("idInt");
      this.categoriaRanking  = playlist.getString("categoriaRanking");
      this.format            = playlist.getString("format");
    } catch(JSONException e) {}
  }
}
