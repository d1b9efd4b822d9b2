/*
 * Extends a home item with a search result's text, typology and linked channel, ethic-code and
 * show lists, with Lombok-generated accessors.
 */
package cat.ccma.news.model;

import cat.ccma.news.domain.base.model.DescriptionItem;
import cat.ccma.news.domain.base.model.ProgramItem;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SearchItemModel extends HomeItemModel {
    private String domain;
    private String description;
    private String typology;
    private String friendlyName;

    private String permaTitle;

    private List<DescriptionItem> ethicCodes;

    private List<DescriptionItem> channels;
    private List<ProgramItem> tvShows;
    private List<ProgramItem> radioShows;
}
