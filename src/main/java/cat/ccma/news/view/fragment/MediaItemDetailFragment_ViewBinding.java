/*
 * Binds the fragment's list, refresh layout, load-more bar and player view by id after the
 * parent's bindings. Butter Knife's findRequiredViewAsType throws if a view is absent or of the
 * wrong type. unbind nulls these fields, and it throws when called a second time.
 */
package cat.ccma.news.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import cat.ccma.news.R;

import es.braratra.ccmaplayer.ui.PlayerWebView;

public class MediaItemDetailFragment_ViewBinding extends RootVideoFragment_ViewBinding {
  private MediaItemDetailFragment target;

  public MediaItemDetailFragment_ViewBinding(MediaItemDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvMediaItemDetails = Utils.findRequiredViewAsType(source, R.id.rv_media_item_details, "field 'rvMediaItemDetails'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_loadmore, "field 'pbLoadMore'", ProgressBar.class);
    target.playerWebView = Utils.findRequiredViewAsType(source, R.id.headerVideoDetail, "field 'playerWebView'", PlayerWebView.class);
  }

  @Override
  public void unbind() {
    MediaItemDetailFragment target = this.target;
    // The target is cleared below, so a second unbind finds it null and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMediaItemDetails = null;
    target.swipeRefreshLayout = null;
    target.pbLoadMore = null;
    target.playerWebView = null;

    super.unbind();
  }
}
