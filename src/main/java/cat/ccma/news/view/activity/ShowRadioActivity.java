/*
 * Hosts a ShowRadioFragment in container_fragment and hands it the intent's extras, which include
 * the id that getCallingIntent stores under "arg_item_id". The activity also builds a
 * ShowActivityComponent and exposes it through getComponent. It has no presenter of its own.
 */
package cat.ccma.news.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cat.ccma.news.R;
import cat.ccma.news.internal.di.HasComponent;
import cat.ccma.news.internal.di.component.DaggerShowActivityComponent;
import cat.ccma.news.internal.di.component.ShowActivityComponent;
import cat.ccma.news.presenter.Presenter;
import cat.ccma.news.view.fragment.show.ShowRadioFragment;

public class ShowRadioActivity extends RootActivity implements HasComponent<ShowActivityComponent> {

    /**
     * Assigned in onCreate and stays null before that.
     */
    private ShowActivityComponent shopActivityComponent;

    public static Intent getCallingIntent(Activity activity, String id) {
        Intent intent = new Intent(activity, ShowRadioActivity.class);
        intent.putExtra("arg_item_id", id);
        return intent;
    }

    private void initFragment() {
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only when the container is empty, which avoids a duplicate.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_fragment);
        if (fragment == null) {
            fragment = ShowRadioFragment.newInstance(getIntent().getExtras());
            // commitAllowingStateLoss does not throw if state has already been saved, but this
            // transaction can then be lost on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.container_fragment, fragment).commitAllowingStateLoss();
        }
    }

    private void initializeInjector() {
        this.shopActivityComponent = DaggerShowActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        this.shopActivityComponent.inject(this);
    }

    @Override
    public ShowActivityComponent getComponent() {
        return this.shopActivityComponent;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_show;
    }

    @Override
    protected Presenter getPresenter() {
        // No presenter drives this screen.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragment();
        initializeInjector();
        initializePresenter();
    }
}
