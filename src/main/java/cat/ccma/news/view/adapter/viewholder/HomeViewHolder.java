/*
 * Base for home-list rows, each of which fills its views from one HomeItemModel through onBind.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.view.View;

import cat.ccma.news.model.HomeItemModel;

public abstract class HomeViewHolder extends BaseClickViewHolder {

    public HomeViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(HomeItemModel data);
}
