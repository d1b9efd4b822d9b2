/*
 * Converts live channel logo DTOs parsed from JSON into domain LiveChannelLogo models, flattening
 * the nested featured editorial block into the model's own channel id and logo id fields. The list
 * method hands each element to the single-item conversion, which in turn passes the image list to
 * an image mapper. Only the data-to-model direction builds objects; the model-to-data methods
 * return null.
 */
package cat.ccma.news.data.logo.entity.mapper;

import cat.ccma.news.data.base.mapper.ImageItemDtoMapper;
import cat.ccma.news.data.logo.entity.dto.LiveChannelLogoDto;
import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.domain.logo.model.LiveChannelLogo;

import java.util.ArrayList;
import java.util.List;

public class LiveChannelLogoMapper implements Mapper<LiveChannelLogo, LiveChannelLogoDto> {
    @Override
    public List<LiveChannelLogoDto> modelLisToDataList(List<LiveChannelLogo> modelList) {
        return null;
    }

    @Override
    public List<LiveChannelLogo> dataListToModelList(List<LiveChannelLogoDto> dataList) {
        // Null, not an empty list, is returned when the input is null or empty; otherwise there is
        // one model per DTO in input order, and a null DTO becomes a null element.
        List<LiveChannelLogo> modelList = null;
        if (dataList != null && !dataList.isEmpty()) {
            modelList = new ArrayList<>();
            for (LiveChannelLogoDto logoDto : dataList) {
                modelList.add(dataToModel(logoDto));
            }
        }
        return modelList;
    }

    @Override
    public LiveChannelLogo dataToModel(LiveChannelLogoDto data) {
        LiveChannelLogo logo = null;
        if (data != null) {
            ImageItemDtoMapper imageMapper = new ImageItemDtoMapper();

            logo = new LiveChannelLogo();
            logo.setType(data.getType());
            logo.setImages(imageMapper.dataListToModelList(data.getImages()));
            logo.setCode(data.getChannelCode());
            logo.setName(data.getChannelName());
            logo.setDescription(data.getDescription());
            // When the featured editorial block is absent, the model's channel id and logo id are
            // left unset rather than failing.
            if (data.getFeaturedEditorial() != null) {
                logo.setChannelId(data.getFeaturedEditorial().getChannelId());
                logo.setLogoId(data.getFeaturedEditorial().getLogoId());
            }
            logo.setLogo(data.getLogo());
        }
        return logo;
    }

    @Override
    public LiveChannelLogoDto modelToData(LiveChannelLogo model) {
        return null;
    }
}
