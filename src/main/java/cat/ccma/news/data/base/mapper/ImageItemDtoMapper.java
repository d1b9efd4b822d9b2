/*
 * Builds ImageItem models from image DTOs. It copies the text fields, type and density, and also
 * derives a pixel width and height by parsing the size string. The list method converts each
 * element in order, through dataToModel.
 */
package cat.ccma.news.data.base.mapper;

import android.text.TextUtils;

import cat.ccma.news.data.base.entity.ImageItemDto;
import cat.ccma.news.data.mapper.Mapper;
import cat.ccma.news.domain.base.model.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImageItemDtoMapper implements Mapper<ImageItem, ImageItemDto> {

    public ImageItemDtoMapper() { }

    @Override
    public ImageItem dataToModel(ImageItemDto dto) {
        ImageItem model = null;
        if (dto != null) {
            model = new ImageItem();
            model.setText(dto.getText());
            model.setSize(dto.getSize());
            model.setFootnote(dto.getFoot());
            model.setAlt(dto.getAlt());
            // Runs after the size text is copied, and leaves that text untouched while it sets the
            // width and height derived from it.
            setWidthAndHeight(dto.getSize(), model);
            model.setType(dto.getType());
            model.setDensity(dto.getDensity());
        }
        return model;
    }

    /**
     * Parses a size written as WIDTHxHEIGHT. For example, "640x360" gives width 640 and height
     * 360, while "640x360x2" or "640X360" splits into a number of parts other than two and gives 0
     * and 0.
     */
    private void setWidthAndHeight(String size, ImageItem model) {
        // A null or empty size leaves the width and height unset, so the ImageItem keeps its
        // defaults.
        if (!TextUtils.isEmpty(size)) {
            int width = 0;
            int height = 0;
            // The split uses the regex "x", which is case-sensitive, and drops trailing empty
            // parts. For example, "640x" splits into one part and falls through to 0 and 0.
            String[] widthHeight = size.split("x");

            if (widthHeight.length == 2) {
                try {
                    width = Integer.valueOf(widthHeight[0]);
                    height = Integer.valueOf(widthHeight[1]);
                } catch (NumberFormatException exception) {
                    width = 0;
                    height = 0;
                }
            }
            model.setWidth(width);
            model.setHeight(height);
        }
    }

    @Override
    public ImageItemDto modelToData(ImageItem model) {
        return null;
    }

    @Override
    public List<ImageItem> dataListToModelList(List<ImageItemDto> dto) {
        // Null or empty input returns null instead of an empty list.
        List<ImageItem> modelList = null;
        if (dto != null && !dto.isEmpty()) {
            modelList = new ArrayList<ImageItem>();
            for (ImageItemDto model : dto) {
                modelList.add(dataToModel(model));
            }
        }
        return modelList;
    }

    @Override
    public List<ImageItemDto> modelLisToDataList(List<ImageItem> model) {
        return null;
    }
}
