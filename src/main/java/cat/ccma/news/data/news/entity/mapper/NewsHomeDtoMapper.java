/*
 * Turns home-feed DTOs into NewsDetail objects that carry only the id, converted to a string; no
 * other field is copied. The list method maps each element in order and returns null for null or
 * empty input, and the reverse methods return null.
 */
package cat.ccma.news.data.news.entity.mapper;

import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.data.news.entity.dto.NewsHomeDto;
import cat.ccma.news.domain.news.model.NewsDetail;

import java.util.ArrayList;
import java.util.List;

public class NewsHomeDtoMapper implements Mapper<NewsDetail, NewsHomeDto> {

    @Override
    public NewsDetail dataToModel(NewsHomeDto newsHomeDto) {
        NewsDetail newsDetail = null;
        if (newsHomeDto != null) {
            newsDetail = new NewsDetail();
            // Concatenating with "" gives the id's string form whatever its type; e.g. 12345
            // becomes "12345", and a null reference would become "null".
            newsDetail.setId(newsHomeDto.getId() + "");
        }
        return newsDetail;
    }

    @Override
    public NewsHomeDto modelToData(NewsDetail newsDetail) {
        return null;
    }

    @Override
    public List<NewsDetail> dataListToModelList(List<NewsHomeDto> dataList) {
        List<NewsDetail> modelList = null;
        if (dataList != null && !dataList.isEmpty()) {
            modelList = new ArrayList<>();
            for (NewsHomeDto dto : dataList) {
                modelList.add(dataToModel(dto));
            }
        }
        return modelList;
    }

    @Override
    public List<NewsHomeDto> modelLisToDataList(List<NewsDetail> modelList) {
        return null;
    }
}
