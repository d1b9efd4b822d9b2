/*
 * Base RecyclerView holder that makes the whole row clickable and forwards taps, with the adapter
 * position, to an optional listener.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseClickViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected OnViewHolderClickedListener listener;

    public BaseClickViewHolder(View view) {
        super(view);

        // The holder registers itself on the root view, so any subclass row is clickable without
        // extra setup.
        view.setOnClickListener(this);
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    @Override
    public void onClick(View view) {
        // With no listener set, taps are silently ignored.
        if (listener != null) {
            listener.onViewHolderClick(view, getAdapterPosition());
        }
    }

    public void setListener(OnViewHolderClickedListener listener) {
        this.listener = listener;
    }

    public interface OnViewHolderClickedListener {
        void onViewHolderClick(View v, int position);
    }
}
