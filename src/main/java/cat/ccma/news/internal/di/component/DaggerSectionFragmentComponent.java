/*
 * Wires up everything a SectionFragment needs, using Dagger with an ApplicationComponent as the
 * source of shared objects. The Builder collects the ApplicationComponent, and the constructor
 * runs initialize to build a chain of Provider objects. Providers backed by the application
 * component call the matching accessor on each get() and reject null; the use cases, mapper and
 * navigator come from their factories, fed by those providers. inject then fills the fragment's
 * fields. Only the presenter provider is wrapped in DoubleCheck, so every injection through one
 * component receives the same presenter. applicationComponent(...) must be called before build().
 */
package cat.ccma.news.internal.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetApiCatalogueUseCase_Factory;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase_Factory;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.section.interactor.GetSectionUseCase;
import cat.ccma.news.domain.section.interactor.GetSectionUseCase_Factory;
import cat.ccma.news.domain.section.repository.SectionRepository;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetVideoItemUseCase_Factory;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;
import cat.ccma.news.internal.di.module.FragmentModule;
import cat.ccma.news.internal.di.module.SectionFragmentModule;
import cat.ccma.news.model.mapper.HomeItemModelMapper;
import cat.ccma.news.model.mapper.HomeItemModelMapper_Factory;
import cat.ccma.news.navigation.Navigator;
import cat.ccma.news.navigation.Navigator_Factory;
import cat.ccma.news.presenter.SectionFragmentPresenter;
import cat.ccma.news.presenter.SectionFragmentPresenter_Factory;
import cat.ccma.news.util.PresenterUtil;
import cat.ccma.news.util.UiUtil;
import cat.ccma.news.util.analytics.AdobeSiteCatalystHelper;
import cat.ccma.news.view.adapter.HomeAdapter_Factory;
import cat.ccma.news.view.fragment.RootFragment_MembersInjector;
import cat.ccma.news.view.fragment.SectionFragment;
import cat.ccma.news.view.fragment.SectionFragment_MembersInjector;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The constructor is private, so instances come only from Builder.build(), which guarantees a
 * non-null ApplicationComponent.
 */
public final class DaggerSectionFragmentComponent implements SectionFragmentComponent {
  /**
   * Kept beyond initialize because injectSectionFragment reads uiUtil() and
   * adobeSiteCatalystHelper() straight from it rather than through the provider fields.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Each provider field is assigned once, inside initialize during construction. Later initialize
   * steps pass these fields to factories, so each one must already be assigned when it is handed
   * on.
   */
  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

  private Provider<SectionRepository> sectionRepositoryProvider;

  private Provider<GetSectionUseCase> getSectionUseCaseProvider;

  private Provider<UiUtil> uiUtilProvider;

  private Provider<HomeItemModelMapper> homeItemModelMapperProvider;

  private Provider<PreferencesUtil> preferencesUtilProvider;

  private Provider<AudioVideoItemDetailsRepository> videoDetailsDataRepositoryProvider;

  private Provider<GetVideoItemUseCase> getVideoItemUseCaseProvider;

  private Provider<GetUrlUseCase> getUrlUseCaseProvider;

  private Provider<GetApiCatalogueUseCase> getApiCatalogueUseCaseProvider;

  private Provider<AdobeSiteCatalystHelper> adobeSiteCatalystHelperProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<PresenterUtil> presenterUtilProvider;

  /**
   * The only provider field read after construction, by injectSectionFragment on every inject
   * call.
   */
  private Provider<SectionFragmentPresenter> sectionFragmentPresenterProvider;

  /**
   * The field is stored before initialize runs, although initialize itself works only from the
   * parameter.
   */
  private DaggerSectionFragmentComponent(ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each factory create call captures the current values of the fields passed to
   * it, so a provider must be assigned before any factory that takes it. A field still null at
   * that moment would stay null inside that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationComponent applicationComponentParam) {
    this.threadExecutorProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_threadExecutor(
            applicationComponentParam);
    this.postExecutionThreadProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_postExecutionThread(
            applicationComponentParam);
    this.apiCatalogueRepositoryProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_apiCatalogueRepository(
            applicationComponentParam);
    this.sectionRepositoryProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_sectionRepository(
            applicationComponentParam);
    // The four dependency providers are handed over rather than resolved, so the repositories are
    // only fetched when a GetSectionUseCase is requested.
    this.getSectionUseCaseProvider =
        GetSectionUseCase_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            apiCatalogueRepositoryProvider,
            sectionRepositoryProvider);
    this.uiUtilProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_uiUtil(
            applicationComponentParam);
    // The mapper depends only on uiUtilProvider, which is why that provider is assigned just
    // above.
    this.homeItemModelMapperProvider = HomeItemModelMapper_Factory.create(uiUtilProvider);
    this.preferencesUtilProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_preferencesUtil(
            applicationComponentParam);
    this.videoDetailsDataRepositoryProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_videoDetailsDataRepository(
            applicationComponentParam);
    // Reuses the same thread, post-execution and API catalogue providers as the section use case,
    // adding only the video details repository.
    this.getVideoItemUseCaseProvider =
        GetVideoItemUseCase_Factory.create(
            threadExecutorProvider,
            postExecutionThreadProvider,
            apiCatalogueRepositoryProvider,
            videoDetailsDataRepositoryProvider);
    // This use case and the catalogue use case below take the same three providers and nothing
    // else.
    this.getUrlUseCaseProvider =
        GetUrlUseCase_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.getApiCatalogueUseCaseProvider =
        GetApiCatalogueUseCase_Factory.create(
            threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider);
    this.adobeSiteCatalystHelperProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_adobeSiteCatalystHelper(
            applicationComponentParam);
    // Navigator depends on preferencesUtilProvider and adobeSiteCatalystHelperProvider, so both
    // are assigned above this line.
    this.navigatorProvider =
        Navigator_Factory.create(preferencesUtilProvider, adobeSiteCatalystHelperProvider);
    this.presenterUtilProvider =
        new cat_ccma_news_internal_di_component_ApplicationComponent_presenterUtil(
            applicationComponentParam);
    // DoubleCheck caches the first result. The first get() runs the presenter factory with all
    // nine providers, and later get() calls return that instance. For example, injecting two
    // fragments through one component gives both the same presenter, while two separate components
    // give two presenters.
    this.sectionFragmentPresenterProvider =
        DoubleCheck.provider(
            SectionFragmentPresenter_Factory.create(
                getSectionUseCaseProvider,
                homeItemModelMapperProvider,
                preferencesUtilProvider,
                getVideoItemUseCaseProvider,
                getUrlUseCaseProvider,
                getApiCatalogueUseCaseProvider,
                uiUtilProvider,
                navigatorProvider,
                presenterUtilProvider));
  }

  /**
   * Fills the RootFragment fields first, then the SectionFragment ones. A null from either
   * application component accessor makes checkNotNull throw a NullPointerException with the given
   * message before the presenter is built.
   */
  @CanIgnoreReturnValue
  private SectionFragment injectSectionFragment(SectionFragment instance) {
    RootFragment_MembersInjector.injectUiUtil(
        instance,
        checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method"));
    RootFragment_MembersInjector.injectAdobeSiteCatalystHelper(
        instance,
        checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method"));
    // The presenter comes from the DoubleCheck provider, so it is shared across injections on this
    // component.
    SectionFragment_MembersInjector.injectPresenter(instance, sectionFragmentPresenterProvider.get());
    // The adapter is not cached: each injection asks HomeAdapter_Factory for a new instance.
    SectionFragment_MembersInjector.injectAdapter(instance, HomeAdapter_Factory.newInstance());
    return instance;
  }

  /**
   * Public entry point; the returned instance is discarded because the fragment is filled in
   * place.
   */
  @Override
  public void inject(SectionFragment sectionFragment) {
    injectSectionFragment(sectionFragment);
  }

  /**
   * Holds only the ApplicationComponent. Module arguments are accepted but never stored.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Only rejects null and then discards the module. A non-null module changes nothing in the
     * built graph, while null throws a NullPointerException.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Same behaviour as fragmentModule: the argument is null-checked and ignored.
     */
    @Deprecated
    public Builder sectionFragmentModule(SectionFragmentModule sectionFragmentModule) {
      checkNotNull(sectionFragmentModule);
      return this;
    }

    /**
     * Null is rejected here at once instead of at build time. Calling it again replaces the
     * earlier component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws an IllegalStateException if applicationComponent(...) was
     * never called, so no component is built without its parent.
     */
    public SectionFragmentComponent build() {
      checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSectionFragmentComponent(applicationComponent);
    }
  }

  /**
   * Each adapter class below forwards get() to one ApplicationComponent accessor on every call,
   * without caching. A null result raises a NullPointerException rather than reaching a factory.
   * This one feeds all four use case factories.
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_threadExecutor
      implements Provider<ThreadExecutor> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_threadExecutor(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ThreadExecutor get() {
      return checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also shared by all four use case factories, alongside the thread executor provider.
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_postExecutionThread
      implements Provider<PostExecutionThread> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_postExecutionThread(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PostExecutionThread get() {
      return checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by all four use cases, so every one of them can reach the API catalogue repository.
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_apiCatalogueRepository
      implements Provider<ApiCatalogueRepository> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_apiCatalogueRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiCatalogueRepository get() {
      return checkNotNull(applicationComponent.apiCatalogueRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by GetSectionUseCase_Factory.
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_sectionRepository
      implements Provider<SectionRepository> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_sectionRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SectionRepository get() {
      return checkNotNull(applicationComponent.sectionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both the mapper and the presenter. injectSectionFragment bypasses this class and calls
   * applicationComponent.uiUtil() itself.
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_uiUtil
      implements Provider<UiUtil> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_uiUtil(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UiUtil get() {
      return checkNotNull(applicationComponent.uiUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to both Navigator_Factory and the presenter factory.
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_preferencesUtil
      implements Provider<PreferencesUtil> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_preferencesUtil(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferencesUtil get() {
      return checkNotNull(applicationComponent.preferencesUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by GetVideoItemUseCase_Factory, under the field name
   * videoDetailsDataRepositoryProvider.
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_videoDetailsDataRepository
      implements Provider<AudioVideoItemDetailsRepository> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_videoDetailsDataRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AudioVideoItemDetailsRepository get() {
      return checkNotNull(applicationComponent.videoDetailsDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only Navigator_Factory. The fragment's own helper is fetched directly in
   * injectSectionFragment.
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_adobeSiteCatalystHelper
      implements Provider<AdobeSiteCatalystHelper> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_adobeSiteCatalystHelper(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AdobeSiteCatalystHelper get() {
      return checkNotNull(applicationComponent.adobeSiteCatalystHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the presenter factory, as its last argument.
   */
  private static class cat_ccma_news_internal_di_component_ApplicationComponent_presenterUtil
      implements Provider<PresenterUtil> {
    private final ApplicationComponent applicationComponent;

    cat_ccma_news_internal_di_component_ApplicationComponent_presenterUtil(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PresenterUtil get() {
      return checkNotNull(applicationComponent.presenterUtil(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
