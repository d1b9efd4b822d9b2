/*
 * Lombok-generated data holder wrapping a single SiteCatalystModel value.
 */
package cat.ccma.news.domain.videodetails.model;

import lombok.Data;

@Data
public class AudienceModel {
    private SiteCatalystModel siteCatalyst;
}
