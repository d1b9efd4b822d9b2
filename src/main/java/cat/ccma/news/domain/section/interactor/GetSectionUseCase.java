/*
 * Builds one section's content by resolving three service names through the API catalogue and
 * fetching news, audio and video lists from the section repository. execute stores the three names
 * in fields and then hands the subscriber to the base Interactor. buildUseCaseObservable reads
 * those fields and turns each ServiceDefinition into a RestService that supplies base URL, path
 * and parameters. It then zips the three lists into one SectionItem, and only the news list passes
 * through InteractorUtil first.
 */
package cat.ccma.news.domain.section.interactor;

import cat.ccma.news.domain.apidefinition.model.ServiceDefinition;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.executor.PostExecutionThread;
import cat.ccma.news.domain.executor.ThreadExecutor;
import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.interactor.Interactor;
import cat.ccma.news.domain.section.model.SectionItem;
import cat.ccma.news.domain.section.repository.SectionRepository;
import cat.ccma.news.domain.util.InteractorUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func3;

public class GetSectionUseCase extends Interactor {

    private final SectionRepository sectionRepository;

    private final ApiCatalogueRepository apiCatalogueRepository;

    /**
     * The three names below are set only by execute and read inside buildUseCaseObservable, so
     * they are null until execute has run.
     */
    private String newsServiceName;

    private String audiosServiceName;

    private String videosServiceName;

    public GetSectionUseCase(ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread,
                             ApiCatalogueRepository apiCatalogueRepository,
                             SectionRepository sectionRepository) {
        super(threadExecutor, postExecutionThread);
        this.apiCatalogueRepository = apiCatalogueRepository;
        this.sectionRepository = sectionRepository;
    }

    /**
     * Each of the three streams starts only with a catalogue lookup by name, so one section load
     * makes three catalogue lookups and three repository calls.
     */
    @Override protected Observable buildUseCaseObservable() {

        Observable<List<HomeItem>> news = apiCatalogueRepository.getServiceByName(this
                .newsServiceName).flatMap(new Func1<ServiceDefinition, Observable<List<HomeItem>>>() {

            @Override public Observable<List<HomeItem>> call(ServiceDefinition serviceDefinition) {
                // RestService splits the definition into the base URL, path and parameter map that
                // every repository call here takes.
                RestService restService = new RestService(serviceDefinition);

                return sectionRepository.getSectionNewsItems(restService.getBaseUrl(),
                        restService.getUrl(), restService.getParams()).doOnNext(items -> {
                    InteractorUtil.addRobaplanesItem(items, 2);
                    InteractorUtil.addDoubleRobaplanesAtTheEnd(items);
                });
            }
        });

        Observable<List<HomeItem>> audios = apiCatalogueRepository.getServiceByName(
                this.audiosServiceName).flatMap(new Func1<ServiceDefinition, Observable<List<HomeItem>>>() {
                    @Override public Observable<List<HomeItem>> call(ServiceDefinition serviceDefinition) {
                        RestService restService = new RestService(serviceDefinition);

                        return sectionRepository.getSectionAudiosItems(restService.getBaseUrl(),
                                restService.getUrl(), restService.getParams());
                    }
                });

        Observable<List<HomeItem>> videos = apiCatalogueRepository.getServiceByName(
                this.videosServiceName).flatMap(new Func1<ServiceDefinition, Observable<List<HomeItem>>>() {
                    @Override public Observable<List<HomeItem>> call(ServiceDefinition serviceDefinition) {
                        RestService restService = new RestService(serviceDefinition);

                        return sectionRepository.getSectionVideosItems(restService.getBaseUrl(),
                                restService.getUrl(), restService.getParams());
                    }
                });

        // zip waits for one list from each stream and pairs them by emission order. If any stream
        // errors, the result errors. If any completes without emitting, no SectionItem is emitted.
        return Observable.zip(news, audios, videos, new Func3<List<HomeItem>, List<HomeItem>, List<HomeItem>, SectionItem>() {
            @Override
            public SectionItem call(List<HomeItem> newsItems, List<HomeItem> audiosItems, List<HomeItem> videosItems) {
                return new SectionItem(newsItems, audiosItems, videosItems);
            }
        });
    }

    /**
     * The names must be stored before super.execute, because buildUseCaseObservable reads these
     * fields when the stream is built. Calling execute again on the same instance overwrites them.
     */
    public void execute(final String newsServiceName,
                         final String audiosServiceName,
                         final String videosServiceName,
                        Subscriber UseCaseSubscriber) {
        this.newsServiceName = newsServiceName;
        this.audiosServiceName = audiosServiceName;
        this.videosServiceName = videosServiceName;
        super.execute(UseCaseSubscriber);
    }
}
