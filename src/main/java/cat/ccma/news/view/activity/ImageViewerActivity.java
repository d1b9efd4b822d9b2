/*
 * Full-screen pager that shows a list of image URLs starting at a chosen page, with a close button
 * that finishes the activity. The launch intent from getImageViewerCallingIntent supplies the URLs
 * and the start position. After a recreation, the page saved in onSaveInstanceState takes
 * precedence over the intent's position. No presenter or injection is used.
 */
package cat.ccma.news.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import cat.ccma.news.R;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.view.adapter.ImageViewPagerAdapter;
import cat.ccma.news.view.component.ImageViewerViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerActivity extends RootActivity {

  private static final String INTENT_EXTRA_PARAM_IMAGES_URLS = "cat.ccma.news.INTENT_EXTRA_PARAM_IMAGES_URLS";
  private static final String INTENT_EXTRA_PARAM_POSITION_SELECTED = "cat.ccma.news.INTENT_EXTRA_PARAM_POSITION_SELECTED";

  @BindView(R.id.vpImageViewer) ImageViewerViewPager vpImageViewer;

  //region RootActivity
  @Override public int getLayoutResourceId() {
    return R.layout.activity_image_viewer;
  }

  /**
   * No presenter backs this screen, so null is returned.
   */
  @Override protected Presenter getPresenter() {
    return null;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init(savedInstanceState);
  }
  //endregion

  //region View callbacks
  @OnClick(R.id.btnCloseImageViewer) public void onCloseImageViewerClicked() {
    finish();
  }
  //endregion

  //region Helper methods
  private void init(Bundle savedInstanceState) {
    final List<String> imagesUrlList = getIntent().getStringArrayListExtra(INTENT_EXTRA_PARAM_IMAGES_URLS);
    int positionEntry = getIntent().getIntExtra(INTENT_EXTRA_PARAM_POSITION_SELECTED, 0);
    // Saved state wins when present: opened at position 2, swiped to 5 and rotated, the pager
    // reopens at 5. Missing values default to the first page.
    int position = (savedInstanceState != null)?savedInstanceState.getInt(INTENT_EXTRA_PARAM_POSITION_SELECTED, 0):positionEntry;

    ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(this);
    adapter.setImages(imagesUrlList);
    vpImageViewer.setAdapter(adapter);
    vpImageViewer.setCurrentItem(position);
  }

  /**
   * imagesUrlList must be an ArrayList, since it is cast before being put into the intent.
   */
  public static Intent getImageViewerCallingIntent(Context context, List<String> imagesUrlList,
      int position) {
    Intent intent = new Intent(context, ImageViewerActivity.class);
    intent.putStringArrayListExtra(INTENT_EXTRA_PARAM_IMAGES_URLS, (ArrayList<String>) imagesUrlList);
    intent.putExtra(INTENT_EXTRA_PARAM_POSITION_SELECTED, position);
    return intent;
  }
  //endregion

  //region Bundle methods
  @Override public void onSaveInstanceState(Bundle outState) {
    // Stores the current page under the same key that init() reads from saved state.
    outState.putInt(INTENT_EXTRA_PARAM_POSITION_SELECTED, vpImageViewer.getCurrentItem());
    super.onSaveInstanceState(outState);
  }
  //endregion
}
