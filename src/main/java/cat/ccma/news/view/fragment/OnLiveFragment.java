/*
 * Shows the channels that are currently live in a RecyclerView and sends a tapped channel either
 * to video playback or to the host's audio player. The host context must implement
 * OnLiveFragmentListener. The injected presenter receives this fragment as its view and pushes
 * data back through showOnLivePrograms or emptyCase. Both toolbar back navigation and radio items
 * go through the listener, which is cleared on detach, so the callbacks check it for null.
 */
package cat.ccma.news.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cat.ccma.news.NewsApplication;
import cat.ccma.news.R;
import cat.ccma.news.domain.live.model.Playing;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.component.DaggerOnLiveFragmentComponent;
import cat.ccma.news.internal.di.component.OnLiveFragmentComponent;
import cat.ccma.news.internal.di.module.OnLiveFragmentModule;
import cat.ccma.news.presenter.OnLiveFragmentPresenter;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.view.adapter.BaseRecyclerViewAdapter;
import cat.ccma.news.view.adapter.OnLiveAdapter;

import com.google.android.gms.cast.framework.CastButtonFactory;

import java.util.List;

import javax.inject.Inject;

public class OnLiveFragment extends RootFragment implements OnLiveFragmentPresenter.View,
		HasComponent<OnLiveFragmentComponent>, BaseRecyclerViewAdapter.OnItemClickedListener {

	/**
	 * Implemented by the host activity to close this screen or to play a radio channel's audio.
	 */
	public interface OnLiveFragmentListener {
		void onLiveFragmentClose();
		void playLiveAudioChannel(Playing playing);
	}

	@BindView(R.id.rv_on_live_items)
	RecyclerView recyclerView;

	@BindView(R.id.toolbar_on_live)
	Toolbar toolbar;

	@BindView(R.id.tv_empty_case)
	View emptyView;

	@Inject
	OnLiveFragmentPresenter presenter;
	@Inject
	OnLiveAdapter adapter;

	private OnLiveFragmentListener listener;

	private OnLiveFragmentComponent component;

	@Override
	protected int getLayoutResourceId() {
		return R.layout.fragment_on_live;
	}

	@Override
	protected Presenter getPresenter() {
		return presenter;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof OnLiveFragmentListener) {
			listener = (OnLiveFragmentListener) context;
		} else {
			// Attaching to a context that does not implement the listener fails at once.
			throw new RuntimeException(context.toString() + " must implement OnLiveFragmentListener");
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (getContext() != null) {
			// The theme overlay is applied before the base class inflates the layout, so the
			// inflated views pick up its style; passing true overrides attributes already set.
			getContext().getTheme().applyStyle(R.style.OnLiveLiveTheme, true);
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public void onRecyclerViewItemClick(RecyclerView parent, View view, int position) {
		// Negative positions are ignored.
		if (position >= 0) {
			Playing playing = (Playing) adapter.getItemAtPosition(position);
			// The tv test runs first, so a channel whose code starts with oca goes to video even
			// if its type is radio. Types that match neither branch do nothing.
			if ("tv".equals(playing.getChannelType()) || playing.getChannelCode().startsWith("oca")) {
				presenter.gotoMVPVideo(playing);
			}
			else if ("radio".equals(playing.getChannelType())) {
				if (listener != null) {
					listener.playLiveAudioChannel(playing);
				}
			}
		}
	}

	@Override
	public void emptyCase(String noInternetString) {
		emptyView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showOnLivePrograms(List<Playing> onLivePrograms) {
		// New data replaces the list. Null or empty input shows the empty view but leaves any
		// items already in the adapter.
		if (onLivePrograms != null && !onLivePrograms.isEmpty()) {
			adapter.clear();
			adapter.addAll(onLivePrograms);
			emptyView.setVisibility(View.GONE);
		} else {
			this.emptyCase(null);
		}
	}

	@Override
	public OnLiveFragmentComponent getComponent() {
		return component;
	}

	@Override
	protected void initializeFragment(Bundle savedInstanceState) {
		// Injection must run first because initializePresenter uses the injected presenter. The
		// empty view starts visible until showOnLivePrograms hides it.
		initializeInjector();
		initializePresenter();
		initializeToolBar();
		initializeRecyclerView();
		emptyCase(null);
	}

	private void initializePresenter() {
		// The view is set before start so that results delivered during start have a target.
		presenter.setView(this);
		presenter.start();
	}

	private void initializeToolBar() {
		if (toolbar != null) {
			toolbar.setTitle(R.string.menu_live_channels);
			toolbar.setTitleTextColor(getResources().getColor(R.color.black));
			toolbar.inflateMenu(R.menu.menu_live);
			toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
			toolbar.setNavigationContentDescription(R.string.accessibility_go_back);
			toolbar.setNavigationOnClickListener(v -> {
				if (listener != null) {
					listener.onLiveFragmentClose();
				}
			});
			// The cast button attaches to the media route item of the menu_live menu, which is
			// inflated just above, so inflateMenu must come first.
			CastButtonFactory.setUpMediaRouteButton(getContext(),
					toolbar.getMenu(),
					R.id.media_route_menu_item);
		}
	}

	private void initializeRecyclerView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setHasFixedSize(false);
		recyclerView.setAdapter(adapter);
		adapter.setListener(this);
	}

	@Override
	protected void initializeInjector() {
		component = DaggerOnLiveFragmentComponent.builder()
				.applicationComponent(((NewsApplication) getActivity().getApplication()).getApplicationComponent())
				.fragmentModule(getFragmentModule())
				.onLiveFragmentModule(new OnLiveFragmentModule())
				.build();
		component.inject(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Calls hideLoading only when the adapter already holds items from an earlier load.
		if (adapter != null && !adapter.isEmpty()) {
			hideLoading();
		}
	}
}
