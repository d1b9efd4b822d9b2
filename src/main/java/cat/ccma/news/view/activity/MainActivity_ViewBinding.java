/*
 * Looks up MainActivity's drawer, navigation header and menu views by id, stores them in the
 * activity's fields, and wires four click handlers, after RootActivity_ViewBinding has bound the
 * base views. unbind reverses this: it nulls the activity's fields, detaches every listener it set
 * and then lets the superclass clear its part. A binding can be unbound only once, because
 * clearing target is what marks it as used.
 */
package cat.ccma.news.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cat.ccma.news.R;

import com.google.android.material.navigation.NavigationView;

public class MainActivity_ViewBinding extends RootActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; its null state is how a second unbind call is
   * detected.
   */
  private MainActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners, including search and
   * settings, which have no activity field.
   */
  private View loginClickView;

  private View logoutClickView;

  private View searchClickView;

  private View settingsClickView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so any id in the whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The superclass binds RootActivity's views first, so they are in place before MainActivity's
    // own fields are set.
    super(target, source);

    this.target = target;

    // ButterKnife's findRequired lookups throw when the id is absent under source; the quoted
    // description names the field or method in that error.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.navigationClosingView = Utils.findRequiredView(source, R.id.nav_closing_view, "field 'navigationClosingView'");
    View view;
    // The same view becomes both the activity's loginButton and loginClickView, which is why the
    // description names the field and the method.
    view = Utils.findRequiredView(source, R.id.nav_login, "field 'loginButton' and method 'onLoginClick'");
    target.loginButton = view;
    loginClickView = view;
    // The debouncing listener keeps rapid repeated taps from calling onLoginClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_session, "field 'logoutButton' and method 'onLogoutClick'");
    target.logoutButton = view;
    logoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClick();
      }
    });
    target.tvLoginName = Utils.findRequiredViewAsType(source, R.id.tv_navheader_loginname, "field 'tvLoginName'", TextView.class);
    target.ivLoginIcon = Utils.findRequiredViewAsType(source, R.id.iv_navheader_loginicon, "field 'ivLoginIcon'", ImageView.class);
    target.ivLoginArrow = Utils.findRequiredViewAsType(source, R.id.iv_navheader_loginarrow, "field 'ivLoginArrow'", ImageView.class);
    target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'menuRecyclerView'", RecyclerView.class);
    target.navigationMenu = Utils.findRequiredView(source, R.id.nav_menu, "field 'navigationMenu'");
    // Search and settings are bound for their click handlers only, so no activity field receives
    // them.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onSearchClick'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_settings, "method 'onSettingsClick'");
    settingsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingsClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here instead of dereferencing the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.navigationView = null;
    target.navigationClosingView = null;
    target.loginButton = null;
    target.logoutButton = null;
    target.tvLoginName = null;
    target.ivLoginIcon = null;
    target.ivLoginArrow = null;
    target.menuRecyclerView = null;
    target.navigationMenu = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // handlers, which capture target.
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    logoutClickView.setOnClickListener(null);
    logoutClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    settingsClickView.setOnClickListener(null);
    settingsClickView = null;

    // The superclass runs last, after MainActivity's fields and listeners are cleared.
    super.unbind();
  }
}
