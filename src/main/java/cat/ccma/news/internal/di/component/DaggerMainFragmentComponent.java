/*
 * Supplies a fragment and injects RootFragment and MainFragment members: the Builder requires a
 * FragmentModule and an ApplicationComponent, and initialize() wires a single memoized Fragment
 * provider. Every injected value is read from ApplicationComponent at injection time and
 * null-checked. MainFragmentModule is accepted by the builder but never stored.
 */
package cat.ccma.news.internal.di.component;

import androidx.fragment.app.Fragment;

import cat.ccma.news.internal.di.module.FragmentModule;
import cat.ccma.news.internal.di.module.FragmentModule_FragmentFactory;
import cat.ccma.news.internal.di.module.MainFragmentModule;
import cat.ccma.news.view.fragment.MainFragment;
import cat.ccma.news.view.fragment.MainFragment_MembersInjector;
import cat.ccma.news.view.fragment.RootFragment;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

import dagger.internal.Preconditions;

public final class DaggerMainFragmentComponent implements MainFragmentComponent {
  /**
   * Kept so the inject methods can read UiUtil, the helper and PreferencesUtil at injection time;
   * no adapter Provider fields exist here.
   */
  private final ApplicationComponent applicationComponent;

  private Provider<Fragment> fragmentProvider;

  private DaggerMainFragmentComponent(FragmentModule fragmentModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(fragmentModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final FragmentModule fragmentModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck makes fragment() return one Fragment per component, obtained from the
    // FragmentModule given to the builder.
    this.fragmentProvider = DoubleCheck.provider(FragmentModule_FragmentFactory.create(fragmentModuleParam));
  }

  @Override
  public Fragment fragment() {
    return fragmentProvider.get();
  }

  /**
   * Sets the two RootFragment members; a null from ApplicationComponent throws
   * NullPointerException before the next member is set.
   */
  @CanIgnoreReturnValue
  private RootFragment injectRootFragment(RootFragment instance) {
    RootFragment_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Applies the two RootFragment members first, as MainFragment is accepted by
   * RootFragment_MembersInjector, then the preferences util; if any accessor returns null, a
   * NullPointerException is thrown and members already set stay set.
   */
  @CanIgnoreReturnValue
  private MainFragment injectMainFragment(MainFragment instance) {
    RootFragment_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    MainFragment_MembersInjector.injectPreferencesUtil(instance, Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(RootFragment rootFragment) {
    injectRootFragment(rootFragment);
  }

  @Override
  public void inject(MainFragment mainFragment) {
    injectMainFragment(mainFragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Both fragmentModule and applicationComponent must have been set, otherwise
     * IllegalStateException; unlike the activity builder, neither has a default.
     */
    public MainFragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMainFragmentComponent(fragmentModule, applicationComponent);
    }

    /**
     * Null is rejected here with NullPointerException rather than at build().
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * @deprecated The module is declared but not used by this component; the argument is only null-checked.
     */
    @Deprecated
    public Builder mainFragmentModule(MainFragmentModule mainFragmentModule) {
      Preconditions.checkNotNull(mainFragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
