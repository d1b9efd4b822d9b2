/*
 * Detail screen, locked to portrait, that hands a list of item ids and their typologies to the
 * presenter, which opens the selected one. Callers build the launch intent with
 * getDetailCallingIntent. init() then reads those extras, or the saved state when it holds the
 * item list, and asks the presenter to open or reload the details. Returning from an activity
 * started with ADD_PROGRAM_REQUEST re-runs init() in reload mode against the intent extras. The
 * injection component must be built before the presenter is attached and started.
 */
package cat.ccma.news.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cat.ccma.news.R;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.component.DaggerDetailActivityComponent;
import cat.ccma.news.internal.di.component.DetailActivityComponent;
import cat.ccma.news.internal.di.module.DetailActivityModule;
import cat.ccma.news.presenter.DetailActivityPresenter;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.util.analytics.ViewIncomingType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DetailActivity extends RootActivity implements DetailActivityPresenter.View,
    HasComponent<DetailActivityComponent> {

  @Inject DetailActivityPresenter presenter;

  private DetailActivityComponent component;

  @BindView(R.id.toolbar) Toolbar toolbar;

  /**
   * Keys shared by the intent factory and init(); a saved-state bundle is read with the same keys.
   */
  private static final String INTENT_EXTRA_PARAM_SPMLIST = "cat.ccma.news.INTENT_EXTRA_PARAM_SPMLIST";
  private static final String INTENT_EXTRA_PARAM_ITEMS_LIST = "cat.ccma.news.INTENT_EXTRA_PARAM_ITEMS_LIST";
  private static final String INTENT_EXTRA_PARAM_TYPOLOGIES_LIST = "cat.ccma.news.INTENT_EXTRA_PARAM_TYPOLOGIES_LIST";
  private static final String INTENT_EXTRA_PARAM_POSITION_SELECTED = "cat.ccma.news.INTENT_EXTRA_PARAM_POSITION_SELECTED";
  private static final String INTENT_EXTRA_PARAM_VIEW_INCOMING_TYPE = "cat.ccma.news.INTENT_EXTRA_PARAM_VIEW_INCOMING_TYPE";
  private static final String INTENT_EXTRA_PARAM_MREC = "cat.ccma.news.INTENT_EXTRA_PARAM_MREC";

  /**
   * Request code whose result triggers a reload of the details in onActivityResult.
   */
  private static final int ADD_PROGRAM_REQUEST = 101;

  /**
   * itemList and typologiesList must be ArrayList instances because they are cast before being
   * stored; viewIncomingType goes in as a Serializable extra.
   */
  public static Intent getDetailCallingIntent(Context context, List<String> itemList,
      List<String> typologiesList, int position, ViewIncomingType viewIncomingType,
      String mrec, String spmlist) {
    Intent intent = new Intent(context, DetailActivity.class);
    intent.putStringArrayListExtra(INTENT_EXTRA_PARAM_ITEMS_LIST, (ArrayList<String>) itemList);
    intent.putStringArrayListExtra(INTENT_EXTRA_PARAM_TYPOLOGIES_LIST, (ArrayList<String>) typologiesList);
    intent.putExtra(INTENT_EXTRA_PARAM_POSITION_SELECTED, position);
    intent.putExtra(INTENT_EXTRA_PARAM_VIEW_INCOMING_TYPE, viewIncomingType);
    intent.putExtra(INTENT_EXTRA_PARAM_MREC, mrec);
    intent.putExtra(INTENT_EXTRA_PARAM_SPMLIST, spmlist);
    return intent;
  }

  //region RootActivity
  @Override public int getLayoutResourceId() {
    return R.layout.activity_detail;
  }

  @Override protected Presenter getPresenter() {
    return presenter;
  }

  @Override protected void initializePresenter() {
    super.initializePresenter();
    presenter.setView(this);
    presenter.start();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    setSupportActionBar(toolbar);
    restoreActionBar();
    initializeInjector();
    initializePresenter();

    // Passing false selects a first open rather than a reload.
    init(savedInstanceState, false);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_detail, menu);
    return true;
  }

  /**
   * Only ADD_PROGRAM_REQUEST is handled, whatever resultCode is; init gets a null bundle, so it
   * reads the intent extras.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case ADD_PROGRAM_REQUEST:
        // Reload details
        init(null, true);
        break;
    }
  }
  //endregion

  //region Helper methods
  private void init(Bundle savedInstanceState, boolean isReload) {
    // Saved state is used only when it contains the items-list key; otherwise the launch intent's
    // extras are read.
    Bundle bundleExtras = (savedInstanceState == null || !savedInstanceState.containsKey(INTENT_EXTRA_PARAM_ITEMS_LIST))?getIntent().getExtras():savedInstanceState;
    List<String> listIds = bundleExtras.getStringArrayList(INTENT_EXTRA_PARAM_ITEMS_LIST);
    List<String> listTypologies = bundleExtras.getStringArrayList(INTENT_EXTRA_PARAM_TYPOLOGIES_LIST);
    // A missing position reads as 0 and a missing incoming type as null.
    int position = bundleExtras.getInt(INTENT_EXTRA_PARAM_POSITION_SELECTED);
    ViewIncomingType viewIncomingType = (ViewIncomingType)bundleExtras.getSerializable(INTENT_EXTRA_PARAM_VIEW_INCOMING_TYPE);
    String mrecSelected = bundleExtras.getString(INTENT_EXTRA_PARAM_MREC);
    String spmList = bundleExtras.getString(INTENT_EXTRA_PARAM_SPMLIST);

    // A null or empty id list opens nothing: for example, an empty list of ids skips both
    // presenter calls.
    if (listIds != null && listIds.size() > 0) {
      if (!isReload) {
        presenter.openDetails(listIds, listTypologies, position, viewIncomingType, mrecSelected, spmList);
      } else {
        presenter.openDetailsReload(listIds, listTypologies, position, viewIncomingType, mrecSelected, spmList);
      }
    }
  }

  private void initializeInjector() {
    component = DaggerDetailActivityComponent.builder()
        .applicationComponent(getApplicationComponent())
        .activityModule(getActivityModule())
        .detailActivityModule(new DetailActivityModule())
        .build();

    component.inject(this);
  }

  private void restoreActionBar() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowTitleEnabled(true);
      actionBar.setHomeActionContentDescription(R.string.accessibility_go_back);
      // An empty title keeps the title area shown but blank.
      actionBar.setTitle("");
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    item.getItemId();
    return super.onOptionsItemSelected(item);
  }

  @Override public DetailActivityComponent getComponent() {
    return component;
  }
  //endregion
}
