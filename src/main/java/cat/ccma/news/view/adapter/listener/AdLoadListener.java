/*
 * Callback signalling that an ad has finished loading.
 */
package cat.ccma.news.view.adapter.listener;

public interface AdLoadListener {

    void adLoaded();
}
