package dto

import cat.ccma.news.data.videoDetails.entity.dto.ImageDto
import cat.ccma.news.data.videoDetails.entity.dto.VideoDetailsDto

/** A media response: its information, media items and images. */
class MediaJspDto {
    var info: VideoDetailsDto? = null
    var media: List<MediaDto?> = emptyList()
    var images: List<ImageDto> = emptyList()
}
