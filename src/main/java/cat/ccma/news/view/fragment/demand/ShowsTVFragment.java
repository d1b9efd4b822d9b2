/*
 * Lists TV shows on an on-demand tab: the base tab fragment loads items for the service name below
 * and shows them through the injected adapter, and a tapped row is handed to the presenter as a
 * show to open.
 */
package cat.ccma.news.view.fragment.demand;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.news.R;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.view.adapter.BaseRecyclerViewAdapter;
import cat.ccma.news.view.adapter.ShowsRadioTvAdapter;

public class ShowsTVFragment extends OnDemandTabFragment implements BaseRecyclerViewAdapter.OnItemClickedListener {

    ShowsRadioTvAdapter showsRadioTvAdapter;

    public static Fragment newInstance() {
        return new ShowsTVFragment();
    }

    @Override
    protected BaseRecyclerViewAdapter getAdapter() {
        // The listener is set each time the base class asks for the adapter, so row taps reach
        // onRecyclerViewItemClick below.
        showsRadioTvAdapter.setListener(this);
        return showsRadioTvAdapter;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_demand_shows_tv;
    }


    @Override
    protected String getServiceName() {
        return "N324Service_OnDemand_TVShows";
    }

    @Override
    protected void injectSubclass() {
        component.inject(this);
    }

    @Override
    public void onRecyclerViewItemClick(RecyclerView recyclerView, View view, int position) {
        // The cast assumes the adapter holds HomeItemModel items.
        HomeItemModel item = (HomeItemModel) showsRadioTvAdapter.getItemAtPosition(position);
        presenter.openShowTv(item);
    }
}
