/*
 * Binds the navigation menu holder's name text and item container to views found by id in the
 * inflated row, and clears both again on unbind.
 */
package cat.ccma.news.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cat.ccma.news.R;

public class NavigationMenuAdapter$NavigationMenuItemViewHolder_ViewBinding implements Unbinder {
    private NavigationMenuAdapter.NavigationMenuItemViewHolder target;

    public NavigationMenuAdapter$NavigationMenuItemViewHolder_ViewBinding(NavigationMenuAdapter.NavigationMenuItemViewHolder target, View source) {
        this.target = target;

        // Both lookups are required, so a missing id makes ButterKnife throw during construction.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.menu_item_name, "field 'tvName'", TextView.class);
        target.lyMenuParent = Utils.findRequiredView(source, R.id.ly_menu_item, "field 'lyMenuParent'");
    }

    @Override
    public void unbind() {
        NavigationMenuAdapter.NavigationMenuItemViewHolder target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.lyMenuParent = null;
    }
}
