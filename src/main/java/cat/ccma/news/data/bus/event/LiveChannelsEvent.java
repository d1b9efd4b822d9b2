/*
 * Bus event carrying the currently playing live channels plus a separate countOccasional number;
 * Lombok @Data generates accessors and value equality.
 */
package cat.ccma.news.data.bus.event;

import cat.ccma.news.domain.live.model.Playing;

import java.util.List;

import lombok.Data;

@Data
public class LiveChannelsEvent implements Event {

    private List<Playing> playings;
    private int countOccasional;

    public LiveChannelsEvent(List<Playing> playings, int countOccasional) {
        this.playings = playings;
        this.countOccasional = countOccasional;
    }
}
