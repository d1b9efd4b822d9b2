/*
 * Base class for mappers that turn domain objects into view models. Each subclass implements
 * boToModel, and boListToModelList applies it across a list. Shared helpers use the held UiUtil to
 * pick an image suited to the screen and tidy date and duration text.
 */
package cat.ccma.news.model.mapper;

import android.text.TextUtils;

import cat.ccma.news.domain.base.model.ImageItem;
import cat.ccma.news.util.UiUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ModelMapper<M, D> {

  final UiUtil uiUtil;

  ModelMapper(UiUtil uiUtil) {
    this.uiUtil = uiUtil;
  }

  private static final float ASPECT_RATIO = 16f / 9f;
  private static final float ASPECT_RATIO_THRESHOLD = 0.05f;
  private static final String DURATION_REGEX = "(\\d\\d):(\\d\\d):(\\d\\d):(\\d\\d)";

  /**
   * True only when w/h lies strictly between about 1.728 and 1.828. For example, 640x360 gives
   * 1.778 and passes, while 640x480 gives 1.333 and fails. A zero height gives infinity or NaN,
   * which fails.
   */
  private boolean matchesAspectRatio(int w, int h) {
    float aspectRatio = (float) w / h;
    return ASPECT_RATIO - ASPECT_RATIO_THRESHOLD < aspectRatio && aspectRatio < ASPECT_RATIO
        + ASPECT_RATIO_THRESHOLD;
  }

  public abstract M boToModel(D bo);

  public List<M> boListToModelList(List<D> boList) {
    List<M> modelList = new ArrayList<>();
    if (boList != null && !boList.isEmpty()) {
      for (D bo : boList) {
        modelList.add(boToModel(bo));
      }
    }
    return modelList;
  }

  /**
   * Scans the list in order and keeps the widest 16:9 image seen so far. It returns at once the
   * first image whose size label matches the density: 670x378 on high density, 326x184 otherwise.
   * If no label matches, the widest 16:9 image is returned, or null if there is none.
   */
  ImageItem getBestImage(List<ImageItem> imageList) {
    ImageItem bestItem = null;
    if (imageList != null && !imageList.isEmpty()) {
      boolean isHdpi = uiUtil.isHighDensity();
      int maxWidth = 0;
      for (ImageItem imageItem : imageList) {

        //Picking the biggest one which fills aspect ratio
        if (imageItem.getWidth() > maxWidth && matchesAspectRatio(imageItem.getWidth(),
            imageItem.getHeight())) {
          bestItem = imageItem;
          maxWidth = imageItem.getWidth();
        }

        //Picking according to density
        if ((isHdpi && "670x378".equals(imageItem.getSize())) || (!isHdpi
            && "326x184".equals(imageItem.getSize()))) {
          return imageItem;
        }
      }
    }
    return bestItem;
  }

  String getDate(String publicationDate) {
    String date = "";
    if (publicationDate != null) {
      String[] dateArray = publicationDate.split(" ");
      if (dateArray.length > 0) {
        date = dateArray[0];
      }
    }
    return date;
  }

  /**
   * Four colon-separated pairs of digits are cut to the first three, so "01:02:03:04" becomes
   * "01:02:03". Other text is returned unchanged, and null gives "".
   */
  String getDuration(String duracioString) {
    String duration = "";
    if (duracioString != null) {
      duration = duracioString;
      Pattern configRegEx = Pattern.compile(DURATION_REGEX);
      Matcher matcher = configRegEx.matcher(duracioString);
      if (matcher.matches()) {
        duration = matcher.group(1) + ":" + matcher.group(2) + ":" + matcher.group(3);
      }
    }
    return duration;
  }

  String getTitle(String title, String name) {
    return TextUtils.isEmpty(title) ? name : title;
  }
}
