/*
 * Reduces a list response of items to one Boolean, taken from the first item whose uid equals a
 * fixed key in any letter case.
 */
package cat.ccma.news.data.permestard.entity.mapper;

import cat.ccma.news.data.base.entity.BaseResponseDto;
import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.data.permestard.entity.dto.PerMesTardDto;

import java.util.List;

public class PerMesTardDtoMapper implements Mapper<Boolean, BaseResponseDto<PerMesTardDto>> {
    public static final String PER_MES_TARD_UID = "PERMESTARD";

    public PerMesTardDtoMapper() {
    }

    @Override
    public List<Boolean> dataListToModelList(List<BaseResponseDto<PerMesTardDto>> data) {
        return null;
    }

    @Override
    public Boolean dataToModel(BaseResponseDto<PerMesTardDto> data) {
        // Stays FALSE when the envelope, its response, its items or the item list is null, and
        // when no item matches.
        Boolean result = Boolean.FALSE;
        if (data != null && data.getResponse() != null && data.getResponse().getItems() != null
                && data.getResponse().getItems().getItem() != null) {
            for (PerMesTardDto perMesTardAux : data.getResponse().getItems().getItem()) {
                if (PER_MES_TARD_UID.equalsIgnoreCase(perMesTardAux.getUid())) {
                    // The matching item's flag is returned as is, so a null flag yields null
                    // rather than FALSE. For items with uids "news" and "permestard", the second
                    // one decides.
                    result = perMesTardAux.getTeElContingut();
                    // Only the first matching item counts, even if later items share the uid.
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public List<BaseResponseDto<PerMesTardDto>> modelLisToDataList(List<Boolean> model) {
        return null;
    }

    @Override
    public BaseResponseDto<PerMesTardDto> modelToData(Boolean model) {
        return null;
    }
}
