/*
 * Presenter helpers that narrow home items to the typologies that open a player, find an item's
 * position among those ids, and report the app version from fixed values. The first two work as a
 * pair: fillItemsIdsAndTypologies fills parallel id and typology lists, and
 * getSelectedItemPosition looks an item up in that id list.
 */
package cat.ccma.news.util;

import android.content.Context;

import cat.ccma.news.R;
import cat.ccma.news.model.HomeItemModel;

import java.util.Arrays;
import java.util.List;

public class PresenterUtil {

  PresenterUtil() { }

  /**
   * Appends to the caller's lists without clearing them, keeping each id and typology at the same
   * index. Example: items typed NOT_NOTICIA, X and DTY_VIDEO_MM add two ids and two typologies, in
   * that order.
   */
  public void fillItemsIdsAndTypologies(List<HomeItemModel> listItems,
                                        List<String> ids,
                                        List<String> typologies) {
    for (int i = 0; i < listItems.size(); i++) {
      HomeItemModel model = listItems.get(i);
      List<String> typologiesToShowPlayer = Arrays.asList(
          "NOT_NOTICIA",
          "WCR_AUDIO_MM",
          "DTY_VIDEO_MM"
      );

      if (typologiesToShowPlayer.contains(model.getTypology())) {
        ids.add(model.getId());
        typologies.add(model.getTypology());
      }
    }
  }

  public int getSelectedItemPosition(List<String> itemsIds, HomeItemModel selectedItemModel) {
    // indexOf returns the first match; an id not in the list gives -1, which falls back to
    // position 0.
    int selectedPosition = itemsIds.indexOf(selectedItemModel.getId());
    if (selectedPosition < 0) selectedPosition = 0;
    return selectedPosition;
  }

  public String getVersionNameAndCode(Context context) {
    return context.getString(R.string.accessibility_app_version_debug, "3.6.1", 20231127);
  }

  public String getVersionName() {
    return "3.6.1";
  }
}
