/*
 * Declares the search lookup: a caller passes a base URL, a path and query parameters, and gets
 * search responses back as an Observable.
 */
package cat.ccma.news.domain.search.repository;

import cat.ccma.news.domain.repository.Repository;
import cat.ccma.news.domain.search.model.SearchResponse;

import java.util.Map;

import rx.Observable;

public interface SearchRepository extends Repository {

    Observable<SearchResponse> search(final String baseUrl, final String url,
            final Map<String, String> params);
}
