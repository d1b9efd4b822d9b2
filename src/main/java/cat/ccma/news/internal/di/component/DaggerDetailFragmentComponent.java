/*
 * Builds the dependency graph for the radio and TV show fragments. It takes every shared service
 * from an ApplicationComponent and builds new use cases, mappers, navigators and presenters on
 * each injection. The Builder needs a FragmentModule and an ApplicationComponent, and only the
 * FragmentModule feeds the single cached Fragment provider. Each public inject method hands off to
 * a private injector. That injector sets the RootFragment fields first, then the show adapter and
 * a presenter. Each presenter is made through its factory with constructor dependencies, then gets
 * its shared presenter fields by member injection before it reaches the fragment.
 */
package cat.ccma.news.internal.di.component;

import androidx.fragment.app.Fragment;

import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.show.interactor.GetShowRadioUseCase;
import cat.ccma.news.domain.show.interactor.GetShowTvUseCase;
import cat.ccma.news.domain.show.interactor.LoadMoreAudioVideosUseCase;
import cat.ccma.news.domain.show.interactor.LoadMoreClipsUseCase;
import cat.ccma.news.domain.show.interactor.LoadMoreClipsUseCase_Factory;
import cat.ccma.news.domain.show.interactor.LoadMoreFullProgramsUseCase;
import cat.ccma.news.domain.show.interactor.LoadMoreFullProgramsUseCase_Factory;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.internal.di.module.DetailFragmentModule;
import cat.ccma.news.internal.di.module.FragmentModule;
import cat.ccma.news.internal.di.module.FragmentModule_FragmentFactory;
import cat.ccma.news.model.mapper.HomeItemModelMapper;
import cat.ccma.news.model.mapper.HomeItemModelMapper_Factory;
import cat.ccma.news.model.mapper.ShowItemModelMapper;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.presenter.Presenter_MembersInjector;
import cat.ccma.news.presenter.ShowRadioPresenter;
import cat.ccma.news.presenter.ShowRadioPresenter_Factory;
import cat.ccma.news.presenter.ShowTvPresenter;
import cat.ccma.news.presenter.ShowTvPresenter_Factory;
import cat.ccma.news.view.adapter.ShowAdapter;
import cat.ccma.news.view.fragment.RootFragment;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;
import cat.ccma.news.view.fragment.show.ShowFragment_MembersInjector;
import cat.ccma.news.view.fragment.show.ShowRadioFragment;
import cat.ccma.news.view.fragment.show.ShowRadioFragment_MembersInjector;
import cat.ccma.news.view.fragment.show.ShowTvFragment;
import cat.ccma.news.view.fragment.show.ShowTvFragment_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerDetailFragmentComponent implements DetailFragmentComponent {
  /**
   * Source of all app-wide services. Every read is wrapped in Preconditions.checkNotNull, so a
   * null from the parent component throws a NullPointerException with the given message while a
   * fragment is being injected, not later when the fragment uses the value.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Assigned once in initialize. Because it is wrapped in DoubleCheck, the module's fragment is
   * produced at most once per component instance.
   */
  private Provider<Fragment> fragmentProvider;

  /**
   * Reached only through Builder.build, which has already rejected a missing module or parent
   * component. Neither argument can be null here.
   */
  private DaggerDetailFragmentComponent(FragmentModule fragmentModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(fragmentModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FragmentModule fragmentModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck.provider defers the module call until the first get(), then caches the result.
    // Later calls, from any thread, return that same Fragment.
    this.fragmentProvider = DoubleCheck.provider(FragmentModule_FragmentFactory.create(fragmentModuleParam));
  }

  @CanIgnoreReturnValue
  private RootFragment injectRootFragment(RootFragment rootFragment) {
    // A plain RootFragment gets only these two fields: the UI helper and the analytics helper from
    // the parent component.
    RootFragment_MembersInjector.injectUiUtil(rootFragment, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(rootFragment, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    return rootFragment;
  }

  @CanIgnoreReturnValue
  private ShowRadioFragment injectShowRadioFragment(ShowRadioFragment showRadioFragment) {
    // The RootFragment injector accepts a ShowRadioFragment, so the base fields are set the same
    // way as for a plain RootFragment before the show-specific ones.
    RootFragment_MembersInjector.injectUiUtil(showRadioFragment, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(showRadioFragment, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    // A new ShowAdapter is made on every injection, so no two injected fragments share an adapter.
    ShowFragment_MembersInjector.injectAdapter(showRadioFragment, new ShowAdapter());
    // getShowRadioPresenter builds a whole presenter graph on each call: two use cases, two
    // mappers, a navigator and three more use cases for the fields. Each fragment therefore owns
    // its presenter outright.
    ShowRadioFragment_MembersInjector.injectPresenter(showRadioFragment, getShowRadioPresenter());
    return showRadioFragment;
  }

  @CanIgnoreReturnValue
  private ShowTvFragment injectShowTvFragment(ShowTvFragment showTvFragment) {
    RootFragment_MembersInjector.injectUiUtil(showTvFragment, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(showTvFragment, Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    // Same adapter rule as the radio fragment: one new ShowAdapter per injected TV fragment.
    ShowFragment_MembersInjector.injectAdapter(showTvFragment, new ShowAdapter());
    // The TV presenter graph is also rebuilt per call, including its clip and full-program paging
    // use cases.
    ShowTvFragment_MembersInjector.injectPresenter(showTvFragment, getShowTvPresenter());
    return showTvFragment;
  }

  @CanIgnoreReturnValue
  private ShowRadioPresenter injectShowRadioPresenter(ShowRadioPresenter showRadioPresenter) {
    // Presenter_MembersInjector sets the fields shared by every presenter. These are separate from
    // the constructor arguments already passed by ShowRadioPresenter_Factory.
    Presenter_MembersInjector.injectPreferencesUtil(showRadioPresenter, Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectGetVideoItemUseCase(showRadioPresenter, getGetVideoItemUseCase());
    Presenter_MembersInjector.injectGetUrlUseCase(showRadioPresenter, getGetUrlUseCase());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(showRadioPresenter, getGetApiCatalogueUseCase());
    Presenter_MembersInjector.injectUiUtil(showRadioPresenter, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    // getNavigator returns a new Navigator each time, so this presenter's navigator is not shared
    // with any other presenter.
    Presenter_MembersInjector.injectNavigator(showRadioPresenter, getNavigator());
    Presenter_MembersInjector.injectPresenterUtil(showRadioPresenter, Preconditions.checkNotNull(applicationComponent.presenterUtil(), "Cannot return null from a non-@Nullable component method"));
    return showRadioPresenter;
  }

  @CanIgnoreReturnValue
  private ShowTvPresenter injectShowTvPresenter(ShowTvPresenter showTvPresenter) {
    // Same seven presenter fields in the same order as the radio presenter. Only the concrete
    // presenter type differs.
    Presenter_MembersInjector.injectPreferencesUtil(showTvPresenter, Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectGetVideoItemUseCase(showTvPresenter, getGetVideoItemUseCase());
    Presenter_MembersInjector.injectGetUrlUseCase(showTvPresenter, getGetUrlUseCase());
    Presenter_MembersInjector.injectGetApiCatalogueUseCase(showTvPresenter, getGetApiCatalogueUseCase());
    Presenter_MembersInjector.injectUiUtil(showTvPresenter, Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    Presenter_MembersInjector.injectNavigator(showTvPresenter, getNavigator());
    Presenter_MembersInjector.injectPresenterUtil(showTvPresenter, Preconditions.checkNotNull(applicationComponent.presenterUtil(), "Cannot return null from a non-@Nullable component method"));
    return showTvPresenter;
  }

  private GetApiCatalogueUseCase getGetApiCatalogueUseCase() {
    // Every use case built in this class gets the same thread executor and post-execution thread
    // from the parent component, plus one or more repositories. Each getter builds a new instance
    // on every call.
    return new GetApiCatalogueUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetUrlUseCase getGetUrlUseCase() {
    // Same three dependencies as the catalogue use case, but a separate object each time it is
    // requested.
    return new GetUrlUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetVideoItemUseCase getGetVideoItemUseCase() {
    // The one use case here that also needs the video details repository, alongside the API
    // catalogue repository.
    return new GetVideoItemUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.videoDetailsDataRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private Navigator getNavigator() {
    // The Navigator gets the preferences helper and the analytics helper straight from the parent
    // component.
    return new Navigator(Preconditions.checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private HomeItemModelMapper getHomeItemModelMapper() {
    // Made through the mapper's factory with only the UI helper. Each call gives a new mapper. For
    // example, one getShowRadioPresenter call reaches this method twice: once inside
    // getShowItemModelMapper and once directly, giving two separate HomeItemModelMapper instances.
    return HomeItemModelMapper_Factory.newInstance(Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
  }

  private LoadMoreAudioVideosUseCase getLoadMoreAudioVideosUseCase() {
    // Paging use case for the radio show. It reads the program detail repository as well as the
    // catalogue repository.
    return new LoadMoreAudioVideosUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.programDetailRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private ShowItemModelMapper getShowItemModelMapper() {
    // This ShowItemModelMapper holds its own HomeItemModelMapper, built by the call above. It is
    // not the one passed to the presenter beside it.
    return new ShowItemModelMapper(Preconditions.checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"), getHomeItemModelMapper());
  }

  private ShowRadioPresenter getShowRadioPresenter() {
    // Factory arguments are positional: show use case, load-more audio/video use case, show
    // mapper, then home mapper. Swapping two same-typed arguments would still compile. Member
    // injection runs on the new presenter before it is returned.
    return injectShowRadioPresenter(ShowRadioPresenter_Factory.newInstance(getGetShowRadioUseCase(), getLoadMoreAudioVideosUseCase(), getShowItemModelMapper(), getHomeItemModelMapper()));
  }

  private GetShowRadioUseCase getGetShowRadioUseCase() {
    // Radio and TV show use cases take the same four dependencies. Only the class built differs.
    return new GetShowRadioUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.programDetailRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private GetShowTvUseCase getGetShowTvUseCase() {
    return new GetShowTvUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.programDetailRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private LoadMoreClipsUseCase getLoadMoreClipsUseCase() {
    // Built through its factory's newInstance rather than a direct constructor. It is still a new
    // instance on each call.
    return LoadMoreClipsUseCase_Factory.newInstance(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.programDetailRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private LoadMoreFullProgramsUseCase getLoadMoreFullProgramsUseCase() {
    return LoadMoreFullProgramsUseCase_Factory.newInstance(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.programDetailRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private ShowTvPresenter getShowTvPresenter() {
    // Six constructor arguments in factory order. GetVideoItemUseCase is passed here and then
    // built again for the presenter's field in injectShowTvPresenter, so the presenter holds two
    // separately built instances.
    return injectShowTvPresenter(ShowTvPresenter_Factory.newInstance(getGetShowTvUseCase(), getGetVideoItemUseCase(), getLoadMoreClipsUseCase(), getLoadMoreFullProgramsUseCase(), getShowItemModelMapper(), getHomeItemModelMapper()));
  }

  @Override
  public Fragment fragment() {
    // Returns the same cached Fragment on every call, because fragmentProvider is a DoubleCheck.
    return fragmentProvider.get();
  }

  @Override
  public void inject(RootFragment rootFragment) {
    // Overloads are chosen by static type. A ShowRadioFragment or ShowTvFragment passed here as a
    // RootFragment would get only the two base fields, not its adapter or presenter.
    injectRootFragment(rootFragment);
  }

  @Override
  public void inject(ShowRadioFragment showRadioFragment) {
    injectShowRadioFragment(showRadioFragment);
  }

  @Override
  public void inject(ShowTvFragment showTvFragment) {
    injectShowTvFragment(showTvFragment);
  }

  /**
   * Both setters reject null at once. build() then checks that each one was called at least once,
   * and a later call replaces the earlier value.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder detailFragmentModule(DetailFragmentModule dummy) {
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

    public DetailFragmentComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the missing class when its
      // setter was never called. The component is only built when both are present.
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerDetailFragmentComponent(fragmentModule, applicationComponent);
    }
  }
}
