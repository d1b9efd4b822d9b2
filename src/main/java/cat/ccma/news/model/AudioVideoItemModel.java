/*
 * Lombok data holder for a video description, a time string and an Integer image.
 */
package cat.ccma.news.model;

import lombok.Data;

@Data
public class AudioVideoItemModel {

    private String noticeVideoDesc;
    private String noticeVideoTime;
    private Integer videoImg;

}
