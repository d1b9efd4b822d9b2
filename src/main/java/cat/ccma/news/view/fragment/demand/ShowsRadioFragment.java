/*
 * A tab of radio shows backed by a ShowsRadioTvAdapter, where a tapped row is passed to the
 * presenter's openShowRadio. It keeps the base class's empty updateAds and adds no spacing between
 * rows.
 */
package cat.ccma.news.view.fragment.demand;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cat.ccma.news.R;
import cat.ccma.news.model.HomeItemModel;
import cat.ccma.news.view.adapter.BaseRecyclerViewAdapter;
import cat.ccma.news.view.adapter.ShowsRadioTvAdapter;

/**
 * fragment to show the Shows of the radio. It uses the fragment_demand_shows_radio layout
 * and it is part of the onDemand Fragment.
 */
public class ShowsRadioFragment extends OnDemandTabFragment
    implements BaseRecyclerViewAdapter.OnItemClickedListener {
  ShowsRadioTvAdapter showsRadioTvAdapter;

  public static Fragment newInstance() {
    return new ShowsRadioFragment();
  }

  /**
   * Re-registers this fragment as the click listener on every call, and the base class makes this
   * call several times.
   */
  @Override protected BaseRecyclerViewAdapter getAdapter() {
    showsRadioTvAdapter.setListener(this);
    return showsRadioTvAdapter;
  }

  @Override protected int getLayoutResourceId() {
    return R.layout.fragment_demand_shows_radio;
  }

  @Override protected String getServiceName() {
    // Service name handed to the presenter in initializePresenter before start.
    return "N324Service_OnDemand_RadioShows2";
  }

  @Override protected void injectSubclass() {
    component.inject(this);
  }

  @Override public void onRecyclerViewItemClick(RecyclerView recyclerView, View view, int position) {
    // The cast assumes every adapter item is a HomeItemModel.
    HomeItemModel item = (HomeItemModel) showsRadioTvAdapter.getItemAtPosition(position);
    presenter.openShowRadio(item);
  }
}
