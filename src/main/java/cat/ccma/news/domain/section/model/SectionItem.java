/*
 * Value holder for one section's news, audio and video lists. Lombok generates its all-argument
 * constructor, getters, setters, equals, hashCode and toString.
 */
package cat.ccma.news.domain.section.model;

import cat.ccma.news.domain.home.model.HomeItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@AllArgsConstructor
@EqualsAndHashCode
@Data
@ToString
public class SectionItem {

    private List<HomeItem> newsList;
    private List<HomeItem> audiosList;
    private List<HomeItem> videosList;
}
