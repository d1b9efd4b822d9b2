/*
 * Holds app-wide constants: a log tag and a language code.
 */
package cat.ccma.news.data.contants;

/**
 * Application's constants.
 */
public interface AppConstants {

    String TAG = "CCMA_News";
    String LANGUAGE = "ca";
}
