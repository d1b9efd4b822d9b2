/*
 * Builds the navigation drawer's entries as a new list of parent items, one of which holds seven
 * child items, each pairing an R.id value with a string resource and a checked flag. getItems
 * creates new objects on every call, so checked state set on one returned list does not carry into
 * the next, and callers that toggle selection must keep the list they received. Both inner classes
 * are non-static, so each item holds a reference to the model instance that built it.
 */
package cat.ccma.news.model;

import cat.ccma.news.R;

import com.tempos21.expandablerecycleradapter.ChildItem;
import com.tempos21.expandablerecycleradapter.ParentItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Model to represent the options of the navigation menu
 */
public class NavigationMenuModel {

    /**
     * Returns the items of the navigation menu
     *
     * @return items of the navigation menu
     */
    public List<ParentItem> getItems() {
        // Eight parent entries are built and only home starts checked, so a fresh menu shows home
        // as the selected entry.
        List<ParentItem> parentItems = new ArrayList<>();
        NavigationParentMenuItem home = new NavigationParentMenuItem(R.id.nav_home, R.string.menu_home, true);
        NavigationParentMenuItem news = new NavigationParentMenuItem(R.id.nav_news_sub, R.string.menu_news_by_topic, false);
        NavigationParentMenuItem weather = new NavigationParentMenuItem(R.id.nav_weather, R.string.menu_forecast, false);
        NavigationParentMenuItem mostPopular = new NavigationParentMenuItem(R.id.nav_most_popular, R.string.menu_most_popular, false);
        NavigationParentMenuItem perMesTard = new NavigationParentMenuItem(R.id.nav_per_mes_tard, R.string.menu_per_mes_tard, false);
        NavigationParentMenuItem participate = new NavigationParentMenuItem(R.id.nav_participate, R.string.menu_contest, false);
        NavigationParentMenuItem live = new NavigationParentMenuItem(R.id.nav_live, R.string.menu_live_channels, false);
        NavigationParentMenuItem onDemand = new NavigationParentMenuItem(R.id.nav_on_demand, R.string.menu_on_demand, false);


        // Arrays.asList gives a fixed-size list backed by its array: a child can be replaced with
        // set, but adding or removing one throws.
        List<ChildItem> children = Arrays.asList(
                new NavigationChildMenuItem(R.id.nav_news_society, R.string.menu_topic_society, false),
                new NavigationChildMenuItem(R.id.nav_news_region, R.string.menu_topic_local, false),
                new NavigationChildMenuItem(R.id.nav_news_politics, R.string.menu_topic_politics, false),
                new NavigationChildMenuItem(R.id.nav_news_world, R.string.menu_topic_world_news, false),
                new NavigationChildMenuItem(R.id.nav_news_culture, R.string.menu_topic_culture, false),
                new NavigationChildMenuItem(R.id.nav_news_economy, R.string.menu_topic_economy, false),
                new NavigationChildMenuItem(R.id.nav_news_sports, R.string.menu_topic_sports, false));
        // Only the news-by-topic entry gets children; the other parents come from the constructor
        // that passes no list to ParentItem.
        news.setChildren(children);

        // Display order comes from this list, not from the declaration order above: participate
        // goes last, after live and on-demand.
        parentItems.addAll(Arrays.asList(home, news, weather, mostPopular, perMesTard, live, onDemand, participate));
        return parentItems;
    }

    /**
     * Parent menu option
     */
    public class NavigationParentMenuItem extends ParentItem {
        /**
         * The identity comes from R.id and the label from R.string; both are fixed at
         * construction, while checked is the only mutable field.
         */
        private final int id;
        private final int idString;
        private boolean checked;

        public NavigationParentMenuItem(int id, int idString, boolean checked) {
            this.id = id;
            this.idString = idString;
            this.checked = checked;
        }

        /**
         * Passes the child list to ParentItem at construction instead of assigning it afterwards,
         * as getItems does with setChildren.
         */
        public NavigationParentMenuItem(int id, List<ChildItem> childs, int idString, boolean checked) {
            super(childs);
            this.id = id;
            this.idString = idString;
            this.checked = checked;
        }

        public int getId() {
            return id;
        }

        public int getIdString() {
            return idString;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Only this item's flag changes; nothing here unchecks the other entries, so keeping a
         * single selection across the menu falls to the caller.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * Child menu option
     */
    public class NavigationChildMenuItem extends ChildItem {
        /**
         * Has the same id, label and checked fields as the parent item, but no constructor that
         * takes children.
         */
        private final int id;
        private final int idString;
        private boolean checked;

        public NavigationChildMenuItem(int id, int idString, boolean checked) {
            this.id = id;
            this.idString = idString;
            this.checked = checked;
        }

        public int getId() {
            return id;
        }

        public int getIdString() {
            return idString;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
