/*
 * Converts a news detail DTO from the network into the domain NewsDetail. Scalar fields are copied
 * directly, and each nested list (featured media, videos, audios, related news, themes, groupings,
 * images) goes to its own item mapper, with a fresh mapper created per list. The list method
 * applies the single-item conversion to each element in order. Only the data-to-model direction
 * builds objects; modelToData and modelLisToDataList return null.
 */
package cat.ccma.news.data.news.entity.mapper;

import android.text.TextUtils;

import cat.ccma.news.data.base.mapper.DescriptionItemDtoMapper;
import cat.ccma.news.data.base.mapper.GroupingItemDtoMapper;
import cat.ccma.news.data.base.mapper.ImageItemDtoMapper;
import cat.ccma.news.data.base.mapper.MediasFeaturedDtoMapper;
import cat.ccma.news.data.base.mapper.NewsMediaDtoMapper;
import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.data.news.entity.dto.NewsDetailDto;
import cat.ccma.news.domain.news.model.NewsDetail;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailItemDtoMapper implements Mapper<NewsDetail, NewsDetailDto> {

    @Override
    public NewsDetail dataToModel(NewsDetailDto newsDetailDto) {
        // Stays null when the input is null, so callers get null rather than an empty model.
        NewsDetail newsDetail = null;
        if (newsDetailDto != null) {
            newsDetail = new NewsDetail();
            newsDetail.setId(newsDetailDto.getId());
            newsDetail.setTitle(newsDetailDto.getTitle());
            newsDetail.setDescription(newsDetailDto.getDescription());
            newsDetail.setBody(newsDetailDto.getBody());
            newsDetail.setPermalink(newsDetailDto.getPermalink());
            newsDetail.setDomain(newsDetailDto.getDomain());
            newsDetail.setRedactor(newsDetailDto.getRedactor());
            newsDetail.setPublicationDate(newsDetailDto.getPublicationDate());
            newsDetail.setPermaTitle(newsDetailDto.getPermaTitle());
            // TextUtils.isEmpty is true for null or zero-length text, so either case falls back to
            // permaTitleNews. For example, a missing permaTitle with permaTitleNews "x" yields
            // "x".
            if (TextUtils.isEmpty(newsDetailDto.getPermaTitle())) {
                newsDetail.setPermaTitle(newsDetailDto.getPermaTitleNews());
            }
            // A null or empty nested list means the setter is never called, rather than the model
            // being given an empty list. The same rule applies to every list below except images.
            if (newsDetailDto.getMediasfeatured() != null && !newsDetailDto.getMediasfeatured().isEmpty()) {
                newsDetail.setMediasfeatured(new MediasFeaturedDtoMapper().dataListToModelList(newsDetailDto.getMediasfeatured()));
            }
            // Videos, audios and related news all use NewsMediaDtoMapper, each through a new
            // instance.
            if (newsDetailDto.getVideos() != null && !newsDetailDto.getVideos().isEmpty()) {
                newsDetail.setVideos(new NewsMediaDtoMapper().dataListToModelList(newsDetailDto.getVideos()));
            }
            if (newsDetailDto.getAudios() != null && !newsDetailDto.getAudios().isEmpty()) {
                newsDetail.setAudios(new NewsMediaDtoMapper().dataListToModelList(newsDetailDto.getAudios()));
            }
            if (newsDetailDto.getNews() != null && !newsDetailDto.getNews().isEmpty()) {
                newsDetail.setNews(new NewsMediaDtoMapper().dataListToModelList(newsDetailDto.getNews()));
            }
            if (newsDetailDto.getThemes() != null && !newsDetailDto.getThemes().isEmpty()) {
                newsDetail.setThemes(new DescriptionItemDtoMapper().dataListToModelList(newsDetailDto.getThemes()));
            }
            if (newsDetailDto.getGroupings() != null && !newsDetailDto.getGroupings().isEmpty()) {
                newsDetail.setGroupings(new GroupingItemDtoMapper().dataListToModelList(newsDetailDto.getGroupings()));
            }
            // Images are only checked for null, so an empty image list is still passed to
            // ImageItemDtoMapper and set on the model.
            if (newsDetailDto.getImages() != null) {
                newsDetail.setImages(new ImageItemDtoMapper().dataListToModelList(newsDetailDto.getImages()));
            }
        }
        return newsDetail;
    }

    @Override
    public NewsDetailDto modelToData(NewsDetail newsDetail) {
        return null;
    }

    @Override
    public List<NewsDetail> dataListToModelList(List<NewsDetailDto> dataList) {
        // Returns null, not an empty list, for null or empty input. A null element inside a
        // non-empty list becomes a null entry, because dataToModel returns null for it.
        List<NewsDetail> modelList = null;
        if (dataList != null && !dataList.isEmpty()) {
            modelList = new ArrayList<>();
            for (NewsDetailDto dto : dataList) {
                modelList.add(dataToModel(dto));
            }
        }
        return modelList;
    }

    @Override
    public List<NewsDetailDto> modelLisToDataList(List<NewsDetail> modelList) {
        return null;
    }
}
