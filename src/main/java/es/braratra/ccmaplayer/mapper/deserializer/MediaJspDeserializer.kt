/*
 * Gson deserializer for a response with "informacio", "media" and "imatges" fields. The info is
 * parsed by a plain Gson into the aliased InfoDto. Media entries go back through the caller's
 * context, so any deserializer registered there for MediaDto applies, while images use plain Gson.
 * Media and images accept either an array or a single value and always end up as lists. Missing
 * fields stay unset.
 */
package es.braratra.ccmaplayer.mapper.deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import cat.ccma.news.data.videoDetails.entity.dto.ImageDto
import cat.ccma.news.data.videoDetails.entity.dto.VideoDetailsDto as InfoDto
import dto.MediaDto
import dto.MediaJspDto
import java.lang.reflect.Type

class MediaJspDeserializer : JsonDeserializer<MediaJspDto> {
    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): MediaJspDto {
        val mediaJsp = MediaJspDto()
        // A new Gson has no custom adapters, so info and images use default reflective mapping,
        // unlike media.
        val gson = Gson()

        val info = element?.asJsonObject?.get("informacio")
        val media = element?.asJsonObject?.get("media")
        val images = element?.asJsonObject?.get("imatges")

        info?.let {
            val infoDto = gson.fromJson(it, InfoDto::class.java)
            mediaJsp.info = infoDto
        }

        media?.let {
            val mediaList = mutableListOf<MediaDto?>()
            if (it.isJsonArray) {
                it.asJsonArray.forEach {media ->
                    val mediaDto = context?.deserialize<MediaDto>(media, MediaDto::class.java)
                    mediaList.add(mediaDto)
                }
            } else {
                val mediaDto = context?.deserialize<MediaDto>(it, MediaDto::class.java)
                mediaList.add(mediaDto)
            }
            mediaJsp.media = mediaList
        }

        images?.let {
            val imageList = mutableListOf<ImageDto>()
            if (it.isJsonArray) {
                val imageDto = gson.fromJson(it, Array<ImageDto>::class.java)
                imageList.addAll(imageDto.asList())
            } else {
                val imageDto = gson.fromJson(it, ImageDto::class.java)
                imageList.add(imageDto)
            }
            mediaJsp.images = imageList
        }

        return mediaJsp
    }

    companion object
}
