/*
 * Top-level Gson mapping of a video detail response: informacio, subtitols, imatges and audiencies
 * become the details, subtitles, image and audience objects.
 */
package cat.ccma.news.data.videoDetails.entity.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class VideoDetailResponseDto {

    @SerializedName("informacio")
    private VideoDetailsDto information;

    @SerializedName("subtitols")
    private SubtitlesDto subtitles;

    @SerializedName("imatges")
    private ImageDto imageDto;

    @SerializedName("audiencies")
    private AudienceDto audience;
}
