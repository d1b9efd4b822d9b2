/*
 * Drives a RecyclerView that mixes audio and video media items, header, tab and footer rows, ad
 * rows and related-news entries, all held in one untyped data list. getItemViewType maps each
 * element to one of seven view types from its class and a type or typology field.
 * onCreateViewHolder builds the matching holder and wires this adapter in as its click, tab or ad
 * listener. onBindViewHolder recomputes the type to cast both holder and element the same way.
 * Holder events go to one optional MediaItemListener; addAllMediaItems replaces every row, while
 * updateRelatedItems swaps only the rows after the first header.
 */
package cat.ccma.news.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cat.ccma.news.R;
import cat.ccma.news.model.HeaderModel;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.model.VideoItemModel;
import cat.ccma.news.view.adapter.listener.AdLoadListener;
import cat.ccma.news.view.adapter.listener.MediaItemClickListener;
import cat.ccma.news.view.adapter.listener.MediaItemListener;
import cat.ccma.news.view.adapter.viewholder.BaseClickViewHolder;
import cat.ccma.news.view.adapter.viewholder.HeaderViewHolder;
import cat.ccma.news.view.adapter.viewholder.MediaAudioViewHolder;
import cat.ccma.news.view.adapter.viewholder.MediaVideoViewHolder;
import cat.ccma.news.view.adapter.viewholder.RelatedNewsViewHolder;
import cat.ccma.news.view.adapter.viewholder.RobaplanesViewHolder;
import cat.ccma.news.view.adapter.viewholder.TabsViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * MediaItemAdapter class.
 */
public class MediaItemAdapter extends BaseRecyclerViewAdapter<BaseClickViewHolder> implements RelatedNewsViewHolder.ViewHolderListener,
        AdLoadListener, MediaItemClickListener {

    /**
     * View type ids; getItemViewType and both holder methods must agree on them, and header and
     * footer share one holder class.
     */
    private static final int ITEM_TYPE_AUDIO = 0;
    private static final int ITEM_TYPE_HEADER = 1;
    private static final int ITEM_TYPE_TABS = 2;
    private static final int ITEM_TYPE_RELATED = 3;
    private static final int ITEM_TYPE_ROBAPLANES = 4;
    private static final int ITEM_TYPE_FOOTER = 5;
    private static final int ITEM_TYPE_VIDEO = 6;

    /**
     * Page id handed to each ad holder at creation, so it must be set before ad rows are first
     * created.
     */
    private String sasPageId;
    private MediaItemListener listener;
    /**
     * Becomes true once any ad holder reports a load; nothing shown resets it.
     */
    private boolean adLoaded;

    MediaItemAdapter() {
        data = new ArrayList<>();
        setHasStableIds(true);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a VideoItemModel with type "video" gives 6, and any other type string gives 0.
        // A HeaderModel that is a normal header gives 1, a tabs header gives 2, and any other
        // header gives 5. A HomeItemModel with typology "ROBAPLANES" gives 4, otherwise 3. Null
        // and any other class also fall to 3.
        int itemType = ITEM_TYPE_AUDIO;

        Object object = getItemAtPosition(position);
        if (object != null && object instanceof VideoItemModel) {
            itemType = "video".equals(((VideoItemModel) object).getType()) ? ITEM_TYPE_VIDEO : ITEM_TYPE_AUDIO; //media element
        } else if (object != null && object instanceof HeaderModel) {
            itemType = ((HeaderModel) object).isNormalHeader() ? ITEM_TYPE_HEADER : (((HeaderModel) object).isTabsHeader() ? ITEM_TYPE_TABS : ITEM_TYPE_FOOTER); //header element
        } else if (object != null && object instanceof HomeItemModel) {
            itemType = "ROBAPLANES".equals(((HomeItemModel) object).getTypology()) ? ITEM_TYPE_ROBAPLANES : ITEM_TYPE_RELATED; //related element
        } else {
            itemType = ITEM_TYPE_RELATED; //related element
        }

        return itemType;
    }

    @Override
    public void onBindViewHolder(BaseClickViewHolder holderBase, int position) {
        // Recomputes the type so each branch casts holder and element to exactly the classes
        // onCreateViewHolder made for that type; a mismatch would throw ClassCastException.
        int itemType = getItemViewType(position);

        if (itemType == ITEM_TYPE_AUDIO) {
            MediaAudioViewHolder holder = (MediaAudioViewHolder) holderBase;
            holder.onBind((VideoItemModel) getData().get(position));
        } else if (itemType == ITEM_TYPE_VIDEO) {
            MediaVideoViewHolder holder = (MediaVideoViewHolder) holderBase;
            holder.onBind((VideoItemModel) getData().get(position));
        } else if (itemType == ITEM_TYPE_HEADER || itemType == ITEM_TYPE_FOOTER) {
            HeaderViewHolder holder = (HeaderViewHolder) holderBase;
            holder.onBind((HeaderModel) getData().get(position));
        } else if (itemType == ITEM_TYPE_TABS) {
            TabsViewHolder holder = (TabsViewHolder) holderBase;
            holder.onBind((HeaderModel) getData().get(position));
        } else if (itemType == ITEM_TYPE_ROBAPLANES) {
            RobaplanesViewHolder holder = (RobaplanesViewHolder) holderBase;
            holder.onBind((HomeItemModel) getData().get(position));
        } else if (itemType == ITEM_TYPE_RELATED) {
            RelatedNewsViewHolder holder = (RelatedNewsViewHolder) holderBase;
            holder.onBind((HomeItemModel) getData().get(position));
        }
    }

    @Override
    public BaseClickViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseClickViewHolder viewHolder;
        // Audio, video and tab holders report media and tab clicks back through this adapter.
        if (viewType == ITEM_TYPE_AUDIO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_item_detail_audio_view, parent, false);
            viewHolder = new MediaAudioViewHolder(view);
            ((MediaAudioViewHolder) viewHolder).setMediaItemClickListener(this);
        } else if (viewType == ITEM_TYPE_VIDEO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_item_detail_video_view, parent, false);
            viewHolder = new MediaVideoViewHolder(view);
            ((MediaVideoViewHolder) viewHolder).setMediaItemClickListener(this);
        } else if (viewType == ITEM_TYPE_ROBAPLANES) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_robaplanes, parent, false);
            // The ad holder captures the current sasPageId now; later setSasPageId calls do not
            // reach holders already built.
            viewHolder = new RobaplanesViewHolder(view, sasPageId);
            ((RobaplanesViewHolder) viewHolder).setAdLoadListener(this);
        } else if (viewType == ITEM_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_single, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else if (viewType == ITEM_TYPE_TABS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.related_tabs, parent, false);
            viewHolder = new TabsViewHolder(view);
            ((TabsViewHolder) viewHolder).setMediaItemClickListener(this);
        } else if (viewType == ITEM_TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_single, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else {
            // The fallback covers type 3 and any other value, giving a related-news holder that
            // reports row clicks and image clicks to this adapter.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_related_news, parent, false);
            viewHolder = new RelatedNewsViewHolder(view);
            viewHolder.setListener(this);
            ((RelatedNewsViewHolder) viewHolder).setViewHolderListener(this);
        }

        return viewHolder;
    }

    public void setSasPageId(String sasPageId) {
        this.sasPageId = sasPageId;
    }

    @Override
    public void adLoaded() {
        adLoaded = true;
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public void setListener(MediaItemListener listener) {
        this.listener = listener;
    }

    /**
     * Clears and refills the existing list rather than replacing it, then redraws all rows.
     */
    public void addAllMediaItems(List<Object> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void updateRelatedItems(List<Object> items) {
        // Finds the first HeaderModel. With none, indexOfHeader stays -1, nothing is removed and
        // the items are simply appended. Example: data [video, header, a, b] gives header index 1,
        // so a and b are removed as a range of 2 starting at position 2, and the new items are
        // then appended from position 2.
        int indexOfHeader = -1;
        int index = 0;
        while (index < data.size() && indexOfHeader == -1) {
            if (data.get(index) instanceof HeaderModel) {
                indexOfHeader = index;
            }

            index++;
        }

        // the header itself is kept, only the items after it are replaced
        if (indexOfHeader >= 0 && indexOfHeader + 1 < data.size()) {
            removeItemsRange(indexOfHeader + 1);
        }

        // New items always go at the end, which after the removal is right after the header.
        int oldSize = data.size();
        data.addAll(items);
        notifyItemRangeInserted(oldSize, items.size());
    }

    @Override
    public void onViewHolderClick(View view, int pos) {
        // Only HomeItemModel rows are reported; clicks on other rows, or clicks with no listener
        // set, are dropped.
        Object itemClicked = getItemAtPosition(pos);
        if (listener != null && itemClicked instanceof HomeItemModel) {
            listener.onRelatedClicked((HomeItemModel) itemClicked);
        }
    }

    @Override
    public void onImageClick(int pos) {
        // Play taps on related rows are forwarded the same way.
        Object itemClicked = getItemAtPosition(pos);
        if (listener != null && itemClicked instanceof HomeItemModel) {
            listener.onRelatedPlayClicked((HomeItemModel) itemClicked);
        }
    }

    @Override
    public void onFirstTabClicked() {
        // Tab numbers are 1 and 2; the selection is stored on the first header before the listener
        // is told.
        setSelectedTab(1);

        if (listener != null) {
            listener.onFirstTabClicked();
        }
    }

    @Override
    public void onSecondTabClicked() {
        setSelectedTab(2);

        if (listener != null) {
            listener.onSecondTabClicked();
        }
    }

    @Override
    public void onMediaItemPlayClicked(VideoItemModel videoItemModel) {
        if (listener != null) {
            listener.onMediaItemPlayClicked(videoItemModel);
        }
    }

    @Override
    public void onContinueReadingClicked(String text) {
        if (listener != null) {
            listener.onContinueReadingClicked(text);
        }
    }

    /**
     * Only the first HeaderModel in the list is updated; any later header keeps its tab.
     */
    private void setSelectedTab(int selectedTab) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof HeaderModel) {
                ((HeaderModel) data.get(i)).setSelectedTab(selectedTab);
                break;
            }
        }
    }

    /**
     * Walks from the end down to start so each removal leaves lower indexes valid. The counter
     * ends as size minus start; for example, 5 items from start 2 removes 3 and notifies the range
     * (2, 3).
     */
    private void removeItemsRange(int start) {
        int counter = 0;
        for (int i = data.size() - 1; i >= start; i--) {
            data.remove(i);
            counter++;
        }

        notifyItemRangeRemoved(start, counter);
    }
}
