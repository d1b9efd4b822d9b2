package cat.ccma.news.data.mvp.repository.datasource.cloud;

import cat.ccma.news.data.mvp.entity.MvpDefinitionDto;

import java.util.Map;

import pe.f_2;
import pe.s_2;
import pe.u_2;

import rx.Observable;

public interface GetMvpService {

    /**
     * The url argument fills the {url} placeholder, and the params map supplies the rest.
     */
    @f_2("/{url}")
    Observable<MvpDefinitionDto> getMvpDefinition(@s_2(value = "url", encoded = true) String url
            , @u_2 Map<String, String> params);

}
