/*
 * Injects the news details fragment and plain RootFragments. Every dependency comes from an
 * ApplicationComponent read at injection time. The Builder needs a FragmentModule and an
 * ApplicationComponent and builds only after checking both. The constructor wraps the module's
 * fragment factory in a single cached provider. A DetailsFragment gets the two RootFragment fields
 * first, then its own preferences helper.
 */
package cat.ccma.news.internal.di.component;

import androidx.fragment.app.Fragment;

import cat.ccma.news.internal.di.module.DetailsFragmentModule;
import cat.ccma.news.internal.di.module.FragmentModule;
import cat.ccma.news.internal.di.module.FragmentModule_FragmentFactory;
import cat.ccma.news.view.fragment.RootFragment;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;
import cat.ccma.news.view.fragment.news.DetailsFragment;
import cat.ccma.news.view.fragment.news.DetailsFragment_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerDetailsFragmentComponent implements DetailsFragmentComponent {
  /**
   * Every service is read from this parent on each injection. Each read is null-checked, so a
   * missing service fails with a NullPointerException when injection happens.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Cached through DoubleCheck, so fragment() always returns one Fragment per component instance.
   */
  private Provider<Fragment> fragmentProvider;

  private DaggerDetailsFragmentComponent(FragmentModule fragmentModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(fragmentModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FragmentModule fragmentModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // The module is asked for its fragment lazily, on the first get(). Every later call returns
    // that result.
    this.fragmentProvider = DoubleCheck.provider(FragmentModule_FragmentFactory.create(fragmentModuleParam));
  }

  @CanIgnoreReturnValue
  private DetailsFragment injectDetailsFragment(DetailsFragment detailsFragment) {
    // The RootFragment injector accepts a DetailsFragment, so it receives the same UI and
    // analytics helpers as a plain RootFragment.
    RootFragment_MembersInjector.injectUiUtil(detailsFragment, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(detailsFragment, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    // The only DetailsFragment-specific field: the preferences helper, set after the base fields.
    DetailsFragment_MembersInjector.injectPreferencesUtil(detailsFragment, Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method"));
    return detailsFragment;
  }

  @CanIgnoreReturnValue
  private RootFragment injectRootFragment(RootFragment rootFragment) {
    RootFragment_MembersInjector.injectUiUtil(rootFragment, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(rootFragment, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    return rootFragment;
  }

  @Override
  public Fragment fragment() {
    // Same instance on every call, from the DoubleCheck-wrapped provider.
    return fragmentProvider.get();
  }

  @Override
  public void inject(RootFragment rootFragment) {
    // Chosen by static type. A DetailsFragment passed as a RootFragment would miss its preferences
    // helper.
    injectRootFragment(rootFragment);
  }

  @Override
  public void inject(DetailsFragment detailsFragment) {
    injectDetailsFragment(detailsFragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder detailsFragmentModule(DetailsFragmentModule dummy) {
      Preconditions.checkNotNull(dummy);
      return this;
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public DetailsFragmentComponent build() {
      // Throws an IllegalStateException naming the missing class if fragmentModule or
      // applicationComponent was never set.
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerDetailsFragmentComponent(fragmentModule, applicationComponent);
    }
  }
}
