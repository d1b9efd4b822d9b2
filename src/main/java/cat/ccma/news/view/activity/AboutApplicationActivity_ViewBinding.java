/*
 * Binds the activity's toolbar and web view fields to views found by id, and clears them on
 * unbind.
 */
package cat.ccma.news.view.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import cat.ccma.news.R;
import cat.ccma.news.view.component.EmbeddedWebView;

public class AboutApplicationActivity_ViewBinding extends RootActivity_ViewBinding {
  private AboutApplicationActivity target;

  public AboutApplicationActivity_ViewBinding(AboutApplicationActivity target) {
    // Uses the window's decor view as the root when searching for the views.
    this(target, target.getWindow().getDecorView());
  }

  public AboutApplicationActivity_ViewBinding(AboutApplicationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.wvAboutText = Utils.findRequiredViewAsType(source, R.id.wv_about_application, "field 'wvAboutText'", EmbeddedWebView.class);
  }

  @Override
  public void unbind() {
    AboutApplicationActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.wvAboutText = null;

    // This class clears its own fields before the base binding clears its own.
    super.unbind();
  }
}
