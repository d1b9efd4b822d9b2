package dto

/** One media item of a media response: its streams, format and geo restriction. */
class MediaDto {
    var geo: String? = null
    var format: String? = null
    var urls: List<MediaUrlDto?> = emptyList()
}
