/*
 * Backs a fragment pager with a list of tab models, reading each page's fragment and title from
 * the tab at the same index; the page count is the list size, so an empty list gives no pages.
 */
package cat.ccma.news.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cat.ccma.news.view.component.TabModel;

import java.util.ArrayList;
import java.util.List;

/**
 * OnDemandPagerAdapter class.
 */
public class OnDemandPagerAdapter extends FragmentPagerAdapter {

    private List<TabModel> items = new ArrayList<>();

    public OnDemandPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position).getFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTitle();
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list change what the pager
     * reports.
     */
    public void setItems(List<TabModel> items) {
        this.items = items;
    }

}
