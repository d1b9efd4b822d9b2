/*
 * Gson deserializer that builds a MediaDto from the "geo", "format" and "url" fields of a JSON
 * object. The url may be an array, a single object or a plain string, and each form becomes a list
 * of MediaUrlDto.
 */
package es.braratra.ccmaplayer.mapper.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import dto.MediaDto
import dto.MediaUrlDto
import java.lang.reflect.Type

class MediaDtoDeserializer : JsonDeserializer<MediaDto> {
    override fun deserialize(element: JsonElement?, type: Type?, context: JsonDeserializationContext?): MediaDto {
        val media = MediaDto()
        // asJsonObject throws if the element is not a JSON object; a null element leaves every
        // field unset.
        val geo: JsonElement? = element?.asJsonObject?.get("geo")
        val format: JsonElement? = element?.asJsonObject?.get("format")
        val url: JsonElement? = element?.asJsonObject?.get("url")

        media.geo = geo?.asString
        media.format = format?.asString
        // A missing url or a JSON null url leaves urls unset rather than set to an empty list.
        url?.takeIf { !it.isJsonNull }?.let {
            val urls = mutableListOf<MediaUrlDto?>()
            if (it.isJsonArray) {
                it.asJsonArray.forEach { url ->
                    urls.add(context?.deserialize(url, MediaUrlDto::class.java))
                }
            } else if (it.isJsonObject) {
                urls.add(context?.deserialize(url, MediaUrlDto::class.java))
            } else {
                // A plain string is taken as the url itself
                urls.add(MediaUrlDto(it.asString))
            }
            media.urls = urls
        }

        return media
    }

    companion object
}
