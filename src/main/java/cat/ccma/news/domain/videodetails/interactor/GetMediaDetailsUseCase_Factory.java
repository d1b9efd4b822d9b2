package cat.ccma.news.domain.videodetails.interactor;

import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.videodetails.repository.AudioVideoItemDetailsRepository;
import cat.ccma.news.domain.videodetails.repository.ParentVideoClipRepository;

import ic.a_2;

/**
 * Builds GetMediaDetailsUseCase from five held fields. Nothing is cached, so every get() call
 * yields a separate use case.
 */
public final class GetMediaDetailsUseCase_Factory implements a_2 {
    private final a_2<ThreadExecutor> threadExecutorProvider;

    private final a_2<PostExecutionThread> postExecutionThreadProvider;

    private final a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider;

    private final a_2<AudioVideoItemDetailsRepository> audioVideoItemDetailsRepositoryProvider;

    private final a_2<ParentVideoClipRepository> parentVideoClipRepositoryProvider;

    /**
     * The five fields are only stored here. None of them is read until get() runs.
     */
    public GetMediaDetailsUseCase_Factory(final a_2<ThreadExecutor> threadExecutorProvider,
            final a_2<PostExecutionThread> postExecutionThreadProvider,
            final a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
            final a_2<AudioVideoItemDetailsRepository> audioVideoItemDetailsRepositoryProvider,
            final a_2<ParentVideoClipRepository> parentVideoClipRepositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.postExecutionThreadProvider = postExecutionThreadProvider;
        this.apiCatalogueRepositoryProvider = apiCatalogueRepositoryProvider;
        this.audioVideoItemDetailsRepositoryProvider = audioVideoItemDetailsRepositoryProvider;
        this.parentVideoClipRepositoryProvider = parentVideoClipRepositoryProvider;
    }

    /**
     * Same result as the constructor. The arguments go through in the same order.
     */
    public static GetMediaDetailsUseCase_Factory create(
            final a_2<ThreadExecutor> threadExecutorProvider,
            final a_2<PostExecutionThread> postExecutionThreadProvider,
            final a_2<ApiCatalogueRepository> apiCatalogueRepositoryProvider,
            final a_2<AudioVideoItemDetailsRepository> audioVideoItemDetailsRepositoryProvider,
            final a_2<ParentVideoClipRepository> parentVideoClipRepositoryProvider) {
        return new GetMediaDetailsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, apiCatalogueRepositoryProvider, audioVideoItemDetailsRepositoryProvider, parentVideoClipRepositoryProvider);
    }

    /**
     * Skips the held fields and hands the five dependencies straight to the use case constructor,
     * in its parameter order.
     */
    public static GetMediaDetailsUseCase newInstance(final ThreadExecutor threadExecutor,
            final PostExecutionThread postExecutionThread,
            final ApiCatalogueRepository apiCatalogueRepository,
            final AudioVideoItemDetailsRepository audioVideoItemDetailsRepository,
            final ParentVideoClipRepository parentVideoClipRepository) {
        return new GetMediaDetailsUseCase(threadExecutor, postExecutionThread, apiCatalogueRepository, audioVideoItemDetailsRepository, parentVideoClipRepository);
    }

    /**
     * Calls get() on every field anew, in constructor-argument order. Whatever each field returns
     * at that moment goes into this instance.
     */
    @Override
    public GetMediaDetailsUseCase get() {
        return new GetMediaDetailsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), apiCatalogueRepositoryProvider.get(), audioVideoItemDetailsRepositoryProvider.get(), parentVideoClipRepositoryProvider.get());
    }
}
