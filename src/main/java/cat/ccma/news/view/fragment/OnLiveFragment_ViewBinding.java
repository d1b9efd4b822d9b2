/*
 * ButterKnife binding for OnLiveFragment. After the base binding runs, the constructor finds the
 * list, the toolbar and the empty-state view in the inflated layout, and unbind clears them once.
 */
package cat.ccma.news.view.fragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cat.ccma.news.R;

public class OnLiveFragment_ViewBinding extends RootFragment_ViewBinding {
	private OnLiveFragment target;
	
	public OnLiveFragment_ViewBinding(OnLiveFragment target, View source) {
		super(target, source);
		this.target = target;
		
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_on_live_items, "field 'recyclerView'", RecyclerView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_on_live, "field 'toolbar'", Toolbar.class);
		// The empty view is bound without a type check because its field is a plain View.
		target.emptyView = Utils.findRequiredView(source, R.id.tv_empty_case, "field 'emptyView'");
	}
	
	@Override
	public void unbind() {
		OnLiveFragment target = this.target;
		// Calling unbind twice throws instead of clearing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.recyclerView = null;
		target.toolbar = null;
		target.emptyView = null;
		
		super.unbind();
	}
}
