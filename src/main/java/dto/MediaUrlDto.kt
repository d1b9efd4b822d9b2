package dto

/** One stream URL of a media item. */
class MediaUrlDto(val url: String? = null)
