/*
 * Wires ImageViewerActivity's pager field and close button to views found under a root view, on
 * top of the bindings RootActivity_ViewBinding sets up. The constructor attaches a debounced
 * listener that calls onCloseImageViewerClicked, and unbind undoes the bindings in reverse.
 */
package cat.ccma.news.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cat.ccma.news.R;
import cat.ccma.news.view.component.ImageViewerViewPager;

public class ImageViewerActivity_ViewBinding extends RootActivity_ViewBinding {
  private ImageViewerActivity target;

  /**
   * Kept so unbind can detach the listener, since the anonymous listener holds the activity.
   */
  private View closeImageViewerView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  public ImageViewerActivity_ViewBinding(ImageViewerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageViewerActivity_ViewBinding(final ImageViewerActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.vpImageViewer = Utils.findRequiredViewAsType(source, R.id.vpImageViewer, "field 'vpImageViewer'", ImageViewerViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivCloseImageViewer, "method 'onCloseImageViewerClicked'");
    closeImageViewerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseImageViewerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ImageViewerActivity target = this.target;
    // Nulling target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.vpImageViewer = null;

    closeImageViewerView.setOnClickListener(null);
    closeImageViewerView = null;

    super.unbind();
  }
}
