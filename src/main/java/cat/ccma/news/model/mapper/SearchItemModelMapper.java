/*
 * Maps a SearchItem domain object to a SearchItemModel for search results and returns null for
 * null input. The image, date and duration go through ModelMapper's helpers. The radio and TV show
 * lists are passed to the model's setters as they are.
 */
package cat.ccma.news.model.mapper;

import cat.ccma.news.domain.search.model.SearchItem;
import cat.ccma.news.model.SearchItemModel;
import cat.ccma.news.util.UiUtil;

public class SearchItemModelMapper extends ModelMapper<SearchItemModel, SearchItem> {

    SearchItemModelMapper(UiUtil uiUtil) {
        super(uiUtil);
    }

    @Override
    public SearchItemModel boToModel(SearchItem bo) {
        if (bo == null) {
            return null;
        }

        SearchItemModel model = new SearchItemModel();
        model.setId(bo.getId());
        model.setImage(getBestImage(bo.getImages()));
        model.setTitle(bo.getTitle());
        model.setAvanTitle(bo.getAvanTitle());
        model.setDate(getDate(bo.getPublicationDate()));
        model.setDuration(getDuration(bo.getDuration()));
        model.setTypology(bo.getTypology());
        model.setRadioShows(bo.getRadioShows());
        model.setTvShows(bo.getTvShows());

        return model;
    }
}
