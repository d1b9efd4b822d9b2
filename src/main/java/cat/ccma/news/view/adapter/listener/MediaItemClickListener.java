package cat.ccma.news.view.adapter.listener;

import cat.ccma.news.model.VideoItemModel;

/**
 * Click callbacks for media items. MediaItemListener extends it with callbacks for related items.
 */
public interface MediaItemClickListener {

    /**
     * Action when we click on the play button of a media item
     *
     * @param videoItemModel video item that must be played when click on the play button
     */
    void onMediaItemPlayClicked(VideoItemModel videoItemModel);

    /**
     * Action when we click on the continue reading button
     */
    void onContinueReadingClicked(String videoItemTitle);

    /**
     * Action when we click on the first tab
     */
    void onFirstTabClicked();

    /**
     * Action when we click on the second tab
     */
    void onSecondTabClicked();
}
