package cat.ccma.news.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.view.adapter.viewholder.BaseClickViewHolder;

import java.util.List;

/**
 * Base of the list adapters: holds the items in {@link #data} (each subclass creates the list) and
 * reports a row click to its {@link OnItemClickedListener} with the recycler view it is shown in.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements BaseClickViewHolder.OnViewHolderClickedListener {

    protected List data;

    private RecyclerView recyclerView;
    private OnItemClickedListener listener;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** With stable ids, an item keeps its id while it stays in the list. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(data.get(position));
    }

    @Override
    public void onViewHolderClick(View v, int position) {
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onRecyclerViewItemClick(recyclerView, v, position);
        }
    }

    public void setListener(OnItemClickedListener listener) {
        this.listener = listener;
    }

    public <T> T getItemAtPosition(int position) {
        return position >= 0 && position < data.size() ? (T) data.get(position) : null;
    }

    public List<HomeItemModel> getItems() {
        return data;
    }

    public List getData() {
        return data;
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    public void addAll(List items) {
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /** Inserts an item (an ad row) without redrawing; the caller notifies once it is done. */
    public void addAtPositionWithoutNotify(int position, Object item) {
        data.add(position, item);
    }

    public boolean containsAds() {
        for (Object item : data) {
            if (item instanceof HomeItemModel && ((HomeItemModel) item).isAd()) {
                return true;
            }
        }
        return false;
    }

    public interface OnItemClickedListener {
        void onRecyclerViewItemClick(RecyclerView recyclerView, View view, int position);
    }
}
