/*
 * Runs the content use cases end to end and checks the models they deliver: on-demand lists,
 * sections, news detail, popular and breaking news, search, weather, the drawer menu, media
 * details and TV and radio shows. Each test wires a use case by hand from a mapper, a cloud data
 * store and a repository, through constructors or the generated factories' newInstance. Every use
 * case shares the EXECUTOR and UI pair from Jobs and the catalogue that setUp loads. Jobs.value
 * takes a lambda that passes its subscriber to execute, and returns the value the test then
 * checks. Lists are compared through ids(), so item order counts and entries with a null id are
 * skipped.
 */
package cat.ccma.news.domain;

import static cat.ccma.news.Jobs.EXECUTOR;
import static cat.ccma.news.Jobs.UI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cat.ccma.news.Jobs;
import cat.ccma.news.data.base.mapper.BaseResponseDtoMapper;
import cat.ccma.news.data.base.mapper.BaseResponseSingleDtoMapper_Factory;
import cat.ccma.news.data.base.mapper.PaginationDtoMapper;
import cat.ccma.news.data.home.entity.mapper.HomeItemDtoMapper;
import cat.ccma.news.data.home.repository.HomeDataRepository;
import cat.ccma.news.data.home.repository.datasource.cloud.CloudHomeDataStore;
import cat.ccma.news.data.live.repository.BreakingNewsDataRepository;
import cat.ccma.news.data.live.repository.datasource.cloud.CloudBreakingNewsDataStore;
import cat.ccma.news.data.menu.entity.mapper.ChildMenuResponseDtoMapper;
import cat.ccma.news.data.menu.repository.ChildMenuItemDataRepository;
import cat.ccma.news.data.menu.repository.datasource.cloud.CloudMenuItemDataStore;
import cat.ccma.news.data.news.repository.datasource.NewsDataRepository;
import cat.ccma.news.data.news.repository.datasource.PopularNewsDataRepository;
import cat.ccma.news.data.news.repository.datasource.cloud.CloudNewsDataStore;
import cat.ccma.news.data.news.repository.datasource.cloud.CloudPopularNewsDataStore;
import cat.ccma.news.data.search.entity.mapper.SearchItemDtoMapper;
import cat.ccma.news.data.search.repository.datasource.SearchDataRepository;
import cat.ccma.news.data.search.repository.datasource.cloud.CloudSearchDataStore;
import cat.ccma.news.data.section.datasource.cloud.CloudSectionDataStore_Factory;
import cat.ccma.news.data.section.repository.SectionDataRepository_Factory;
import cat.ccma.news.data.show.repository.ShowDataRepository_Factory;
import cat.ccma.news.data.show.repository.datasource.cloud.CloudShowDataStore_Factory;
import cat.ccma.news.data.videoDetails.entity.mapper.HomeItemsDtoMapper;
import cat.ccma.news.data.videoDetails.entity.mapper.ParentClipDtoMapper;
import cat.ccma.news.data.videoDetails.entity.mapper.VideoDetailsDtoMapper;
import cat.ccma.news.data.videoDetails.repository.AudioVideoDetailsDataRepository;
import cat.ccma.news.data.videoDetails.repository.datasource.cloud.CloudParentVideoClipDetailsDataStore_Factory;
import cat.ccma.news.data.videoDetails.repository.datasource.cloud.CloudVideoDetailsDataStore;
import cat.ccma.news.data.videoDetails.repository.datasource.cloud.ParentVideoClipDataRepository_Factory;
import cat.ccma.news.data.weather.repository.datasource.WeatherDataRepository;
import cat.ccma.news.data.weather.repository.datasource.cloud.CloudWeatherDataStore;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.home.interactor.GetOnDemandItemsUseCase;
import cat.ccma.news.domain.home.model.HomeItem;
import cat.ccma.news.domain.live.interactor.GetBreakingNewsUseCase;
import cat.ccma.news.domain.menu.interactor.GetChildMenuItemUseCase;
import cat.ccma.news.domain.menu.model.DrawerMenu;
import cat.ccma.news.domain.news.interactor.GetNewsDetailItemUseCase;
import cat.ccma.news.domain.news.interactor.GetPopularNewsUseCase;
import cat.ccma.news.domain.news.model.NewsDetail;
import cat.ccma.news.domain.search.interactor.SearchItemsUseCase;
import cat.ccma.news.domain.search.model.SearchResponse;
import cat.ccma.news.domain.section.interactor.GetSectionUseCase;
import cat.ccma.news.domain.section.model.SectionItem;
import cat.ccma.news.domain.show.interactor.GetShowRadioUseCase;
import cat.ccma.news.domain.show.interactor.GetShowTvUseCase;
import cat.ccma.news.domain.show.interactor.LoadMoreClipsUseCase_Factory;
import cat.ccma.news.domain.show.model.ShowItem;
import cat.ccma.news.domain.show.repository.ShowRepository;
import cat.ccma.news.domain.videodetails.interactor.GetMediaDetailsPaginationUseCase;
import cat.ccma.news.domain.videodetails.interactor.GetMediaDetailsUseCase;
import cat.ccma.news.domain.videodetails.model.MediaItem;
import cat.ccma.news.domain.videodetails.model.MediaItemRequest;
import cat.ccma.news.domain.videodetails.repository.ParentVideoClipRepository;
import cat.ccma.news.domain.weather.interactor.GetWeatherUseCase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The lists, sections, news, media, shows, search, weather and menu jobs against the content stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // NewsApplication is not in the build yet
public class ContentJobsTest {

    /**
     * Replaced before each test, so every use case a test builds gets the catalogue loaded for
     * that test.
     */
    private ApiCatalogueRepository catalogue;

    @Before
    public void setUp() throws Exception {
        // Runs before every test method, so no test depends on a catalogue left over from another.
        catalogue = Jobs.catalogue();
    }

    /** The ids of the list's content items, leaving out the ad slots the use cases add. */
    private static List<String> ids(List<HomeItem> items) {
        // Keeps the list's order. For example, [slot with null id, "2002", "2006"] gives ["2002",
        // "2006"], and an empty or all-slot list gives an empty list.
        List<String> ids = new ArrayList<>();
        // Only a null id is skipped; an empty-string id would still be kept.
        for (HomeItem item : items) if (item.getId() != null) ids.add(item.getId());
        return ids;
    }

    @Test
    public void onDemandListsAndSections() {
        // The repository wraps a cloud store that maps responses with BaseResponseDtoMapper.
        GetOnDemandItemsUseCase onDemand = new GetOnDemandItemsUseCase(EXECUTOR, UI, catalogue,
                new HomeDataRepository(new CloudHomeDataStore(new BaseResponseDtoMapper())));
        // The service name goes in with the subscriber; the catalogue passed to the constructor is
        // what the use case has for resolving it.
        List<HomeItem> shows = Jobs.value(s -> onDemand.execute("N324Service_OnDemand_RadioShows2", s));
        // The assertion needs exactly these two ids in this order, so an extra or reordered item
        // fails it.
        assertEquals(List.of("511", "512"), ids(shows));

        // The generated factories' newInstance builds the section store and repository without a
        // dependency graph.
        GetSectionUseCase section = new GetSectionUseCase(EXECUTOR, UI, catalogue,
                SectionDataRepository_Factory.newInstance(CloudSectionDataStore_Factory.newInstance(new BaseResponseDtoMapper())));
        // The three service names are the news, audio and video lists, and all three results
        // arrive in one SectionItem.
        SectionItem politics = Jobs.value(s -> section.execute("N324Service_PoliticsNewsList",
                "N324Service_PoliticsAudioList", "N324Service_PoliticsVideoList", s));
        assertEquals(List.of("1003"), ids(politics.getNewsList()));
        // The video list is checked on its own, so an item that lands in the wrong list fails one
        // of these two assertions.
        assertEquals(List.of("2002", "2006"), ids(politics.getVideosList()));
    }

    @Test
    public void newsDetailWithItsVideo() {
        // The news detail needs the video details repository as well as the news one, because the
        // detail carries its videos (checked below).
        GetNewsDetailItemUseCase detail = new GetNewsDetailItemUseCase(EXECUTOR, UI, catalogue,
                new NewsDataRepository(new CloudNewsDataStore()),
                new AudioVideoDetailsDataRepository(new CloudVideoDetailsDataStore(new VideoDetailsDtoMapper())));
        // The first argument is null here and the content id is "1001".
        NewsDetail news = Jobs.value(s -> detail.execute(null, "1001", s));
        assertEquals("Les escoles estrenen un nou calendari", news.getTitle());
        // The URL itself is the failure message. Only its ending is checked, because the host
        // depends on where the server runs.
        assertTrue(news.getEmbedUrl(), news.getEmbedUrl().endsWith("/web/noticia/1001.html"));
        // The first attached video's name comes through the video details repository.
        assertEquals("Què canvia amb el nou calendari escolar", news.getVideos().get(0).getName());
    }

    @Test
    public void popularAndBreakingNews() {
        GetPopularNewsUseCase popular = new GetPopularNewsUseCase(EXECUTOR, UI, catalogue,
                new PopularNewsDataRepository(new CloudPopularNewsDataStore(new HomeItemDtoMapper())));
        // This execute takes only the subscriber, so a method reference is enough and no service
        // name is passed.
        List<HomeItem> items = Jobs.value(popular::execute);
        // All nine ids in the delivered ranking order.
        assertEquals(List.of("1003", "1006", "1001", "1004", "1009", "1005", "1002", "1007", "1008"), ids(items));
        // The first item's index is 1, so the ranking is numbered from one.
        assertEquals(1, items.get(0).getIndex());

        GetBreakingNewsUseCase breaking = new GetBreakingNewsUseCase(EXECUTOR, UI, catalogue,
                new BreakingNewsDataRepository(new CloudBreakingNewsDataStore(new HomeItemDtoMapper())));
        // Breaking news takes its service name, unlike the popular list above.
        List<HomeItem> latest = Jobs.value(s -> breaking.execute("N324Service_BreakingNews", s));
        assertEquals(List.of("1001", "1003"), ids(latest));
    }

    @Test
    public void searchPagesThroughResults() {
        SearchItemsUseCase search = new SearchItemsUseCase(EXECUTOR, UI, catalogue,
                new SearchDataRepository(new CloudSearchDataStore(new SearchItemDtoMapper(), new PaginationDtoMapper())));
        // Arguments are the service, the query "pressupost", page 1 and "1", then the subscriber.
        SearchResponse first = Jobs.value(s -> search.execute("N324Service_Search", "pressupost", 1, "1", s));
        assertEquals("2002", first.getSearchItems().get(1).getId()); // after the first page's ad slot
        // Two pages in total, so the page 2 request below asks for a page that exists.
        assertEquals(2, first.getPagination().getTotalPages());
        SearchResponse second = Jobs.value(s -> search.execute("N324Service_Search", "pressupost", 2, "1", s));
        // Index 0 is content on the second page, so the leading slot seen on page 1 is not
        // repeated here.
        assertEquals("1003", second.getSearchItems().get(0).getId());
    }

    @Test
    public void weatherAndMenu() {
        // Weather news reuses HomeItemDtoMapper, so it is delivered as HomeItem lists, like the
        // popular and breaking lists.
        GetWeatherUseCase weather = new GetWeatherUseCase(EXECUTOR, UI, catalogue,
                new WeatherDataRepository(new CloudWeatherDataStore(new HomeItemDtoMapper())));
        List<HomeItem> news = Jobs.value(s -> weather.execute("N324Service_WeatherNews", s));
        assertEquals(List.of("1009"), ids(news));

        // Unlike the other use cases, this one takes the repository before the catalogue.
        GetChildMenuItemUseCase menu = new GetChildMenuItemUseCase(EXECUTOR, UI,
                new ChildMenuItemDataRepository(new CloudMenuItemDataStore(new ChildMenuResponseDtoMapper())), catalogue);
        DrawerMenu drawer = Jobs.value(menu::execute);
        // The first section's title, then the deeplink's program id read from the menu item.
        assertEquals("Societat", drawer.getSectionList().get(0).getTitle());
        assertEquals("502", drawer.getMenuItem().getElTempsDeeplink().getProgramId());
    }

    @Test
    public void mediaDetailsWithParentRelatedAndPages() {
        // One parent-clip repository is shared by the details and pagination use cases below.
        ParentVideoClipRepository clips = ParentVideoClipDataRepository_Factory.newInstance(CloudParentVideoClipDetailsDataStore_Factory
                .newInstance(new HomeItemsDtoMapper(new ParentClipDtoMapper(), new PaginationDtoMapper())));
        GetMediaDetailsUseCase details = new GetMediaDetailsUseCase(EXECUTOR, UI, catalogue,
                new AudioVideoDetailsDataRepository(new CloudVideoDetailsDataStore(new VideoDetailsDtoMapper())), clips);
        // Content id "2001" with media type "video".
        MediaItem video = Jobs.value(s -> details.execute("2001", "video", s));
        assertEquals("Què canvia amb el nou calendari escolar", video.getItemDetailsModel().getInformation().getTitle());
        // Parent items come from the parent-clip repository; related items are checked separately
        // on the next lines.
        assertEquals(List.of("2003"), ids(video.getVideoParentItems()));
        assertEquals(List.of("2002"), ids(video.getVideoRelatedItems())); // the clip itself is left out
        // The related item keeps its typology as mapped.
        assertEquals("DTY_VIDEO_MM", video.getVideoRelatedItems().get(0).getTypology());

        GetMediaDetailsPaginationUseCase pages = new GetMediaDetailsPaginationUseCase(EXECUTOR, UI, catalogue, clips);
        // The builder is reused; each page(...) call changes it before build(), so the two
        // requests differ only in page.
        MediaItemRequest.MediaItemRequestBuilder request = MediaItemRequest.builder().type("video").id("2001")
                .production("7001").episode("100");
        MediaItem first = Jobs.value(s -> pages.execute(request.page("1").build(), s));
        assertEquals(List.of("2002"), ids(first.getVideoRelatedItems()));
        // A single total page, yet asking for page 2 below still returns a model whose current
        // page is 2.
        assertEquals(1, first.getVideoPagination().getTotalPages());
        MediaItem second = Jobs.value(s -> pages.execute(request.page("2").build(), s));
        assertEquals(2, second.getVideoPagination().getCurrentPage());
    }

    @Test
    public void tvAndRadioShows() {
        // One ShowRepository serves the TV, load-more and radio use cases, with a single-item
        // mapper and a list mapper.
        ShowRepository shows = ShowDataRepository_Factory.newInstance(CloudShowDataStore_Factory
                .newInstance(BaseResponseSingleDtoMapper_Factory.newInstance(), new BaseResponseDtoMapper()));
        // The use case is built inside the lambda, so each Jobs.value call gets a fresh instance.
        ShowItem tv = Jobs.value(s -> new GetShowTvUseCase(EXECUTOR, UI, catalogue, shows).execute("501", s));
        assertEquals("Informatiu del vespre", tv.getShowItem().getTitle());
        // The TV show's related items come split into two columns, each checked in order.
        assertEquals(List.of("2003", "2005"), ids(tv.getShowRelatedItemsFirstColumn()));
        assertEquals(List.of("2002", "2001"), ids(tv.getShowRelatedItemsSecondColumn()));
        // Loads page 2 of clips for show "501".
        List<HomeItem> more = Jobs.value(s -> LoadMoreClipsUseCase_Factory.newInstance(EXECUTOR, UI, catalogue, shows)
                .execute(2, "501", s));
        // Page 2 holds no content items, so ids() returns an empty list.
        assertTrue(ids(more).isEmpty());

        ShowItem radio = Jobs.value(s -> new GetShowRadioUseCase(EXECUTOR, UI, catalogue, shows).execute("511", s));
        assertEquals("Matins", radio.getShowItem().getTitle());
        // The radio show's first column holds six items, in this exact order.
        assertEquals(List.of("2008", "3003", "3002", "3006", "3001", "2007"), ids(radio.getShowRelatedItemsFirstColumn()));
    }
}
