/*
 * Feeds a RecyclerView for a show page whose list always starts with the show's header row,
 * followed by one of two item columns the user switches between. init stores the show and both
 * column lists, selects the first column and builds the rows. Later additions append to a column
 * and rebuild only if that column is on screen. Header tab taps flip the column, tell the
 * ShowListener, and rebuild. Social-link, item and play clicks from the view holders are forwarded
 * unchanged to the ShowListener, which must be set before any click arrives.
 */
package cat.ccma.news.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cat.ccma.news.R;
import cat.ccma.news.model.EmptyItemModel;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.view.adapter.viewholder.HomeViewHolder;
import cat.ccma.news.view.adapter.viewholder.RelatedViewHolder;
import cat.ccma.news.view.adapter.viewholder.RobaplanesViewHolder;
import cat.ccma.news.view.adapter.viewholder.ShowHeaderViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShowAdapter extends BaseRecyclerViewAdapter<HomeViewHolder>
        implements RelatedViewHolder.RelatedHolderListener, ShowHeaderViewHolder.HeaderHolderListener {

    /**
     * Row kinds returned by getItemViewType; position 0 is always the header whatever model sits
     * there.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_ROBAPLANES = 2;

    /**
     * Model bound to the header row, kept so each rebuild can put it back at position 0.
     */
    private HomeItemModel showItem;
    /**
     * Column lists are held by reference from init, so additions also grow the lists the caller
     * passed in; both are null until init runs.
     */
    private List<HomeItemModel> firstColumnItems;
    private List<HomeItemModel> secondColumnItems;
    private ShowListener showListener;
    /**
     * True while the first column is shown; decides which column a rebuild and an append act on.
     */
    private boolean isFirstColumn;
    /**
     * Read only when a header holder is created, so it must be set before the first layout to
     * affect the header.
     */
    private boolean isRadio;

    public ShowAdapter() {
        super();
        data = new ArrayList<>();
    }

    /**
     * Replaces all rows with the show item followed by the column's items, or a single
     * EmptyItemModel when the column is empty. Example: show S with column [A, B] gives [S, A, B];
     * an empty column gives [S, Empty], so the header never stands alone.
     */
    private void reset(List<HomeItemModel> items) {
        clear();
        List<HomeItemModel> newItems = new ArrayList<>();
        newItems.add(showItem);
        if (items.isEmpty()) {
            newItems.add(new EmptyItemModel());
        } else {
            newItems.addAll(items);
        }
        super.addAll(newItems);
    }

    /**
     * Appends even when the second column is shown, so the items appear the next time the first
     * column is selected; init must have run first.
     */
    public void addFirstColumnItems(List<HomeItemModel> items) {
        firstColumnItems.addAll(items);
        if (isFirstColumn) {
            reset(firstColumnItems);
        }
    }

    public void addSecondColumnItems(List<HomeItemModel> items) {
        secondColumnItems.addAll(items);
        if (!isFirstColumn) {
            reset(secondColumnItems);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The model is fetched before the position check because the typology test needs it; at
        // position 0 it is the show item and its typology is ignored.
        HomeItemModel item = (HomeItemModel) getItemAtPosition(position);
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else if ("ROBAPLANES".equals(item.getTypology())) {
            return VIEW_TYPE_ROBAPLANES;
        }

        return VIEW_TYPE_ITEM;
    }

    /**
     * Entry point that must precede the add and select methods; always starts on the first column.
     */
    public void init(HomeItemModel showItem, List<HomeItemModel> firstColumnItems, List<HomeItemModel> secondColumnItems) {
        this.showItem = showItem;
        this.firstColumnItems = firstColumnItems;
        this.secondColumnItems = secondColumnItems;
        this.isFirstColumn = true;
        reset(firstColumnItems);
    }

    public boolean isFirstColumn() {
        return isFirstColumn;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        HomeItemModel item = (HomeItemModel) getItemAtPosition(position);
        holder.onBind(item);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        HomeViewHolder holder;
        // Related rows report image taps through the related listener and whole-row taps through
        // the click listener, and the adapter handles both.
        if (viewType == VIEW_TYPE_ITEM) {
            View relatedView = inflater.inflate(R.layout.item_related_news, parent, false);
            RelatedViewHolder relatedViewHolder = new RelatedViewHolder(relatedView);
            relatedViewHolder.setRelatedHolderListener(this);
            holder = relatedViewHolder;
            holder.setListener(this);
        } else if (viewType == VIEW_TYPE_ROBAPLANES) {
            View view = inflater.inflate(R.layout.item_robaplanes, parent, false);
            // Ad rows get a fixed page id string; no click listener is attached.
            holder = new RobaplanesViewHolder(view, "810212");
        } else {
            // Every view type other than item or ad falls through to the header, which takes
            // isRadio as it stands now.
            ViewGroup headerView = (ViewGroup) inflater.inflate(R.layout.layout_show_header, parent, false);
            ShowHeaderViewHolder headerViewHolder = new ShowHeaderViewHolder(headerView, isRadio);
            headerViewHolder.setHeaderHolderListener(this);
            holder = headerViewHolder;
        }

        return holder;
    }

    @Override
    public void onFacebookClick() {
        showListener.onFacebookClick();
    }

    @Override
    public void onFirstColumnSelected() {
        // Only a real change of column notifies the listener and rebuilds; tapping the active tab
        // does nothing. The listener is told before the rows are replaced.
        if (!isFirstColumn) {
            isFirstColumn = true;
            showListener.onProgramsListChanged();
            reset(firstColumnItems);
        }
    }

    @Override
    public void onImageClick(int position) {
        // The holder's adapter position maps back to the model in the current column's row list.
        HomeItemModel item = (HomeItemModel) getItemAtPosition(position);
        showListener.onPlayItemClick(item);
    }

    @Override
    public void onInstagramClick() {
        showListener.onInstagramClick();
    }

    /**
     * Mirror of onFirstColumnSelected: acts only when leaving the first column.
     */
    @Override
    public void onSecondColumnSelected() {
        if (isFirstColumn) {
            isFirstColumn = false;
            showListener.onProgramsListChanged();
            reset(secondColumnItems);
        }
    }

    @Override
    public void onSpotifyClick() {
        showListener.onSpotifyClick();
    }

    @Override
    public void onTelegramClick() {
        showListener.onTelegramClick();
    }

    @Override
    public void onTiktokClick() {
        showListener.onTiktokClick();
    }

    @Override
    public void onTwitterClick() {
        showListener.onTwitterClick();
    }

    @Override
    public void onUrlClick() {
        showListener.onUrlClick();
    }

    @Override
    public void onViewHolderClick(View v, int position) {
        HomeItemModel item = (HomeItemModel) getItemAtPosition(position);
        showListener.onItemClick(item);
    }

    @Override
    public void onYoutubeClick() {
        showListener.onYoutubeClick();
    }

    public void setRadio(boolean radio) {
        isRadio = radio;
    }

    public void setShowListener(ShowListener showListener) {
        this.showListener = showListener;
    }

    public interface ShowListener {
        void onFacebookClick();

        void onInstagramClick();

        void onItemClick(HomeItemModel item);

        void onPlayItemClick(HomeItemModel item);

        void onProgramsListChanged();

        void onSpotifyClick();

        void onTelegramClick();

        void onTiktokClick();

        void onTwitterClick();

        void onUrlClick();

        void onYoutubeClick();
    }
}
