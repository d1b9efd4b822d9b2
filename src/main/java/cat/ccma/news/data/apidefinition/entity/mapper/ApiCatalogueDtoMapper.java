/*
 * Converts a cloud ApiCatalogueDto into the domain ApiCatalogue. It copies the name and hands the
 * API list to ApiDtoMapper, which descends in turn through services, traits and params.
 */
package cat.ccma.news.data.apidefinition.entity.mapper;

import cat.ccma.news.data.apidefinition.entity.dto.ApiCatalogueDto;
import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.domain.apidefinition.model.ApiCatalogue;

import java.util.List;

public class ApiCatalogueDtoMapper implements Mapper<ApiCatalogue, ApiCatalogueDto> {
    @Override public List<ApiCatalogue> dataListToModelList(List<ApiCatalogueDto> dataList) {
        return null;
    }

    /**
     * Null in gives null out. Otherwise a new ApiCatalogue is filled, and apis stays null when the
     * DTO's list is null or empty, because ApiDtoMapper returns null for both.
     */
    @Override public ApiCatalogue dataToModel(ApiCatalogueDto data) {
        ApiCatalogue apiCatalogue = null;
        if (data != null) {
            apiCatalogue = new ApiCatalogue();
            apiCatalogue.setName(data.getName());
            ApiDtoMapper apiDtoMapper = new ApiDtoMapper();
            apiCatalogue.setApis(apiDtoMapper.dataListToModelList(data.getApis()));
        }
        return apiCatalogue;
    }

    @Override public List<ApiCatalogueDto> modelLisToDataList(List<ApiCatalogue> modelList) {
        return null;
    }

    @Override public ApiCatalogueDto modelToData(ApiCatalogue model) {
        return null;
    }
}
