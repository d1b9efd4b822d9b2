/*
 * Binds TabsViewHolder's two tab TextViews by id and makes each one call its click handler on the
 * holder. Each view is found as a plain View, checked by castView and kept in a listener field, so
 * unbind can detach the click listeners after clearing the holder's fields.
 */
package cat.ccma.news.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cat.ccma.news.R;

public class TabsViewHolder_ViewBinding implements Unbinder {
  private TabsViewHolder target;

  private View firstTabListenerView;

  private View secondTabListenerView;

  public TabsViewHolder_ViewBinding(TabsViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_header_first_tab, "field 'tvHeaderFirstTab' and method 'onFirstTabClicked'");
    target.tvHeaderFirstTab = Utils.castView(view, R.id.tv_header_first_tab, "field 'tvHeaderFirstTab'", TextView.class);
    firstTabListenerView = view;
    // DebouncingOnClickListener drops further clicks on any bound view until the main thread runs
    // its posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFirstTabClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_header_second_tab, "field 'tvHeaderSecondTab' and method 'onSecondTabClicked'");
    target.tvHeaderSecondTab = Utils.castView(view, R.id.tv_header_second_tab, "field 'tvHeaderSecondTab'", TextView.class);
    secondTabListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSecondTabClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TabsViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderFirstTab = null;
    target.tvHeaderSecondTab = null;

    // These fields still hold the views after the holder's fields are cleared, which is what lets
    // the listeners be removed here.
    firstTabListenerView.setOnClickListener(null);
    firstTabListenerView = null;
    secondTabListenerView.setOnClickListener(null);
    secondTabListenerView = null;
  }
}
