/*
 * The all-args constructor is private, so instances come from the Lombok builder; builder fields
 * left unset stay null, false or 0.
 */
package cat.ccma.news.model;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class HeaderModel {

    private String firstHeaderText;
    private String secondHeaderText;
    private boolean normalHeader;
    private boolean emptyState;
    private boolean tabsHeader;
    private int selectedTab;
}
