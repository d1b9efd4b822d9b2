/*
 * String codes for item typologies, plus two markers without the HOME_TYPOLOGY_ prefix; interface
 * fields are implicitly public, static and final, so any class can read them.
 */
package cat.ccma.news.domain.base.model;

public interface TypologyConstants {
  String HOME_TYPOLOGY_TVPROGRAM = "PTVC_PROGRAMA";
  String HOME_TYPOLOGY_FEATURED_LIVE = "DTY_DESTACAT_LIVE";
  String HOME_TYPOLOGY_HIGHLIGHT = "DTY_DESTACAT";
  String HOME_TYPOLOGY_RADIOPROGRAM = "WCR_PROGRAMA";
  String HOME_TYPOLOGY_VIDEO = "DTY_VIDEO_MM";
  String HOME_TYPOLOGY_AUDIO = "WCR_AUDIO_MM";
  String HOME_TYPOLOGY_NEWS = "NOT_NOTICIA";
  String ROBAPLANES = "ROBAPLANES";
  String DOUBLE_ROBAPLANES = "DOUBLE_ROBAPLANES";
}
