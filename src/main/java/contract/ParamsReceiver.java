package contract;

import java.util.HashMap;

/**
 * Receives the parameters of the media the player page is playing.
 */
public interface ParamsReceiver {
    void setParams(HashMap<String, String> params);
}
