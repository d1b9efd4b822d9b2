/*
 * Turns parsed BaseItemDto objects of several subclasses into HomeItem domain models.
 * dataListToModelList loops over the input and hands each element to dataToModel. dataToModel
 * copies the scalar fields, passes nested lists to ProgramItemDtoMapper, DescriptionItemDtoMapper
 * and ImageItemDtoMapper, and uses instanceof checks to reach data that only some subclasses
 * carry. The mapper has no fields, so each dataToModel call creates its helper mappers afresh.
 */
package cat.ccma.news.data.home.entity.mapper;

import cat.ccma.news.data.base.entity.BaseItemDto;
import cat.ccma.news.data.base.entity.DescriptionItemDto;
import cat.ccma.news.data.base.mapper.DescriptionItemDtoMapper;
import cat.ccma.news.data.base.mapper.ImageItemDtoMapper;
import cat.ccma.news.data.base.mapper.ProgramItemDtoMapper;
import cat.ccma.news.data.home.entity.dto.FeaturedLiveItemDto;
import cat.ccma.news.data.home.entity.dto.HomeItemDto;
import cat.ccma.news.data.home.entity.dto.TvProgramItemDto;
import cat.ccma.news.data.home.entity.dto.VideoItemDto;
import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.data.show.entity.dto.ShowRadioDto;
import cat.ccma.news.data.show.entity.dto.ShowTvDto;
import cat.ccma.news.domain.home.model.HomeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies the shared BaseItemDto fields into HomeItem, plus the channels of the items that carry
 * them and extra fields for FeaturedLiveItemDto and ShowRadioDto.
 */
public class HomeItemDtoMapper implements Mapper<HomeItem, BaseItemDto> {


    /**
     * Returns a new list, which is empty for a null or empty input. A null element still goes
     * through dataToModel and is added as a null HomeItem, so [dto, null] gives two entries.
     */
    @Override
    public List<HomeItem> dataListToModelList(List<BaseItemDto> itemDataList) {

        List<HomeItem> itemList = new ArrayList<>();
        if(itemDataList != null && !itemDataList.isEmpty()) {
            for (BaseItemDto baseItemDto : itemDataList) {
                HomeItem homeItem = dataToModel(baseItemDto);
                itemList.add(homeItem);
            }
        }

        return itemList;
    }

    @Override
    public HomeItem dataToModel(BaseItemDto baseItemDto) {

        // A null DTO yields null, not an empty HomeItem.
        HomeItem homeItem = null;

        if( baseItemDto != null ) {

            homeItem = new HomeItem();

            homeItem.setId(baseItemDto.getId());
            homeItem.setTitle(baseItemDto.getTitle());
            homeItem.setShareTitle(baseItemDto.getShareTitle());
            homeItem.setName(baseItemDto.getName());
            homeItem.setPublicationDate(baseItemDto.getPublicationDate());
            homeItem.setAvanTitle(baseItemDto.getAvanTitle());
            homeItem.setDuration(baseItemDto.getDuration());
            // Goes through getTypology, so a subclass that overrides it, such as VideoItemDto,
            // sets its own constant here.
            homeItem.setTypology(baseItemDto.getTypology());
            homeItem.setProgram(baseItemDto.getProgram());

            // Radio and TV show lists are mapped only when they are non-empty; an empty source
            // list leaves the HomeItem field untouched instead of setting an empty list.
            if(baseItemDto.getRadioShows() != null && !baseItemDto.getRadioShows().isEmpty()){
                homeItem.setRadioShows(new ProgramItemDtoMapper().dataListToModelList(baseItemDto.getRadioShows()));
            }

            if(baseItemDto.getTvShows() != null && !baseItemDto.getTvShows().isEmpty()){
                homeItem.setTvShows(new ProgramItemDtoMapper().dataListToModelList(baseItemDto.getTvShows()));
            }

            // One description mapper serves the ethic codes, logos and channels of this item.
            DescriptionItemDtoMapper descriptionItemDtoMapper = new DescriptionItemDtoMapper();
            ImageItemDtoMapper imageItemDtoMapper = new ImageItemDtoMapper();

            if(baseItemDto.getEthicCodes() != null && !baseItemDto.getEthicCodes().isEmpty()){
                homeItem.setEthicCodes(descriptionItemDtoMapper.dataListToModelList(baseItemDto.getEthicCodes()));
            }

            // Images and logos are checked only for null, so an empty source list is still mapped
            // and set.
            if(baseItemDto.getImages() != null) {
                homeItem.setImages(imageItemDtoMapper.dataListToModelList(baseItemDto.getImages()));
            }

            if(baseItemDto.getLogosChannels() != null) {
                homeItem.setLogosChannels(descriptionItemDtoMapper.dataListToModelList(baseItemDto.getLogosChannels()));
            }

            // Featured live, home, video, TV programme and TV show items carry channels; other types
            // set none here.
            List<DescriptionItemDto> channels = null;
            // The checks run in this order and stop at the first match, so at most one getChannels
            // is read per item.
            if(baseItemDto instanceof FeaturedLiveItemDto) {
                channels = ((FeaturedLiveItemDto) baseItemDto).getChannels();
            } else if(baseItemDto instanceof HomeItemDto) {
                channels = ((HomeItemDto) baseItemDto).getChannels();
            } else if(baseItemDto instanceof VideoItemDto) {
                channels = ((VideoItemDto) baseItemDto).getChannels();
            } else if(baseItemDto instanceof TvProgramItemDto) {
                channels = ((TvProgramItemDto) baseItemDto).getChannels();
            } else if(baseItemDto instanceof ShowTvDto) {
                channels = ((ShowTvDto) baseItemDto).getChannels();
            }
            if(channels != null) {
                homeItem.setChannels(descriptionItemDtoMapper.dataListToModelList(channels));
            }

            // Only ShowRadioDto items take a broadband id, and only from the first entry: bbands
            // [x, y] sets x's id, while a null or empty list sets nothing.
            if(baseItemDto instanceof ShowRadioDto) {
                if (baseItemDto.getBbands() != null && baseItemDto.getBbands().size() > 0) {
                    homeItem.setBroadBandCr(baseItemDto.getBbands().get(0).getId());
                }
            }

            // The description, URLs and social links are copied as they are, nulls included, for
            // every non-null DTO.
            homeItem.setDescription(baseItemDto.getDescription());
            homeItem.setUrl(baseItemDto.getUrl());
            homeItem.setFacebookUrl(baseItemDto.getFacebookUrl());
            homeItem.setTwitterUrl(baseItemDto.getTwitterUrl());
            homeItem.setSpotifyUrl(baseItemDto.getSpotifyUrl());
            homeItem.setInstagramUrl(baseItemDto.getInstagramUrl());
            homeItem.setYoutubeUrl(baseItemDto.getYoutubeUrl());
            homeItem.setTelegramUrl(baseItemDto.getTelegramUrl());
            homeItem.setTiktokUrl(baseItemDto.getTiktokUrl());
            // The podcast link comes from getUrlPodcast, whose name differs from the model's
            // setter.
            homeItem.setPodcastUrl(baseItemDto.getUrlPodcast());
        }

        return homeItem;
    }


    @Override
    public BaseItemDto modelToData(HomeItem model) {
        return null;
    }

    @Override
    public List<BaseItemDto> modelLisToDataList(List<HomeItem> modelList) {
        return null;
    }
}
