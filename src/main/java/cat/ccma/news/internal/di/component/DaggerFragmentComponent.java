/*
 * Injects plain RootFragments with two services taken from an ApplicationComponent. It also
 * exposes one cached Fragment from a FragmentModule. The Builder must receive both before build()
 * will construct the component. Each injection re-reads both services from the parent and
 * null-checks them.
 */
package cat.ccma.news.internal.di.component;

import androidx.fragment.app.Fragment;

import cat.ccma.news.internal.di.module.FragmentModule;
import cat.ccma.news.internal.di.module.FragmentModule_FragmentFactory;
import cat.ccma.news.view.fragment.RootFragment;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Read again on every injection. This component keeps no copies of the parent's services.
   */
  private final ApplicationComponent applicationComponent;

  private Provider<Fragment> fragmentProvider;

  private DaggerFragmentComponent(FragmentModule fragmentModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(fragmentModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FragmentModule fragmentModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck makes the module's fragment factory run at most once. The result is cached for
    // every later fragment() call.
    this.fragmentProvider = DoubleCheck.provider(FragmentModule_FragmentFactory.create(fragmentModuleParam));
  }

  @CanIgnoreReturnValue
  private RootFragment injectRootFragment(RootFragment rootFragment) {
    // A null from the parent's uiUtil() or adobeSiteCatalystHelper() throws a NullPointerException
    // here, before the fragment receives a value.
    RootFragment_MembersInjector.injectUiUtil(rootFragment, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(rootFragment, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    return rootFragment;
  }

  @Override
  public Fragment fragment() {
    // Always the same cached instance for this component.
    return fragmentProvider.get();
  }

  @Override
  public void inject(RootFragment rootFragment) {
    injectRootFragment(rootFragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Null is rejected at once, and a second call replaces the stored module.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public FragmentComponent build() {
      // Throws an IllegalStateException naming the missing class when its setter was skipped. Both
      // values are needed to build the component.
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerFragmentComponent(fragmentModule, applicationComponent);
    }
  }
}
