/*
 * Renders an expandable navigation menu whose parent entries may hold child entries, with
 * one-expanded mode switched on. The expandable base class delivers clicks, which are turned into
 * a checked-item update and then reported to one OnNavigationMenuItemClickedListener.
 * updateCheckedItem marks the entries whose id matches and rebinds all rows, and render paints
 * checked rows with a distinct background. When no listener is set, clicks change nothing.
 */
package cat.ccma.news.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cat.ccma.news.R;
import cat.ccma.news.model.NavigationMenuModel;
import cat.ccma.news.model.NavigationMenuModel.NavigationChildMenuItem;
import cat.ccma.news.model.NavigationMenuModel.NavigationParentMenuItem;

import com.tempos21.expandablerecycleradapter.AdapterItem;
import com.tempos21.expandablerecycleradapter.ChildItem;
import com.tempos21.expandablerecycleradapter.ExpandableItem;
import com.tempos21.expandablerecycleradapter.ExpandableRecyclerAdapter;

import java.util.List;

public class NavigationMenuAdapter extends ExpandableRecyclerAdapter {

    /**
     * Last id passed to updateCheckedItem; 0 until the first call.
     */
    private int checkedItemId;
    private OnNavigationMenuItemClickedListener navigationMenuItemClickedListener;
    private Context context;

    public NavigationMenuAdapter(Context context) {
        super(context);
        this.context = context;
        setOneExpandedMode(true);
    }

    @Override
    public int getParentLayout() {
        return R.layout.navigation_menu_parent_item;
    }

    @Override
    public int getChildLayout() {
        return R.layout.navigation_menu_child_item;
    }

    /**
     * Parent and child rows share one holder class, since render only needs a label and a checked
     * flag.
     */
    @Override
    public RecyclerView.ViewHolder getHolder(View inflated) {
        return new NavigationMenuAdapter.NavigationMenuItemViewHolder(inflated);
    }

    @Override
    public void onBindViewHolderSpecific(RecyclerView.ViewHolder holder, int position) {
        // Labels are string resources looked up by the item's id string; items of any other class
        // are left unbound.
        AdapterItem item = getItem(position);
        if (item instanceof NavigationParentMenuItem) {
            NavigationParentMenuItem parentMenuItem = (NavigationParentMenuItem) item;
            ((NavigationMenuItemViewHolder) holder).render(context.getString(parentMenuItem.getIdString()), parentMenuItem.isChecked());
        } else if (item instanceof NavigationMenuModel.NavigationChildMenuItem) {
            NavigationChildMenuItem childMenuItem = (NavigationChildMenuItem) item;
            ((NavigationMenuItemViewHolder) holder).render(context.getString(childMenuItem.getIdString()), childMenuItem.isChecked());
        }
    }

    @Override
    public void onExpandableItemClicked(ExpandableItem expandableItem) {
        if (expandableItem instanceof NavigationParentMenuItem) {
            NavigationParentMenuItem parentItem = (NavigationParentMenuItem) expandableItem;

            if (navigationMenuItemClickedListener != null) {
                // A parent without children acts as a plain entry, while one with children is
                // reported through the parent callback.
                if (!parentItem.hasChildren()) {
                    // The nav_participate, nav_live and nav_per_mes_tard entries are reported but
                    // never become the checked item, so the previously checked entry stays
                    // highlighted.
                    if (parentItem.getId() != R.id.nav_participate) {
                        if (parentItem.getId() != R.id.nav_live) {
                            if (parentItem.getId() != R.id.nav_per_mes_tard) {
                                updateCheckedItem(parentItem.getId());
                            }
                        }
                    }
                    navigationMenuItemClickedListener.onNavigationMenuItemClick(parentItem.getId());
                } else {
                    navigationMenuItemClickedListener.onNavigationMenuParentItemClick(parentItem);
                }
            }
        }
    }

    @Override
    public void onChildItemClicked(ChildItem childItem) {
        if (childItem instanceof NavigationChildMenuItem) {
            NavigationChildMenuItem childMenuItem = (NavigationChildMenuItem) childItem;

            if (navigationMenuItemClickedListener != null) {
                // With a listener set, a child click always moves the check, and the listener also
                // receives the child's label text.
                updateCheckedItem(childMenuItem.getId());
                navigationMenuItemClickedListener.onNavigationMenuItemClick(childMenuItem.getId(), context.getString(childMenuItem.getIdString()));
            }
        }
    }

    /**
     * Parents with children are never checked themselves; only their children are compared.
     * Example: for id X, a childless parent with id X and any child with id X become checked, and
     * all other childless parents and children are unchecked. Every child must be a
     * NavigationChildMenuItem, since each is cast to it.
     */
    public void updateCheckedItem(int checkedItemId) {
        this.checkedItemId = checkedItemId;

        List<AdapterItem> currentItems = getItems();
        for (AdapterItem item : currentItems) {
            if (item instanceof NavigationParentMenuItem) {
                NavigationParentMenuItem parentItem = (NavigationParentMenuItem) item;
                if (!parentItem.hasChildren()) {
                    parentItem.setChecked(checkedItemId == parentItem.getId());
                } else {
                    List<ChildItem> childrenList = parentItem.getChildren();
                    for (ChildItem itemChildren : childrenList) {
                        NavigationChildMenuItem childItem = (NavigationChildMenuItem) itemChildren;
                        childItem.setChecked(checkedItemId == childItem.getId());
                    }
                }
            }
        }

        // Redraws every row so the old and new checked entries both repaint.
        notifyDataSetChanged();
    }

    public int getCheckedItemId() {
        return checkedItemId;
    }

    public void setNavigationMenuItemClickedListener(OnNavigationMenuItemClickedListener navigationMenuItemClickedListener) {
        this.navigationMenuItemClickedListener = navigationMenuItemClickedListener;
    }

    /**
     * Holder for both parent and child rows; its fields are filled through ButterKnife.bind.
     */
    class NavigationMenuItemViewHolder extends ExpandableRecyclerAdapter.ItemViewHolder {
        @BindView(R.id.menu_item_name)
        TextView tvName;
        @BindView(R.id.ly_menu_item)
        View lyMenuParent;

        public NavigationMenuItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void render(String name, boolean isChecked) {
            tvName.setText(name);
            Context context = itemView.getContext();
            // Checked rows get a solid color and the others get a selector drawable. The
            // background is set on every bind because holders are recycled between checked and
            // unchecked rows.
            lyMenuParent.setBackground(context.getDrawable(isChecked ? R.color.menuBlackTransparent : R.drawable.navigation_menu_item_selector));
        }
    }

    /**
     * Receives menu clicks: the single-argument form for childless parents, the two-argument form
     * for children with their label, and the parent form for parents that have children.
     */
    public interface OnNavigationMenuItemClickedListener {

        void onNavigationMenuItemClick(int itemId);

        void onNavigationMenuItemClick(int itemId, String itemValue);

        void onNavigationMenuParentItemClick(NavigationParentMenuItem parentItem);
    }
}
