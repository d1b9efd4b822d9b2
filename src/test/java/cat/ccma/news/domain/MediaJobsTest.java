package cat.ccma.news.domain;

import static cat.ccma.news.domain.ContentJobsTest.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cat.ccma.news.Jobs;
import cat.ccma.news.data.base.mapper.BaseResponseDtoMapper;
import cat.ccma.news.data.base.mapper.BaseResponseSingleDtoMapper_Factory;
import cat.ccma.news.data.base.mapper.PaginationDtoMapper;
import cat.ccma.news.data.show.repository.ShowDataRepository_Factory;
import cat.ccma.news.data.show.repository.datasource.cloud.CloudShowDataStore_Factory;
import cat.ccma.news.data.videoDetails.entity.mapper.HomeItemsDtoMapper;
import cat.ccma.news.data.videoDetails.entity.mapper.ParentClipDtoMapper;
import cat.ccma.news.data.videoDetails.entity.mapper.VideoDetailsDtoMapper;
import cat.ccma.news.data.videoDetails.repository.AudioVideoDetailsDataRepository;
import cat.ccma.news.data.videoDetails.repository.datasource.cloud.CloudParentVideoClipDetailsDataStore_Factory;
import cat.ccma.news.data.videoDetails.repository.datasource.cloud.CloudVideoDetailsDataStore;
import cat.ccma.news.data.videoDetails.repository.datasource.cloud.ParentVideoClipDataRepository_Factory;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.home.model.HomeItem;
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

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The media detail (with its related lists and their pages) and show jobs against the content stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // NewsApplication is not in the build yet
public class MediaJobsTest {

    private ApiCatalogueRepository catalogue;

    @Before
    public void setUp() throws Exception {
        catalogue = Jobs.catalogue();
    }

    @Test
    public void mediaDetailsWithParentRelatedAndPages() {
        ParentVideoClipRepository clips = ParentVideoClipDataRepository_Factory.newInstance(CloudParentVideoClipDetailsDataStore_Factory
                .newInstance(new HomeItemsDtoMapper(new ParentClipDtoMapper(), new PaginationDtoMapper())));
        GetMediaDetailsUseCase details = new GetMediaDetailsUseCase(Jobs.EXECUTOR, Jobs.UI, catalogue,
                new AudioVideoDetailsDataRepository(new CloudVideoDetailsDataStore(new VideoDetailsDtoMapper())), clips);
        MediaItem video = Jobs.value(s -> details.execute("2001", "video", s));
        assertEquals("Què canvia amb el nou calendari escolar", video.getItemDetailsModel().getInformation().getTitle());
        assertEquals(List.of("2003"), ids(video.getVideoParentItems()));
        assertEquals(List.of("2002"), ids(video.getVideoRelatedItems())); // the clip itself is left out
        assertEquals("DTY_VIDEO_MM", video.getVideoRelatedItems().get(0).getTypology());

        GetMediaDetailsPaginationUseCase pages = new GetMediaDetailsPaginationUseCase(Jobs.EXECUTOR, Jobs.UI, catalogue, clips);
        MediaItemRequest.MediaItemRequestBuilder request = MediaItemRequest.builder().type("video").id("2001")
                .production("7001").episode("100");
        MediaItem first = Jobs.value(s -> pages.execute(request.page("1").build(), s));
        assertEquals(List.of("2002"), ids(first.getVideoRelatedItems()));
        assertEquals(1, first.getVideoPagination().getTotalPages());
        MediaItem second = Jobs.value(s -> pages.execute(request.page("2").build(), s));
        assertEquals(2, second.getVideoPagination().getCurrentPage());
    }

    @Test
    public void tvAndRadioShows() {
        ShowRepository shows = ShowDataRepository_Factory.newInstance(CloudShowDataStore_Factory
                .newInstance(BaseResponseSingleDtoMapper_Factory.newInstance(), new BaseResponseDtoMapper()));
        ShowItem tv = Jobs.value(s -> new GetShowTvUseCase(Jobs.EXECUTOR, Jobs.UI, catalogue, shows).execute("501", s));
        assertEquals("Informatiu del vespre", tv.getShowItem().getTitle());
        assertEquals(List.of("2003", "2005"), ids(tv.getShowRelatedItemsFirstColumn()));
        assertEquals(List.of("2002", "2001"), ids(tv.getShowRelatedItemsSecondColumn()));
        List<HomeItem> more = Jobs.value(s -> LoadMoreClipsUseCase_Factory.newInstance(Jobs.EXECUTOR, Jobs.UI, catalogue, shows)
                .execute(2, "501", s));
        assertTrue(ids(more).isEmpty());

        ShowItem radio = Jobs.value(s -> new GetShowRadioUseCase(Jobs.EXECUTOR, Jobs.UI, catalogue, shows).execute("511", s));
        assertEquals("Matins", radio.getShowItem().getTitle());
        assertEquals(List.of("2008", "3003", "3002", "3006", "3001", "2007"), ids(radio.getShowRelatedItemsFirstColumn()));
    }
}
