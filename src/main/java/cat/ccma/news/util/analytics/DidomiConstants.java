/*
 * Holds two string constants: an API key and a vendor id labelled for Adobe.
 */
package cat.ccma.news.util.analytics;

public interface DidomiConstants {
    String DIDOMI_API_KEY = "YOUR_DIDOMI_API_KEY";
    String VENDOR_ID_ADOBE = "565";
}
