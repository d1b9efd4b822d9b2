/*
 * Holds a video entry's details as plain strings on top of MvpModel; Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString.
 */
package cat.ccma.news.model;

import lombok.Data;

@Data
public class VideoItemModel extends MvpModel {
    private String type;
    private String desc;
    private String duration;
    private String issueDate;
    private String allGroupings;
    private String expiryDateTime;
    private String ethicalCode;
    private String permaLink;
    private String permaTitle;
    private String production;
    private String episode;
    private String broadBand;
    private String programId;
}
