/*
 * Exercises data-layer mappers under Robolectric. The live channel store reads a reply served by
 * TestServer. The other tests build DTOs with Gson or setters and map them directly. They cover a
 * programme given as an empty string, size strings, replies with no optional blocks, and channel
 * lists on two item types.
 */
package cat.ccma.news.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cat.ccma.news.TestServer;
import cat.ccma.news.data.base.entity.BaseResponseDto;
import cat.ccma.news.data.base.entity.ImageItemDto;
import cat.ccma.news.data.base.mapper.ImageItemDtoMapper;
import cat.ccma.news.data.home.entity.dto.TvProgramItemDto;
import cat.ccma.news.data.home.entity.dto.VideoItemDto;
import cat.ccma.news.data.home.entity.mapper.HomeItemDtoMapper;
import cat.ccma.news.data.live.repository.datasource.cloud.CloudLiveChannelDataStore;
import cat.ccma.news.data.permestard.entity.mapper.PerMesTardDtoMapper;
import cat.ccma.news.data.videoDetails.entity.dto.VideoDetailResponseDto;
import cat.ccma.news.data.videoDetails.entity.mapper.VideoDetailsDtoMapper;
import cat.ccma.news.domain.base.model.ImageItem;
import cat.ccma.news.domain.live.model.LiveChannel;
import cat.ccma.news.domain.videodetails.model.VideoItemDetailsModel;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // NewsApplication is not in the build yet
public class DtoMappersTest {

    @Test
    public void liveChannelsKeepOnlyProgrammesGivenAsObjects() throws Exception {
        TestServer server = new TestServer();
        // ara_fem is an object but despres_fem is an empty string, so only the current programme
        // maps and the later one is null.
        server.serve("/live", "{\"canal\":[{\"ara_fem\":{\"codi_canal\":\"tv3\",\"titol_programa\":\"TN\"},\"despres_fem\":\"\"}]}");
        try {
            List<LiveChannel> channels = new CloudLiveChannelDataStore()
                    .getLiveChannels(server.baseUrl(), "live", Collections.emptyMap()).toBlocking().first();
            assertEquals("tv3", channels.get(0).getPlayingNow().getChannelCode());
            assertEquals("TN", channels.get(0).getPlayingNow().getProgramTitle());
            assertNull(channels.get(0).getPlayingLater());
        } finally {
            // Stopped in finally so the server ends even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void imageSizeIsReadAsWidthByHeight() {
        assertEquals(List.of(640, 360), size("640x360"));
        // Only a lowercase x between numbers splits the size; an uppercase X or words give width
        // and height 0.
        assertEquals(List.of(0, 0), size("640X360"));
        assertEquals(List.of(0, 0), size("wide x high"));
    }

    @Test
    public void repliesWithoutTheirOptionalBlocksStillMap() {
        // The reply holds only the information block with an id; the missing image comes out as a
        // null URL.
        VideoDetailResponseDto video = new Gson().fromJson("{\"informacio\":{\"id\":\"7\"}}", VideoDetailResponseDto.class);
        VideoItemDetailsModel model = new VideoDetailsDtoMapper().dataToModel(video);
        assertEquals("7", model.getInformation().getId());
        assertNull(model.getInformation().getImageUrl());
        // An empty response maps to Boolean.FALSE rather than null.
        assertEquals(Boolean.FALSE, new PerMesTardDtoMapper().dataToModel(new BaseResponseDto<>()));
    }

    @Test
    public void videoAndTvProgrammeItemsKeepTheirChannels() {
        // The same JSON is read into both DTO types, so both carry one channel with id and
        // description.
        String json = "{\"id\":\"1\",\"canals\":[{\"id\":\"tv3\",\"desc\":\"TV3\"}]}";
        HomeItemDtoMapper mapper = new HomeItemDtoMapper();
        assertEquals("TV3", mapper.dataToModel(new Gson().fromJson(json, VideoItemDto.class)).getChannels().get(0).getDesc());
        assertEquals("tv3", mapper.dataToModel(new Gson().fromJson(json, TvProgramItemDto.class)).getChannels().get(0).getId());
    }

    /**
     * Maps a DTO with only its size set and returns [width, height].
     */
    private static List<Integer> size(String size) {
        ImageItemDto dto = new ImageItemDto();
        dto.setSize(size);
        ImageItem image = new ImageItemDtoMapper().dataToModel(dto);
        return List.of(image.getWidth(), image.getHeight());
    }
}
