/*
 * Contract for live channel logo sources: each takes a base URL, a path and a string map, and
 * emits a logo list.
 */
package cat.ccma.news.data.logo.repository.datasource;

import cat.ccma.news.domain.logo.model.LiveChannelLogo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface LiveChannelLogoDataStore {
    Observable<List<LiveChannelLogo>> getLiveChannelLogos(String baseUrl, String url, Map<String, String> params);
}
