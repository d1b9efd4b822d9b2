/*
 * Maps a ShowItem by delegating to the injected HomeItemModelMapper. The show's own item becomes
 * the main entry, and each of its two related-item lists becomes a column of home item models.
 */
package cat.ccma.news.model.mapper;

import cat.ccma.news.domain.show.model.ShowItem;
import cat.ccma.news.model.ShowItemModel;
import cat.ccma.news.util.UiUtil;

public class ShowItemModelMapper extends ModelMapper<ShowItemModel, ShowItem>{

  private final HomeItemModelMapper homeItemModelMapper;

  public ShowItemModelMapper(UiUtil uiUtil, HomeItemModelMapper homeItemModelMapper) {
    super(uiUtil);
    this.homeItemModelMapper = homeItemModelMapper;
  }

  @Override public ShowItemModel boToModel(ShowItem bo) {
    if (bo == null) {
      return null;
    }

    ShowItemModel model = new ShowItemModel();
    model.setShowItem(homeItemModelMapper.boToModel(bo.getShowItem()));
    // A null or empty column list gives an empty list, never null.
    model.setFirstColumnItems(homeItemModelMapper.boListToModelList(bo.getShowRelatedItemsFirstColumn()));
    model.setSecondColumnItems(homeItemModelMapper.boListToModelList(bo.getShowRelatedItemsSecondColumn()));

    return model;
  }
}
