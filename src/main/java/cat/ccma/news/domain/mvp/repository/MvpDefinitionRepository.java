package cat.ccma.news.domain.mvp.repository;

import cat.ccma.news.domain.base.model.RestService;
import cat.ccma.news.domain.mvp.model.MvpDefinition;
import cat.ccma.news.domain.repository.Repository;

import java.util.Map;

import rx.Observable;

/**
 * Interface that represents a Repository for getting MVP definition related data.
 */
public interface MvpDefinitionRepository extends Repository {
    /**
     * Fetches the definition from an explicit base url, path and query params.
     */
    Observable<MvpDefinition> getMvpDefinition(String baseUrl, String url, Map<String, String> params);

    /**
     * Same request, described by a RestService built from a catalogue entry.
     */
    Observable<MvpDefinition> getMvpDefinition(RestService restService);

}
