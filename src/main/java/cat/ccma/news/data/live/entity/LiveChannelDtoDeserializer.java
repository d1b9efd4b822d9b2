/*
 * Custom Gson deserializer that builds a LiveChannelDto from a JSON object by reading only its
 * "ara_fem" and "despres_fem" members. Each is parsed as a PlayingDto through the surrounding
 * context, so PlayingDto's own mapping and any registered adapters apply. All other members are
 * ignored.
 */
package cat.ccma.news.data.live.entity;

import cat.ccma.news.data.live.entity.dto.LiveChannelDto;
import cat.ccma.news.data.live.entity.dto.PlayingDto;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class LiveChannelDtoDeserializer implements JsonDeserializer<LiveChannelDto> {
    @Override public LiveChannelDto deserialize(JsonElement json, Type typeOfT,
                                                JsonDeserializationContext context) {

        LiveChannelDto liveChannelDto = new LiveChannelDto();

        // Throws IllegalStateException when the channel element is not an object, for example an
        // array or JSON null.
        JsonObject jsonObject = json.getAsJsonObject();

        JsonElement playingNow = jsonObject.get("ara_fem");
        // A missing member, JSON null, a string or an array is skipped and leaves the field null;
        // for example, "ara_fem": "" gives a null playingNow instead of a parse failure.
        if (playingNow != null) {
            if (playingNow.isJsonObject()) {
                // PlayingDto is not generic, so this token's type is the same as PlayingDto.class.
                Type type = new TypeToken<PlayingDto>() {
                }.getType();
                PlayingDto playingDto = context.deserialize(playingNow.getAsJsonObject(), type);
                liveChannelDto.setPlayingNow(playingDto);
            }
        }

        JsonElement playingLater = jsonObject.get("despres_fem");
        if (playingLater != null) {
            if (playingLater.isJsonObject()) {
                Type type = new TypeToken<PlayingDto>() {
                }.getType();
                PlayingDto playingDto = context.deserialize(playingLater.getAsJsonObject(), type);
                liveChannelDto.setPlayingLater(playingDto);
            }
        }

        return liveChannelDto;
    }
}
