/*
 * Builds and hands out the objects that a ParticipateFragment needs, caching only the fragment.
 * Every use case, Navigator and presenter is constructed directly by private helper methods at
 * injection time, from objects the ApplicationComponent returns. The Builder requires a
 * FragmentModule and an ApplicationComponent. inject(ParticipateFragment) sets the RootFragment
 * fields, then creates a presenter through its constructor with a GetParticipateUrlUseCase and
 * fills the shared Presenter fields afterwards. Each injection therefore yields new presenter,
 * use-case and Navigator instances.
 */
package cat.ccma.news.internal.di.component;

import androidx.fragment.app.Fragment;

import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.user.interactor.GetParticipateUrlUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.internal.di.module.FragmentModule;
import cat.ccma.news.internal.di.module.FragmentModule_FragmentFactory;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.presenter.ParticipateFragmentPresenter;
import cat.ccma.news.presenter.ParticipateFragmentPresenter_Factory;
import cat.ccma.news.presenter.Presenter_MembersInjector;
import cat.ccma.news.view.fragment.ParticipateFragment;
import cat.ccma.news.view.fragment.ParticipateFragment_MembersInjector;
import cat.ccma.news.view.fragment.RootFragment;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerParticipateFragmentComponent implements ParticipateFragmentComponent {

  /**
   * Queried afresh by every helper on every injection, so whether the objects it returns are
   * shared depends on the application component's own scoping.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * The only provider field; DoubleCheck caches the fragment from FragmentModule, so fragment()
   * returns one instance.
   */
  private Provider<Fragment> fragmentProvider;

  private DaggerParticipateFragmentComponent(
      FragmentModule fragmentModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(fragmentModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final FragmentModule fragmentModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.fragmentProvider =
        DoubleCheck.provider(FragmentModule_FragmentFactory.create(fragmentModuleParam));
  }

  @Override
  public Fragment fragment() {
    return fragmentProvider.get();
  }

  @Override
  public void inject(ParticipateFragment fragment) {
    injectParticipateFragment(fragment);
  }

  @Override
  public void inject(RootFragment fragment) {
    injectRootFragment(fragment);
  }

  /**
   * Builds a new use case on each call from the application's thread executor, post-execution
   * thread and API catalogue repository. If any of them returns null, a NullPointerException is
   * thrown before construction.
   */
  private GetApiCatalogueUseCase getGetApiCatalogueUseCase() {
    return new GetApiCatalogueUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes the same three dependencies as getGetApiCatalogueUseCase, and likewise builds a new
   * instance per call.
   */
  private GetParticipateUrlUseCase getGetParticipateUrlUseCase() {
    return new GetParticipateUrlUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same three dependencies and the same per-call construction as the two helpers above.
   */
  private GetUrlUseCase getGetUrlUseCase() {
    return new GetUrlUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Adds videoDetailsDataRepository as a fourth dependency to the usual three.
   */
  private GetVideoItemUseCase getGetVideoItemUseCase() {
    return new GetVideoItemUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.videoDetailsDataRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns a new Navigator on each call, built from the application's preferences and analytics
   * helper.
   */
  private Navigator getNavigator() {
    return new Navigator(Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Fills the Presenter base-class fields after construction. Each call builds its own use cases
   * and Navigator, so no two presenters share these objects.
   */
  @CanIgnoreReturnValue
  private ParticipateFragmentPresenter injectParticipateFragmentPresenter(
      ParticipateFragmentPresenter instance) {
    Presenter_MembersInjector.injectPreferencesUtil(instance, Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectGetVideoItemUseCase(instance, getGetVideoItemUseCase());
    Presenter_MembersInjector.injectGetUrlUseCase(instance, getGetUrlUseCase());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(instance, getGetApiCatalogueUseCase());
    Presenter_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectNavigator(instance, getNavigator());
    Presenter_MembersInjector.injectPresenterUtil(instance, Preconditions.checkNotNull(applicationComponent.presenterUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ParticipateFragmentPresenter getParticipateFragmentPresenter() {
    // Creation takes two steps: the factory constructs the presenter with only the participate-URL
    // use case, then field injection supplies the rest.
    return injectParticipateFragmentPresenter(ParticipateFragmentPresenter_Factory.newInstance(getGetParticipateUrlUseCase()));
  }

  @CanIgnoreReturnValue
  private ParticipateFragment injectParticipateFragment(ParticipateFragment instance) {
    RootFragment_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    // A new presenter is created on every injection; nothing is cached between calls.
    ParticipateFragment_MembersInjector.injectPresenter(instance, getParticipateFragmentPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RootFragment injectRootFragment(RootFragment instance) {
    RootFragment_MembersInjector.injectUiUtil(instance, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(instance, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Both parts are required: checkBuilderRequirement throws IllegalStateException if either
     * setter was never called. Unlike the OnLive builder, this one has no optional module.
     */
    public ParticipateFragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerParticipateFragmentComponent(fragmentModule, applicationComponent);
    }
  }
}
