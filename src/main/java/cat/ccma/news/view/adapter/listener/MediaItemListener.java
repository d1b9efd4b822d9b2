/*
 * Extends the media click callbacks with two for a related item: opening it, and playing it.
 */
package cat.ccma.news.view.adapter.listener;

import cat.ccma.news.model.HomeItemModel;

public interface MediaItemListener extends MediaItemClickListener {

    void onRelatedClicked(HomeItemModel relatedItemModel);

    void onRelatedPlayClicked(HomeItemModel relatedItemModel);
}
