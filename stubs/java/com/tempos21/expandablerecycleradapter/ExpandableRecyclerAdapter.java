// Stand-in for the tempos21 expandable recycler adapter, which isn't served: parents open and close on click to show their children.
package com.tempos21.expandablerecycleradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows parent and child rows from one flat list in display order: addAll puts a parent's children
 * right after it when the parent is already expanded, and a click on a parent with children
 * inserts or removes that block after it and tells the RecyclerView the changed range. In
 * one-expanded mode, other open parents are closed first. Subclasses supply the layouts, the
 * holder and the binding, and they get the click callbacks.
 */
public abstract class ExpandableRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private final LayoutInflater inflater;
    /** The rows on screen: every parent, and the children of the open ones after them. */
    private final List<AdapterItem> items = new ArrayList<>();
    private boolean oneExpandedMode;

    public ExpandableRecyclerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public abstract int getParentLayout();

    public abstract int getChildLayout();

    public abstract RecyclerView.ViewHolder getHolder(View inflated);

    public abstract void onBindViewHolderSpecific(RecyclerView.ViewHolder holder, int position);

    public abstract void onExpandableItemClicked(ExpandableItem expandableItem);

    public abstract void onChildItemClicked(ChildItem childItem);

    /** When on, opening a parent closes the one that was open. */
    public void setOneExpandedMode(boolean oneExpandedMode) {
        this.oneExpandedMode = oneExpandedMode;
    }

    public void addAll(List<? extends AdapterItem> newItems) {
        for (AdapterItem item : newItems) {
            items.add(item);
            if (item instanceof ParentItem && ((ParentItem) item).expanded && ((ParentItem) item).hasChildren()) {
                items.addAll(((ParentItem) item).getChildren());
            }
        }
        notifyDataSetChanged();
    }

    public AdapterItem getItem(int position) {
        return items.get(position);
    }

    public List<AdapterItem> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof ChildItem ? TYPE_CHILD : TYPE_PARENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(viewType == TYPE_CHILD ? getChildLayout() : getParentLayout(), parent, false);
        RecyclerView.ViewHolder holder = getHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                onItemClicked(items.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolderSpecific(holder, position);
    }

    private void onItemClicked(AdapterItem item) {
        if (item instanceof ChildItem) {
            onChildItemClicked((ChildItem) item);
            return;
        }
        if (item instanceof ParentItem && ((ParentItem) item).hasChildren()) {
            ParentItem parent = (ParentItem) item;
            if (parent.expanded) {
                collapse(parent);
            } else {
                if (oneExpandedMode) {
                    for (AdapterItem other : new ArrayList<>(items)) {
                        if (other instanceof ParentItem && ((ParentItem) other).expanded) {
                            collapse((ParentItem) other);
                        }
                    }
                }
                expand(parent);
            }
        }
        if (item instanceof ExpandableItem) {
            onExpandableItemClicked((ExpandableItem) item);
        }
    }

    private void expand(ParentItem parent) {
        int position = items.indexOf(parent);
        items.addAll(position + 1, parent.getChildren());
        parent.expanded = true;
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, parent.getChildren().size());
    }

    private void collapse(ParentItem parent) {
        int position = items.indexOf(parent);
        int count = parent.getChildren().size();
        items.subList(position + 1, position + 1 + count).clear();
        parent.expanded = false;
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
