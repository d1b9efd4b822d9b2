package com.dormedor.aam.activity.overriden;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.dormedor.aam.activity.LIListViewActivity;

/**
 * ListActivity's part for a screen inside the LI frame: the @android:id/list ListView of the
 * content added to the screen, and its adapter.
 */
public class LIListActivity extends LIListViewActivity {

	private ListView mList;
	private ListAdapter mAdapter;

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		ListView list = (ListView) findViewById(android.R.id.list);
		if (list != null) {
			mList = list;
			if (mAdapter != null) mList.setAdapter(mAdapter);
		}
	}

	public ListView getListView() {
		return mList;
	}

	public void setListAdapter(ListAdapter adapter) {
		mAdapter = adapter;
		if (mList != null) mList.setAdapter(adapter);
	}

	public ListAdapter getListAdapter() {
		return mAdapter;
	}
}
