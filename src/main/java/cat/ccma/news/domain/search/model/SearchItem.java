/*
 * Lombok data holder for one search result. @Data generates getters, setters, equals, hashCode and
 * toString, @FieldDefaults makes every field private, and @NoArgsConstructor leaves all fields
 * null.
 */
package cat.ccma.news.domain.search.model;

import cat.ccma.news.domain.base.model.DescriptionItem;
import cat.ccma.news.domain.base.model.ImageItem;
import cat.ccma.news.domain.base.model.ProgramItem;

import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
@NoArgsConstructor
public class SearchItem {

    String id;
    String title;
    String publicationDate;
    String domain;
    String description;
    String avanTitle;
    String duration;
    String typology;
    String friendlyName;
    String permaTitle;
    List<DescriptionItem> ethicCodes;
    List<DescriptionItem> channels;
    List<ProgramItem> tvShows;
    List<ProgramItem> radioShows;
    List<ImageItem> images;

    /**
     * Returns an item whose only set field is typology "ROBAPLANES". Every other field, including
     * the lists, stays null, so code reading such items must not assume a title or images.
     */
    public static SearchItem buildRobaplanesItem() {
        SearchItem searchItem = new SearchItem();
        searchItem.setTypology("ROBAPLANES");
        return searchItem;
    }


}
