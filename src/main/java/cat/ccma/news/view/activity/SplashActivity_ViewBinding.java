/*
 * Finds the no-connection view in the activity's layout, stores it on the activity and sends its
 * clicks to onClickRetry; unbind undoes this. The parent binding handles RootActivity's views, so
 * super runs first when binding and last when unbinding.
 */
package cat.ccma.news.view.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cat.ccma.news.R;

public class SplashActivity_ViewBinding extends RootActivity_ViewBinding {
  private SplashActivity target;

  private View viewNoConnection;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the root to search for views in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails when the id is missing, and the description names the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.no_connection_view, "field 'noConnectionView' and method 'onClickRetry'");
    target.noConnectionView = view;
    viewNoConnection = view;
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap
    // triggers a single retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRetry();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noConnectionView = null;

    viewNoConnection.setOnClickListener(null);
    viewNoConnection = null;

    super.unbind();
  }
}
