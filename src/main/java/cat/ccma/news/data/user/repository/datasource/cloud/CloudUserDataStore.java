/*
 * Performs the user account requests over HTTP and turns their JSON replies into domain Users.
 * Each public call first ensures the Retrofit UserService exists, then issues the request, and
 * replies pass through mapAndCheckUserDto, which turns a server-reported error into an exception.
 * Only login also stores the resulting User through the local data store, and logout discards any
 * reply body.
 */
package cat.ccma.news.data.user.repository.datasource.cloud;

import cat.ccma.news.data.repository.datasource.cloud.CloudDataStore;
import cat.ccma.news.data.user.entity.dto.UserDto;
import cat.ccma.news.data.user.entity.mapper.UserDtoMapper;
import cat.ccma.news.data.user.repository.datasource.local.LocalUserDataStore;
import cat.ccma.news.domain.exception.CcmaServerException;
import cat.ccma.news.domain.user.model.User;

import java.util.Map;

import rx.Observable;

public class CloudUserDataStore extends CloudDataStore {

    private final LocalUserDataStore localUserDataStore;

    private UserService apiService;

    //region MapperClasses
    private final UserDtoMapper userDtoMapper;
    //endregion

    //region Constructors
    CloudUserDataStore(final LocalUserDataStore localUserDataStore, final UserDtoMapper userDtoMapper) {
        this.localUserDataStore = localUserDataStore;
        this.userDtoMapper = userDtoMapper;
    }

    private void checkApiService(final String domainBaseUrl) {
        // The service is built once, on the first call, so it stays tied to the first base URL
        // passed in and later base URLs are not used.
        if (this.apiService == null) {
            this.apiService = buildRetrofitJsonWithBaseUrl(domainBaseUrl).create(UserService.class);
        }
    }

    private User mapAndCheckUserDto(final UserDto userDto) {
        // A non-null error field means the server rejected the request; throwing inside map makes
        // the Observable end with onError carrying a CcmaServerException.
        if (userDto.getError() != null) {
            throw new CcmaServerException(userDto.getError());
        }
        return this.userDtoMapper.dataToModel(userDto);
    }

    public Observable<User> login(final String domainBaseUrl, final String domainUrl, final Map<String, String> inputData) {
        this.checkApiService(domainBaseUrl);
        // Mapping runs before doOnNext, so saveUser only sees replies that passed the error check.
        return this.apiService.login(domainUrl, inputData)
                .map(this::mapAndCheckUserDto)
                .doOnNext(this.localUserDataStore::saveUser);
    }

    public Observable<Void> logout(final String domainBaseUrl, final String domainUrl, final Map<String, String> inputData) {
        this.checkApiService(domainBaseUrl);
        return this.apiService.logout(domainUrl, inputData)
                .flatMap(userDto -> Observable.empty());
    }

    public Observable<User> refreshToken(final String domainBaseUrl, final String domainUrl, final Map<String, String> inputData) {
        this.checkApiService(domainBaseUrl);
        return this.apiService.refreshToken(domainUrl, inputData)
                .map(this::mapAndCheckUserDto);
    }

    public Observable<User> verifyUser(final String domainBaseUrl, final String domainUrl, final Map<String, String> inputData) {
        this.checkApiService(domainBaseUrl);
        return this.apiService.verifyUser(domainUrl, inputData)
                .map(this::mapAndCheckUserDto);
    }

}
