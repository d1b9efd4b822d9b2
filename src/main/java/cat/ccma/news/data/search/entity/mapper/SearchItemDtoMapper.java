/*
 * Converts search item DTOs parsed from the API into domain search items, one item at a time or a
 * whole list. Nested lists are handed to the shared description, program and image mappers. Only
 * the DTO-to-model direction builds objects.
 */
package cat.ccma.news.data.search.entity.mapper;

import cat.ccma.news.data.base.mapper.DescriptionItemDtoMapper;
import cat.ccma.news.data.base.mapper.ImageItemDtoMapper;
import cat.ccma.news.data.base.mapper.ProgramItemDtoMapper;
import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.data.search.entity.dto.SearchItemDto;
import cat.ccma.news.domain.search.model.SearchItem;

import java.util.ArrayList;
import java.util.List;

public class SearchItemDtoMapper implements Mapper<SearchItem, SearchItemDto> {

    public SearchItemDtoMapper() {
    }

    /**
     * Transform Search DTO list in model list.
     *
     * @param dataList DTO list to transform
     * @return Model list transformed
     */
    @Override public List<SearchItem> dataListToModelList(List<SearchItemDto> dataList) {

        // A null or empty input gives null, not an empty list, so callers must check for null.
        List<SearchItem> searchItemList = null;
        if (dataList != null && !dataList.isEmpty()) {
            searchItemList = new ArrayList<>();
            for (SearchItemDto dto : dataList) {
                // A null element in the input becomes a null element in the output, because
                // dataToModel returns null for it.
                searchItemList.add(dataToModel(dto));
            }
        }

        return searchItemList;
    }

    @Override
    public SearchItem dataToModel(SearchItemDto datum) {
        SearchItem searchItem = null;
        // The scalar fields are copied as they are, with no conversion or defaulting.
        if (datum != null) {
            searchItem = new SearchItem();

            searchItem.setId(datum.getId());
            searchItem.setTitle(datum.getTitle());
            searchItem.setPublicationDate(datum.getPublicationDate());
            searchItem.setDomain(datum.getDomain());
            searchItem.setDescription(datum.getDescription());
            searchItem.setAvanTitle(datum.getAvanTitle());
            searchItem.setDuration(datum.getDuration());
            searchItem.setTypology(datum.getTypology());
            searchItem.setFriendlyName(datum.getFriendlyName());
            searchItem.setPermaTitle(datum.getPermaTitle());

            // Null or empty nested lists leave the model's list unset, so the model never holds an
            // empty ethic-code, channel or show list.
            if (datum.getEthicCodes() != null && !datum.getEthicCodes().isEmpty()) {
                searchItem.setEthicCodes(new DescriptionItemDtoMapper().dataListToModelList(datum.getEthicCodes()));
            }

            if (datum.getChannels() != null && !datum.getChannels().isEmpty()) {
                // Channels use the same description mapper as ethic codes.
                searchItem.setChannels(new DescriptionItemDtoMapper().dataListToModelList(datum.getChannels()));
            }

            if (datum.getTvShows() != null && !datum.getTvShows().isEmpty()) {
                searchItem.setTvShows(new ProgramItemDtoMapper().dataListToModelList(datum.getTvShows()));
            }

            if (datum.getRadioShows() != null && !datum.getRadioShows().isEmpty()) {
                searchItem.setRadioShows(new ProgramItemDtoMapper().dataListToModelList(datum.getRadioShows()));
            }

            // Unlike the other lists, only null is checked here, so an empty image list is still
            // passed to the image mapper.
            if (datum.getImages() != null) {
                searchItem.setImages(new ImageItemDtoMapper().dataListToModelList(datum.getImages()));
            }
        }

        return searchItem;
    }

    @Override public List<SearchItemDto> modelLisToDataList(List<SearchItem> modelList) {
        return null;
    }

    @Override public SearchItemDto modelToData(SearchItem model) {
        return null;
    }
}
