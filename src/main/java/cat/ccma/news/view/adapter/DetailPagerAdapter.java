package cat.ccma.news.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail pager adapter: one page per detail fragment; pages out of reach keep only their state.
 */
public class DetailPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> items = new ArrayList<>();

    public DetailPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<Fragment> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
