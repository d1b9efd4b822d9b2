/*
 * Copies an MvpDefinitionDto into the domain MvpDefinition field for field, in the data-to-model
 * direction.
 */
package cat.ccma.news.data.mvp.entity;

import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.domain.mvp.model.MvpDefinition;

import java.util.List;

public class MvpDefinitionMapper implements Mapper<MvpDefinition, MvpDefinitionDto> {
    @Override
    public List<MvpDefinition> dataListToModelList(List<MvpDefinitionDto> list) {
        return null;
    }

    @Override
    public MvpDefinition dataToModel(MvpDefinitionDto source) {
        // Unlike the menu mapper, a null source yields null rather than an empty model, so callers
        // of dataToModel must handle null.
        MvpDefinition model = null;
        if (source != null) {
            model = new MvpDefinition();
            model.setUrl(source.getUrl());
            // Booleans are read through Lombok's is-prefixed getters. All nine dto fields are
            // copied with no renaming or defaults, so a key absent from the JSON arrives as false,
            // 0 or null.
            model.setEnableAirplay(source.isEnableAirplay());
            model.setEnableChromecast(source.isEnableChromecast());
            model.setChromecastPlaceholder(source.getChromecastPlaceholder());
            model.setEnableInfo(source.isEnableInfo());
            model.setEnableProfile(source.isEnableProfile());
            model.setEnableSubtitles(source.isEnableSubtitles());
            model.setEnableCanSkipAd(source.isEnableCanSkipAd());
            model.setSecondsCanSkipAd(source.getSecondsCanSkipAd());
        }

        return model;
    }

    @Override
    public List<MvpDefinitionDto> modelLisToDataList(List<MvpDefinition> list) {
        return null;
    }

    @Override
    public MvpDefinitionDto modelToData(MvpDefinition mvpDefinition) {
        return null;
    }
}
