/*
 * Builds GetVideoItemUseCase objects from four javax.inject providers, for the thread executor,
 * the post-execution thread and the two repositories the use case checks in its constructor.
 * create wraps the providers, get resolves them and constructs a use case, and newInstance
 * constructs one from ready values. Each get call returns a new instance whose execute inputs
 * start unset.
 */
package cat.ccma.news.domain.videodetails.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;

import javax.inject.Provider;

/**
 * Raw Provider implementation; get narrows the result to GetVideoItemUseCase through a covariant
 * return type.
 */
public final class GetVideoItemUseCase_Factory implements Provider {
    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

    private final Provider<AudioVideoItemDetailsRepository> audioVideoItemDetailsRepositoryProvider;

    /**
     * Stores the providers without calling them, so no dependency is resolved while the factory is
     * built.
     */
    public GetVideoItemUseCase_Factory(final Provider<ThreadExecutor> threadExecutorProvider,
            final Provider<PostExecutionThread> postExecutionThreadProvider,
            final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
            final Provider<AudioVideoItemDetailsRepository> audioVideoItemDetailsRepositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
        this.audioVideoItemDetailsRepositoryProvider = audioVideoItemDetailsRepositoryProvider;
    }

    public static GetVideoItemUseCase_Factory create(
            final Provider<ThreadExecutor> threadExecutorProvider,
            final Provider<PostExecutionThread> postExecutionThreadProvider,
            final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
            final Provider<AudioVideoItemDetailsRepository> audioVideoItemDetailsRepositoryProvider) {
        return new GetVideoItemUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, audioVideoItemDetailsRepositoryProvider);
    }

    /**
     * Bypasses the providers, but the use case constructor still runs checkRepository on both
     * repositories.
     */
    public static GetVideoItemUseCase newInstance(final ThreadExecutor threadExecutor,
            final PostExecutionThread postExecutionThread,
            final ApiCatalogueRepository apiCatalogueRepository,
            final AudioVideoItemDetailsRepository audioVideoItemDetailsRepository) {
        return new GetVideoItemUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, audioVideoItemDetailsRepository);
    }

    @Override
    public GetVideoItemUseCase get() {
        // Each call resolves all four providers once and builds a separate use case. This matters
        // because GetVideoItemUseCase keeps per-call inputs in mutable fields.
        return new GetVideoItemUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get(), audioVideoItemDetailsRepositoryProvider.get());
    }
}
