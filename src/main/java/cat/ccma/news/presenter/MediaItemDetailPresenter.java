/*
 * Drives the detail screen for one audio or video item. initialize and reloadView check
 * connectivity and request the item by id and type. handleNextItem turns the response into a list
 * headed by the item's own model, followed by headers and related entries, and sends it to the
 * view. loadMoreMediaItems requests later pages using the loaded item and the current pagination,
 * and handleNextPage appends what comes back. The fields mediaItem, itemModel, currentPagination
 * and selectedTab carry state between these calls and the tab handlers, so setId and setType must
 * be called first, and the tab methods expect an item to be loaded already.
 */
package cat.ccma.news.presenter;

import android.text.TextUtils;

import cat.ccma.news.R;
import cat.ccma.news.data.exception.NetworkConnectionException;
import cat.ccma.news.domain.base.model.BaseItem;
import cat.ccma.news.domain.base.model.Pagination;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;
import cat.ccma.news.domain.videodetails.interactor.GetMediaDetailsPaginationUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetMediaDetailsUseCase;
import cat.ccma.news.domain.videodetails.model.MediaItem;
import cat.ccma.news.domain.videodetails.model.MediaItemRequest;
import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.model.HeaderModel;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.model.MvpModel;
import cat.ccma.news.model.VideoItemModel;
import cat.ccma.news.model.mapper.HomeItemModelMapper;
import cat.ccma.news.model.mapper.VideoItemModelMapper;
import cat.ccma.news.view.IView;
import cat.ccma.news.view.listener.MVPVideoListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter for the media item detail screen.
 */
@PerFragment
public class MediaItemDetailPresenter extends Presenter<MediaItemDetailPresenter.View> {

    /**
     * View driven by this presenter.
     */
    public interface View extends IView, MVPVideoListener {
        void setupPerMesTardItemCheck(MvpModel mediaModel);
        void onMediaItemReceived(List<Object> items);
        void showMoreMediaItems(List<BaseItem> items);
        void playAudio(MvpModel mediaModel);
        void showPtrLoading();
        void showLoadMore();
        void hideLoadMore();
        /**
         * loadMoreMediaItems reads this so a second page request is not started while one is
         * already shown as loading.
         */
        boolean isLoadMore();
        void updateRelated(List<Object> relatedItems);
        void updatePagination(Pagination pagination);
    }

    /**
     * Use cases
     */
    private final GetMediaDetailsUseCase getMediaDetailsUseCase;
    private final GetMediaDetailsPaginationUseCase getMediaDetailsPaginationUseCase;

    private final VideoItemModelMapper videoItemModelMapper;
    private final HomeItemModelMapper homeItemModelMapper;

    /**
     * Last item that arrived with non-null details; the tab handlers rebuild their lists from it
     * and dereference it without a null check.
     */
    private MediaItem mediaItem;
    private VideoItemModel itemModel;
    /**
     * Pagination of the list now shown; null turns load-more off. Loads, pages and tab switches
     * reassign it.
     */
    private Pagination currentPagination;
    /**
     * Sent with every page request; the audio branch and the tab handlers set it to "hora a hora"
     * or "millors moments", and nothing else changes it.
     */
    private String selectedTab;

    /**
     * Filled by setId and setType and sent with both the detail request and page requests.
     */
    private String id;
    private String type;


    /**
     * Constructor.
     */
    public MediaItemDetailPresenter(
            GetMediaDetailsUseCase getMediaDetailsUseCase,
            GetMediaDetailsPaginationUseCase getMediaDetailsPaginationUseCase,
            VideoItemModelMapper videoItemModelMapper,
            HomeItemModelMapper homeItemModelMapper) {
        this.getMediaDetailsUseCase = getMediaDetailsUseCase;
        this.getMediaDetailsPaginationUseCase = getMediaDetailsPaginationUseCase;
        this.videoItemModelMapper = videoItemModelMapper;
        this.homeItemModelMapper = homeItemModelMapper;
    }

    @Override protected void reloadView() {
        getItemDetails();
    }

    /**
     * Loads the item details, or shows the empty case when there is no connection.
     */
    private void getItemDetails() {
        // When offline, nothing is requested: the loader is hidden and the empty state shows the
        // text made for a network failure.
        if (checkInternetConnection()) {
            view.showPtrLoading();
            getMediaItems();
            // Clears pagination so loadMoreMediaItems does nothing until a response supplies a new
            // one.
            currentPagination = null;
        } else {
            view.hideLoading();
            view.emptyCase(showError(new NetworkConnectionException()));
        }
    }

    /**
     * Initialize the presenter.
     */
    @Override protected void initialize() {
        getItemDetails();
    }

    private void getMediaItems() {
        // Only onNext fills the screen; onCompleted and onError both hide the loader, and an error
        // replaces the content with the empty state.
        getMediaDetailsUseCase.execute(id, type,
                new DefaultSubscriber<MediaItem>() {
                    @Override public void onCompleted() {
                        super.onCompleted();
                        view.hideLoading();
                    }

                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                        view.emptyCase(showError(e));
                    }

                    @Override public void onNext(MediaItem mediaItem) {
                        super.onNext(mediaItem);
                        handleNextItem(mediaItem);
                    }
                });
    }

    private void getMediaItemsPage(MediaItemRequest mediaItemRequest) {
        getMediaDetailsPaginationUseCase.execute(mediaItemRequest,
                new DefaultSubscriber<MediaItem>() {
                    @Override public void onCompleted() {
                        super.onCompleted();
                        view.hideLoadMore();
                    }

                    // A failed page keeps the list already shown and reports the error, instead of
                    // switching to the empty state as a failed detail load does.
                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoadMore();
                        view.showError(showError(e));
                    }

                    @Override public void onNext(MediaItem mediaItem) {
                        super.onNext(mediaItem);
                        handleNextPage(mediaItem);
                    }
                });
    }

    private void handleNextItem(MediaItem mediaItem) {
        // A null item, or one without details, goes to the empty-state branch at the end.
        if (mediaItem != null && mediaItem.getItemDetailsModel() != null) {
            this.mediaItem = mediaItem;

            // The item's own model is always the first list entry and is kept for the title,
            // sharing, the dimension map and load-more requests.
            itemModel = videoItemModelMapper.boToModel(mediaItem.getItemDetailsModel());
            List<Object> items = new ArrayList<>();

            items.add(itemModel);

            view.setupPerMesTardItemCheck(itemModel);

            // Video with neither parent nor related entries gives [item, header, empty-state row].
            if ("video".equals(itemModel.getType())
                    && (mediaItem.getVideoParentItems() == null || mediaItem.getVideoParentItems().isEmpty())
                    && (mediaItem.getVideoRelatedItems() == null || mediaItem.getVideoRelatedItems().isEmpty())) {
                items.add(HeaderModel.builder()
                        .firstHeaderText(view.getContext().getString(R.string.video_detail_more_program_clips))
                        .normalHeader(true)
                        .build());
                items.add(HeaderModel.builder()
                        .firstHeaderText(view.getContext().getString(R.string.error_no_clips))
                        .emptyState(true)
                        .build());

                // Pagination is still taken from the item, so load-more works if it reports
                // further pages.
                currentPagination = mediaItem.getVideoPagination();

            } else if ("video".equals(itemModel.getType())) {
                // Each non-empty list gets its own header; for example, two parents and no related
                // entries give [item, header, parent, parent].
                if (mediaItem.getVideoParentItems() != null && !mediaItem.getVideoParentItems().isEmpty()) {
                    items.add(HeaderModel.builder()
                            .firstHeaderText(view.getContext().getString(R.string.video_detail_this_clip_is))
                            .normalHeader(true)
                            .build());

                    items.addAll(homeItemModelMapper.boListToModelList(mediaItem.getVideoParentItems()));
                }

                if (mediaItem.getVideoRelatedItems() != null && !mediaItem.getVideoRelatedItems().isEmpty()) {
                    items.add(HeaderModel.builder()
                            .firstHeaderText(view.getContext().getString(R.string.video_detail_more_program_clips))
                            .normalHeader(true)
                            .build());

                    items.addAll(homeItemModelMapper.boListToModelList(mediaItem.getVideoRelatedItems()));
                }

                currentPagination = mediaItem.getVideoPagination();
            }

            // Checked apart from the video branches. An item whose type is neither "video" nor
            // "audio" leaves pagination untouched and sends a list holding only the item.
            if ("audio".equals(itemModel.getType())) {
                // The tabs header starts on tab 1, which matches the hour list added below and the
                // selectedTab value set after it.
                items.add(HeaderModel.builder()
                        .firstHeaderText(view.getContext().getString(R.string.audio_detail_hour))
                        .secondHeaderText(view.getContext().getString(R.string.audio_detail_best_moments))
                        .tabsHeader(true)
                        .selectedTab(1)
                        .build());
                if (mediaItem.getAudioHourItems() != null && !mediaItem.getAudioHourItems().isEmpty()) {
                    items.addAll(homeItemModelMapper.boListToModelList(mediaItem.getAudioHourItems()));
                } else {
                    items.add(HeaderModel.builder()
                            .firstHeaderText(view.getContext().getString(R.string.error_no_hour_to_hour))
                            .emptyState(true)
                            .build());

                }

                selectedTab = "hora a hora";

                currentPagination = mediaItem.getAudioHourPagination();
            }

            // Removes any earlier empty state before the new list is shown.
            view.hideEmptyCase();
            view.onMediaItemReceived(items);

        } else {
            // Also hides the load-more indicator, then shows the empty state with the text
            // showError builds from null.
            view.hideLoadMore();
            view.hideLoading();
            view.emptyCase(showError(null));
        }
    }

    private void handleNextPage(MediaItem mediaItem) {
        // Lists are tried in this order: video related, audio best, audio hour. The first one
        // whose list and pagination are both non-null is used.
        if (mediaItem != null) {
            if(mediaItem.getVideoRelatedItems() != null && mediaItem.getVideoPagination() != null) {
                // Pagination advances before the emptiness check, so an empty page moves the page
                // counter on without changing the list.
                currentPagination = mediaItem.getVideoPagination();

                if (mediaItem.getVideoRelatedItems().isEmpty()) {
                    return;
                }

                view.showMoreMediaItems(new ArrayList<>(homeItemModelMapper.boListToModelList(mediaItem.getVideoRelatedItems())));
            } else if (mediaItem.getAudioBestItems() != null && mediaItem.getAudioBestPagination() != null) {
                currentPagination = mediaItem.getAudioBestPagination();

                if (mediaItem.getAudioBestItems().isEmpty()) {
                    return;
                }

                view.showMoreMediaItems(new ArrayList<>(homeItemModelMapper.boListToModelList(mediaItem.getAudioBestItems())));
            } else if(mediaItem.getAudioHourItems() != null && mediaItem.getAudioHourPagination() != null) {
                currentPagination = mediaItem.getAudioHourPagination();

                if (mediaItem.getAudioHourItems().isEmpty()) {
                    return;
                }

                view.showMoreMediaItems(new ArrayList<>(homeItemModelMapper.boListToModelList(mediaItem.getAudioHourItems())));
            } else {
                // None of the three list and pagination pairs is complete: the error is shown and
                // pagination stays as it was, so the next load-more asks for the same page.
                view.showError(showError(null));
            }
        } else {
            view.showError(showError(null));
        }
    }

    /**
     * Lifecycle
     */
    @Override public void destroy() {
        // After the base cleanup, this also unsubscribes the detail, video item and page use
        // cases.
        super.destroy();
        getMediaDetailsUseCase.unsubscribe();
        getVideoItemUseCase.unsubscribe();
        getMediaDetailsPaginationUseCase.unsubscribe();
    }

    /**
     * Builds a string map from the loaded model. Empty fields are skipped, and before any load the
     * map is empty. Whenever a model exists, the multimedia type entry is always added, with its
     * label chosen by whether the type is "audio".
     */
    public HashMap<String, String> getMediaItemAdditionalParams() {
        HashMap<String, String> dimensions = new HashMap<>();

        if (itemModel != null) {
            if (!TextUtils.isEmpty(itemModel.getMainTheme())) {
                dimensions.put("main_theme", itemModel.getMainTheme());
            }

            if (!TextUtils.isEmpty(itemModel.getId())) {
                dimensions.put("id", itemModel.getId());
            }

            if (!TextUtils.isEmpty(itemModel.getPublicationDate())) {
                dimensions.put("publication_date", itemModel.getPublicationDate());
            }

            if (!TextUtils.isEmpty(itemModel.getMainGrouping())) {
                dimensions.put("main grouping", itemModel.getMainGrouping());
            }

            if (!TextUtils.isEmpty(itemModel.getAllGroupings())) {
                dimensions.put("all groupings", itemModel.getAllGroupings());
            }

            dimensions.put("multimedia type", "audio".equals(itemModel.getType()) ? "\u00cdtem \u00e0udio app" : "\u00cdtem v\u00eddeo app");
        }

        return dimensions;
    }

    /**
     * Returns an empty string before any item has loaded.
     */
    public String getTitle() {
        if (itemModel != null) {
            return itemModel.getTitle();
        }

        return "";
    }

    /**
     * Example: on page 2 of 3 with no load in progress, page "3" is requested. On page 3 of 3,
     * with null pagination, or while the view reports loading, nothing happens.
     */
    public void loadMoreMediaItems() {
        if (currentPagination != null
                && currentPagination.getCurrentPage() < currentPagination.getTotalPages()
                && !view.isLoadMore()) {

            view.showLoadMore();

            // itemModel is non-null here, because currentPagination only becomes non-null after
            // handleNextItem has set itemModel.
            getMediaItemsPage(MediaItemRequest.builder()
                    .id(id)
                    .type(this.type)
                    .broadbandCr(itemModel.getBroadBand())
                    .production(itemModel.getProduction())
                    .episode(itemModel.getEpisode())
                    .programId(itemModel.getProgramId())
                    .date(itemModel.getIssueDate())
                    .page(String.valueOf(currentPagination.getCurrentPage() + 1))
                    .selectedTab(selectedTab)
                    .build());
        }
    }

    public void mediaShare() {

        // Sharing needs a non-empty permalink; otherwise, including before any load, the view
        // shows the no-permalink message.
        if (itemModel != null && !TextUtils.isEmpty(itemModel.getPermaLink())) {
            navigator.shareItem(
                    getActivity(),
                    itemModel.getTitle(),
                    itemModel.getDesc(),
                    itemModel.getPermaLink(),
                    itemModel.getProgram());
        } else {
            view.showError(R.string.alert_no_permalink);
        }

    }

    /**
     * Shows the hour list, or an empty-state row when it is missing or empty, and passes the view
     * its pagination so load-more continues this list.
     */
    public void onFirstTabClicked() {
        selectedTab = "hora a hora";

        List<Object> items = new ArrayList<>();
        if (mediaItem.getAudioHourItems() != null && !mediaItem.getAudioHourItems().isEmpty()) {
            items.addAll(homeItemModelMapper.boListToModelList(mediaItem.getAudioHourItems()));
        } else {
            items.add(HeaderModel.builder()
                    .firstHeaderText(view.getContext().getString(R.string.error_no_hour_to_hour))
                    .emptyState(true)
                    .build());
        }

        currentPagination = mediaItem.getAudioHourPagination();

        view.updateRelated(items);
        view.updatePagination(currentPagination);
    }

    /**
     * Same as onFirstTabClicked, but for the best-moments list and its pagination.
     */
    public void onSecondTabClicked() {
        selectedTab = "millors moments";

        List<Object> items = new ArrayList<>();
        if (mediaItem.getAudioBestItems() != null && !mediaItem.getAudioBestItems().isEmpty()) {
            items.addAll(homeItemModelMapper.boListToModelList(mediaItem.getAudioBestItems()));
        } else {
            items.add(HeaderModel.builder()
                    .firstHeaderText(view.getContext().getString(R.string.error_no_best_moments))
                    .emptyState(true)
                    .build());
        }

        currentPagination = mediaItem.getAudioBestPagination();


        view.updateRelated(items);
        view.updatePagination(currentPagination);
    }

    /**
     * Types other than "audio" and "video" are ignored.
     */
    public void playMediaItem(VideoItemModel mediaItemModel) {

        if ("audio".equals(mediaItemModel.getType())) {
            view.playAudio(mediaItemModel);
        } else if ("video".equals(mediaItemModel.getType())) {
            view.playVideoEmbed(mediaItemModel);
        }
    }

    /**
     * Video items open through openRelatedItem and audio items play in place. isVideo is checked
     * first, and an item that is neither does nothing.
     */
    public void playRelatedItem(HomeItemModel relatedItemModel) {
        if (relatedItemModel.isVideo()) {
            openRelatedItem(relatedItemModel);
        } else if (relatedItemModel.isAudio()) {
            view.playAudio(relatedItemModel);
        }
    }

    /**
     * Setter
     */
    public void setId(String id) {
        // Must be set before initialize or reloadView, since getMediaItems and loadMoreMediaItems
        // read it.
        this.id = id;
    }

    /**
     * Setter
     */
    public void setType(String type) {
        // Also read by both requests; it is separate from the type of the loaded model, which
        // decides the list layout.
        this.type = type;
    }
}
