/*
 * Holds one video's details as Gson reads them from JSON. Each field is bound by @SerializedName
 * to its JSON key, and Lombok's @Data generates the getters and setters that the mappers read.
 */
package cat.ccma.news.data.videoDetails.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class VideoDetailsDto {

  @SerializedName("id")
  private String id;

  @SerializedName("titol")
  private String title;

  @SerializedName("programa")
  private String programName;

  /**
   * The JSON key "op" fills a field named produccio. Because the Java names differ from the keys,
   * the annotation alone decides the binding, so a field can be renamed without changing the JSON
   * it reads.
   */
  @SerializedName("op")
  private String produccio;

  @SerializedName("capitol")
  private String capitol;

  @SerializedName("broadband_cr")
  private String broadband;

  @SerializedName("descripcio")
  private String desc;

  @SerializedName("durada")
  private DurationDto duration;

  /**
   * The issue and expiry dates both use IssueDateDto, so both nested date objects must have the
   * same JSON shape.
   */
  @SerializedName("data_emissio")
  private IssueDateDto issueDateDto;

  @SerializedName("data_caducitat")
  private IssueDateDto expireDateDto;

  @SerializedName("tematica")
  private ThemeDto theme;

  @SerializedName("codi_etic")
  private CodiEticDto codiEticDto;

  @SerializedName("permalink")
  private String permalink;

  @SerializedName("permatitle")
  private String permatitle;

  @SerializedName("programa_id")
  private String programId;

  @SerializedName("tipus_contingut")
  private String contentType;
}
