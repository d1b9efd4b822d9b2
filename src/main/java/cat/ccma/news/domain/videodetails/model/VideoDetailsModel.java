/*
 * Mutable Lombok data holder for video details, with every field, even dates and times, kept as a
 * String.
 */
package cat.ccma.news.domain.videodetails.model;

import lombok.Data;

@Data
public class VideoDetailsModel {

  private String id;
  private String title;
  private String theme;
  private String desc;
  private String timeText;
  private String issueDate;
  /**
   * Expiry is held as a date, a time and a combined value, and no code keeps the three consistent.
   */
  private String expiryDate;
  private String expiryTime;
  private String expiryDateTime;
  private String imageUrl;
  private String number;
  private String codiEtic;
  private String permalink;
  private String permatitle;
  private String programName;
  private String produccio;
  private String capitol;
  private String broadband;
  private String programId;
  private String contentType;
  private String type;

}
