/*
 * Binds NewsDetailFragment's view fields to views found under the given root, after the base class
 * binds its own. It wires clicks on the header image and the media icon to onImageHeaderClicked
 * and onActionMediaClicked. unbind clears the fields and listeners, then lets the base class do
 * the same.
 */
package cat.ccma.news.view.fragment.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cat.ccma.news.R;
import cat.ccma.news.view.component.EmbeddedWebView;
import cat.ccma.news.view.fragment.RootVideoFragment_ViewBinding;

import es.braratra.ccmaplayer.ui.PlayerWebView;

public class NewsDetailFragment_ViewBinding extends RootVideoFragment_ViewBinding {
  private NewsDetailFragment target;

  /**
   * Kept so unbind can detach the click listener from the header image; the other field does the
   * same for the media icon.
   */
  private View view7f090207;

  private View view7f090203;

  public NewsDetailFragment_ViewBinding(final NewsDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong type raises an exception naming the field, so the layout
    // must contain every bound id.
    target.tvNewsDetailHeaderDesc = Utils.findRequiredViewAsType(source, R.id.tvNewsDetailHeaderDesc, "field 'tvNewsDetailHeaderDesc'", TextView.class);
    target.wvNewsDetailBody = Utils.findRequiredViewAsType(source, R.id.wvNewsDetailBody, "field 'wvNewsDetailBody'", EmbeddedWebView.class);
    view = Utils.findRequiredView(source, R.id.ivActionMediaIcon, "field 'ivActionMediaIcon' and method 'onActionMediaClicked'");
    target.ivActionMediaIcon = Utils.castView(view, R.id.ivActionMediaIcon, "field 'ivActionMediaIcon'", ImageView.class);
    view7f090203 = view;
    // The debouncing listener drops rapid repeated taps before calling the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionMediaClicked();
      }
    });
    target.rlHeaderNews = Utils.findRequiredViewAsType(source, R.id.rlHeaderNews, "field 'rlHeaderNews'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.playerWebView = Utils.findRequiredViewAsType(source, R.id.headerVideoDetail, "field 'playerWebView'", PlayerWebView.class);
    view = Utils.findRequiredView(source, R.id.ivNewsDetailHeader, "field 'ivNewsDetailHeader' and method 'onImageHeaderClicked'");
    target.ivNewsDetailHeader = Utils.castView(view, R.id.ivNewsDetailHeader, "field 'ivNewsDetailHeader'", ImageView.class);
    view7f090207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageHeaderClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailFragment target = this.target;
    // Clearing target first means a second unbind fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null; playVideoEmbed checks ivActionMediaIcon
    // against null for that reason.
    target.tvNewsDetailHeaderDesc = null;
    target.wvNewsDetailBody = null;
    target.ivActionMediaIcon = null;
    target.rlHeaderNews = null;
    target.swipeRefreshLayout = null;
    target.playerWebView = null;
    target.ivNewsDetailHeader = null;

    // Listeners are removed so the views no longer call back into the fragment.
    view7f090203.setOnClickListener(null);
    view7f090203 = null;
    view7f090207.setOnClickListener(null);
    view7f090207 = null;

    // The base class unbinds last, after this class's own fields are cleared.
    super.unbind();
  }
}
