/*
 * Builds GetMediaDetailsUseCase objects from five javax.inject providers. create wraps the
 * providers in a factory, get resolves each provider and passes the results to the use case
 * constructor, and newInstance does the same from values already in hand. The factory keeps only
 * the providers and resolves nothing until get is called, so each get call yields a new use case.
 */
package cat.ccma.news.domain.videodetails.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;
import cat.ccma.news.domain.videodetails.repository.ParentVideoClipRepository;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, and get narrows the return type to GetMediaDetailsUseCase
 * through a covariant override.
 */
public final class GetMediaDetailsUseCase_Factory implements Provider {
    /**
     * The five provider fields are set once in the constructor and read only in get.
     */
    private final Provider<ThreadExecutor> threadExecutorProvider;

    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    private final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

    private final Provider<AudioVideoItemDetailsRepository> audioVideoItemDetailsRepositoryProvider;

    private final Provider<ParentVideoClipRepository> parentVideoClipRepositoryProvider;

    public GetMediaDetailsUseCase_Factory(final Provider<ThreadExecutor> threadExecutorProvider,
            final Provider<PostExecutionThread> postExecutionThreadProvider,
            final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
            final Provider<AudioVideoItemDetailsRepository> audioVideoItemDetailsRepositoryProvider,
            final Provider<ParentVideoClipRepository> parentVideoClipRepositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
        this.audioVideoItemDetailsRepositoryProvider = audioVideoItemDetailsRepositoryProvider;
        this.parentVideoClipRepositoryProvider = parentVideoClipRepositoryProvider;
    }

    /**
     * Static entry point that only forwards to the constructor and adds no checks on the
     * providers.
     */
    public static GetMediaDetailsUseCase_Factory create(
            final Provider<ThreadExecutor> threadExecutorProvider,
            final Provider<PostExecutionThread> postExecutionThreadProvider,
            final Provider<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
            final Provider<AudioVideoItemDetailsRepository> audioVideoItemDetailsRepositoryProvider,
            final Provider<ParentVideoClipRepository> parentVideoClipRepositoryProvider) {
        return new GetMediaDetailsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, audioVideoItemDetailsRepositoryProvider, parentVideoClipRepositoryProvider);
    }

    /**
     * Skips the providers entirely, for callers that already hold the five dependencies; arguments
     * are passed through in the same order the constructor takes them.
     */
    public static GetMediaDetailsUseCase newInstance(final ThreadExecutor threadExecutor,
            final PostExecutionThread postExecutionThread,
            final ApiCatalogueRepository apiCatalogueRepository,
            final AudioVideoItemDetailsRepository audioVideoItemDetailsRepository,
            final ParentVideoClipRepository parentVideoClipRepository) {
        return new GetMediaDetailsUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, audioVideoItemDetailsRepository, parentVideoClipRepository);
    }

    @Override
    public GetMediaDetailsUseCase get() {
        // Calls get on every provider once per call, in constructor parameter order, so whether
        // dependencies are shared across use cases depends on those providers, not on this
        // factory.
        return new GetMediaDetailsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get(), audioVideoItemDetailsRepositoryProvider.get(), parentVideoClipRepositoryProvider.get());
    }
}
