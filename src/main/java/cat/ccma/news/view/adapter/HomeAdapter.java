/*
 * Recycler adapter for the home feed. It maps each item's typology string to one of six view
 * types, each with its own layout and holder. Holders report taps as positions; the adapter looks
 * up the item and passes it to the HomeListener. Play taps are split into video or audio by
 * typology and, for live highlights, by channel type. Ad holders get the page id from setSasPageId
 * and call adLoaded when an ad arrives. setSasPageId and setHomeListener must be called before the
 * list is shown, since holders take the page id when created and clicks use the listener without a
 * check.
 */
package cat.ccma.news.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cat.ccma.news.R;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.view.adapter.listener.AdLoadListener;
import cat.ccma.news.view.adapter.viewholder.AudioVideoViewHolder;
import cat.ccma.news.view.adapter.viewholder.DoubleRobaplanesViewHolder;
import cat.ccma.news.view.adapter.viewholder.FeaturedLiveViewHolder;
import cat.ccma.news.view.adapter.viewholder.HighlightNewsViewHolder;
import cat.ccma.news.view.adapter.viewholder.HomeViewHolder;
import cat.ccma.news.view.adapter.viewholder.NewsViewHolder;
import cat.ccma.news.view.adapter.viewholder.RobaplanesViewHolder;
import cat.ccma.news.view.listener.AudioVideoHolderListener;

import java.util.ArrayList;

public class HomeAdapter extends BaseRecyclerViewAdapter<HomeViewHolder> implements AudioVideoHolderListener, AdLoadListener {
    //region Variables
    private HomeListener homeListener;

    /**
     * These are RecyclerView view types; each value must be distinct and mean the same thing in
     * getItemViewType and onCreateViewHolder.
     */
    private static final int ITEM_TYPE_HIGHLIGHT = 0;
    private static final int ITEM_TYPE_AUDIOVIDEO = 1;
    private static final int ITEM_TYPE_NEWS = 2;
    private static final int ITEM_TYPE_ROBAPLANES = 3;
    private static final int ITEM_TYPE_DOUBLE_ROBAPLANES = 4;
    private static final int ITEM_TYPE_FEATURED_LIVE = 5;

    /**
     * Set to true by ad holders and never reset.
     */
    private boolean adLoaded = false;

    /**
     * Null until setSasPageId is called; any ad holder created before that receives null.
     */
    private String sasPageId;
    //endregion

    HomeAdapter() {
        super();
        this.data = new ArrayList<>();
        this.setHasStableIds(true);
    }

    //region BaseRecyclerViewAdapter implementation
    @Override
    @NonNull
    public HomeViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final int resourceId;

        // getItemViewType only returns 0 to 5, so the final else is reached only for
        // ITEM_TYPE_HIGHLIGHT.
        if (viewType == ITEM_TYPE_ROBAPLANES || viewType == ITEM_TYPE_DOUBLE_ROBAPLANES) {
            resourceId = R.layout.item_robaplanes;
        } else if (viewType == ITEM_TYPE_NEWS) {
            resourceId = R.layout.item_news;
        } else if (viewType == ITEM_TYPE_AUDIOVIDEO) {
            resourceId = R.layout.item_audiovideo;
        } else if (viewType == ITEM_TYPE_FEATURED_LIVE) {
            resourceId = R.layout.item_featured_live;
        } else {
            resourceId = R.layout.item_highlight_news;
        }

        final View view = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);

        HomeViewHolder viewHolder;
        // Only the featured-live and audio/video holders get the play listener; highlight and news
        // holders report only general row taps.
        if (viewType == ITEM_TYPE_FEATURED_LIVE) {
            FeaturedLiveViewHolder featuredLiveViewHolder = new FeaturedLiveViewHolder(view);
            viewHolder = featuredLiveViewHolder;
            ((FeaturedLiveViewHolder) viewHolder).setAudioVideoHolderListener(this);
        } else if (viewType == ITEM_TYPE_HIGHLIGHT) {
            viewHolder = new HighlightNewsViewHolder(view);
        } else if (viewType == ITEM_TYPE_AUDIOVIDEO) {
            AudioVideoViewHolder audioVideoViewHolder = new AudioVideoViewHolder(view);
            viewHolder = audioVideoViewHolder;
            audioVideoViewHolder.setAudioVideoHolderListener(this);
        } else if (viewType == ITEM_TYPE_ROBAPLANES) {
            RobaplanesViewHolder robaplanesViewHolder = new RobaplanesViewHolder(view, sasPageId);
            viewHolder = robaplanesViewHolder;
            robaplanesViewHolder.setAdLoadListener(this);
        } else if (viewType == ITEM_TYPE_DOUBLE_ROBAPLANES){
            DoubleRobaplanesViewHolder doubleRobaplanesViewHolder = new DoubleRobaplanesViewHolder(view, sasPageId);
            viewHolder = doubleRobaplanesViewHolder;
            doubleRobaplanesViewHolder.setAdLoadListener(this);
        } else {
            // Reached for ITEM_TYPE_NEWS, the only type left after the branches above.
            viewHolder = new NewsViewHolder(view);
        }

        // Every holder gets the adapter as its general listener, which leads row taps to
        // onViewHolderClick.
        viewHolder.setListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final HomeViewHolder holder, final int position) {
        final HomeItemModel homeItemModel = (HomeItemModel) getItemAtPosition(position);
        holder.onBind(homeItemModel);
    }

    @Override
    public int getItemViewType(int position) {
        final int viewType;

        final HomeItemModel homeItemModel = (HomeItemModel) getItemAtPosition(position);
        // A missing item or a missing typology falls back to news, since a switch on a null String
        // would throw NullPointerException.
        if ((homeItemModel == null) || (homeItemModel.getTypology() == null)) {
            viewType = ITEM_TYPE_NEWS;
        } else {
            switch (homeItemModel.getTypology()) {
                case "NOT_NOTICIA":
                    viewType = ITEM_TYPE_NEWS;
                    break;
                case "WCR_AUDIO_MM":
                case "DTY_VIDEO_MM":
                    viewType = ITEM_TYPE_AUDIOVIDEO;
                    break;
                case "DTY_DESTACAT_LIVE":
                    viewType = ITEM_TYPE_FEATURED_LIVE;
                    break;
                case "DTY_DESTACAT":
                    viewType = ITEM_TYPE_HIGHLIGHT;
                    break;
                case "ROBAPLANES":
                    viewType = ITEM_TYPE_ROBAPLANES;
                    break;
                case "DOUBLE_ROBAPLANES":
                    viewType = ITEM_TYPE_DOUBLE_ROBAPLANES;
                    break;
                default:
                    // -1 marks an unknown typology; the second switch turns it into news. For
                    // example, an unlisted typology goes -1 → ITEM_TYPE_NEWS (2).
                    viewType = -1;
                    break;
            }

            // Maps the intermediate value to the returned type, so this branch only ever returns a
            // value from 0 to 5.
            switch (viewType) {
                case ITEM_TYPE_HIGHLIGHT:
                    return ITEM_TYPE_HIGHLIGHT;
                case ITEM_TYPE_AUDIOVIDEO:
                    return ITEM_TYPE_AUDIOVIDEO;
                case ITEM_TYPE_NEWS:
                    return ITEM_TYPE_NEWS;
                case ITEM_TYPE_ROBAPLANES:
                    return ITEM_TYPE_ROBAPLANES;
                case ITEM_TYPE_DOUBLE_ROBAPLANES:
                    return ITEM_TYPE_DOUBLE_ROBAPLANES;
                case ITEM_TYPE_FEATURED_LIVE:
                    return ITEM_TYPE_FEATURED_LIVE;
                default:
                    // Unknown typologies are shown as regular news
                    return ITEM_TYPE_NEWS;
            }
        }
        // Reached only from the null branch, where viewType is ITEM_TYPE_NEWS.
        return viewType;
    }
    //endregion

    //region AudioVideoHolderListener implementation
    @Override
    public void onPlayClick(final int position) {
        final HomeItemModel homeItemModel = (HomeItemModel) getItemAtPosition(position);

        // Video and audio items route by typology alone. A live highlight routes by its channel
        // type: "tv" plays video and "radio" plays audio. Any other typology or channel type, or a
        // live item with no channel, does nothing.
        if ("DTY_VIDEO_MM".equals(homeItemModel.getTypology())) {
            homeListener.onPlayVideoClick(homeItemModel);
        } else if ("WCR_AUDIO_MM".equals(homeItemModel.getTypology()) ) {
            homeListener.onPlayAudioClick(homeItemModel);
        } else if (("DTY_DESTACAT_LIVE".equals(homeItemModel.getTypology()) && (homeItemModel.getChannel() != null))) {
            if ("tv".equals(homeItemModel.getChannel().getType())) {
                homeListener.onPlayVideoClick(homeItemModel);
            } else if ("radio".equals(homeItemModel.getChannel().getType())) {
                homeListener.onPlayAudioClick(homeItemModel);
            }
        }
    }

    @Override
    public void onViewHolderClick(final View view, final int position) {
        final HomeItemModel homeItemModel = (HomeItemModel) getItemAtPosition(position);
        // Any item type is forwarded together with its position, so the listener decides how to
        // open it.
        homeListener.onItemClick(homeItemModel, position);
    }
    //endregion

    //region AdLoadListener implementation
    @Override
    public void adLoaded() {
        this.adLoaded = true;
    }
    //endregion

    public void setSasPageId(final String sasPageId) {
        // Affects only ad holders created after this call.
        this.sasPageId = sasPageId;
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public void setHomeListener(final HomeListener homeListener) {
        this.homeListener = homeListener;
    }

    public interface HomeListener {
        void onPlayVideoClick(final HomeItemModel homeItemModel);

        void onPlayAudioClick(final HomeItemModel homeItemModel);

        void onItemClick(final HomeItemModel homeItemModel, final int position);
    }
}
