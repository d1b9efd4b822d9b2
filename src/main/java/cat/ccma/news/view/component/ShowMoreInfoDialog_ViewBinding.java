/*
 * Connects ShowMoreInfoDialog to its layout. It looks up the description text view and the close
 * area, stores the first in tvInfo and wires the second to onCloseClick; unbind undoes both.
 */
package cat.ccma.news.view.component;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cat.ccma.news.R;

public class ShowMoreInfoDialog_ViewBinding implements Unbinder {
  private ShowMoreInfoDialog target;

  private View popupCloseView;

  public ShowMoreInfoDialog_ViewBinding(ShowMoreInfoDialog target) {
    // Without an explicit root, views are searched from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShowMoreInfoDialog_ViewBinding(final ShowMoreInfoDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type, instead of
    // leaving a null field.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_show_popup_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_show_popup_close, "method 'onCloseClick'");
    popupCloseView = view;
    // The debouncing listener ignores rapid repeat taps, so onCloseClick is not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShowMoreInfoDialog target = this.target;
    // unbind can run only once, because target is cleared on the first call and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;

    popupCloseView.setOnClickListener(null);
    popupCloseView = null;
  }
}
