/*
 * Runs the session use cases (login, verify, refresh, logout) and the add, check and remove jobs
 * of the "per més tard" list against the local server. The user repository's cloud store writes
 * through a LocalUserDataStore into the same PreferencesUtil the test reads, so the stored session
 * can be compared with what login returned. Calls depend on order: login supplies the tokens,
 * refresh makes the old access token fail verification, and logout makes the refresh token fail. A
 * wrong password is delivered as CcmaServerException, while refused tokens come back as retrofit
 * HttpException with code 401.
 */
package cat.ccma.news.domain;

import static cat.ccma.news.Jobs.EXECUTOR;
import static cat.ccma.news.Jobs.UI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import cat.ccma.news.Jobs;
import cat.ccma.news.domain.exception.CcmaServerException;
import cat.ccma.news.data.permestard.entity.mapper.PerMesTardDtoMapper;
import cat.ccma.news.data.permestard.repository.PerMesTardDataRepository_Factory;
import cat.ccma.news.data.permestard.repository.cloud.CloudPerMesTardDataStore_Factory;
import cat.ccma.news.data.user.entity.mapper.UserDtoMapper_Factory;
import cat.ccma.news.data.user.repository.UserDataRepository_Factory;
import cat.ccma.news.data.user.repository.datasource.cloud.CloudUserDataStore_Factory;
import cat.ccma.news.data.user.repository.datasource.local.LocalUserDataStore;
import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.data.util.preferences.PreferencesUtil_Factory;
import cat.ccma.news.domain.apidefinition.repository.ApiCatalogueRepository;
import cat.ccma.news.domain.permestard.interactor.PerMesTardAddUseCase;
import cat.ccma.news.domain.permestard.interactor.PerMesTardCheckUseCase;
import cat.ccma.news.domain.permestard.interactor.PerMesTardRemoveUseCase;
import cat.ccma.news.domain.permestard.repository.PerMesTardRepository;
import cat.ccma.news.domain.user.interactor.LoginUseCase;
import cat.ccma.news.domain.user.interactor.LogoutUseCase;
import cat.ccma.news.domain.user.interactor.RefreshUserUseCase_Factory;
import cat.ccma.news.domain.user.interactor.VerifyUserUseCase_Factory;
import cat.ccma.news.domain.user.model.User;
import cat.ccma.news.domain.user.repository.UserRepository;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;

/** The user's session and "per més tard" list against the content stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // NewsApplication is not in the build yet
public class UserJobsTest {

    /**
     * The factory takes providers of the Robolectric application and of Gson, and get() builds the
     * instance that both the user store and the assertions use.
     */
    private final PreferencesUtil preferences = PreferencesUtil_Factory.create(RuntimeEnvironment::getApplication, Gson::new).get();
    /**
     * Wrapping LocalUserDataStore inside the cloud store is what makes a login write the user into
     * preferences.
     */
    private final UserRepository users = UserDataRepository_Factory.newInstance(CloudUserDataStore_Factory.newInstance(
            new LocalUserDataStore(preferences), UserDtoMapper_Factory.newInstance()));

    /**
     * Signs in the fixed test user with the given password and a null third argument, and returns
     * the delivered user.
     */
    private User login(ApiCatalogueRepository catalogue, String password) {
        return Jobs.value(s -> new LoginUseCase(EXECUTOR, UI, catalogue, users)
                .execute("usuari@example.com", password, null, s));
    }

    @Test
    public void loginVerifyRefreshLogoutAndThe401s() throws Exception {
        ApiCatalogueRepository catalogue = Jobs.catalogue();
        // A wrong password is delivered as CcmaServerException, not as an HttpException.
        assertTrue(Jobs.error(s -> new LoginUseCase(EXECUTOR, UI, catalogue, users)
                .execute("usuari@example.com", "wrong", null, s)) instanceof CcmaServerException);
        User user = login(catalogue, "contrasenya");
        assertEquals("Anna", user.getName());
        // The user saved to preferences holds the same access token login returned.
        assertEquals(user.getAccessToken(), preferences.getUser().getAccessToken());

        User verified = Jobs.value(s -> VerifyUserUseCase_Factory.newInstance(EXECUTOR, UI, catalogue, users)
                .execute(user.getAccessToken(), s));
        // Verification returns the user with id "9001" read through getI.
        assertEquals("9001", verified.getI());
        User refreshed = Jobs.value(s -> RefreshUserUseCase_Factory.newInstance(EXECUTOR, UI, catalogue, users)
                .execute(user.getRefreshToken(), s));
        // Refreshing issues a different access token.
        assertNotEquals(user.getAccessToken(), refreshed.getAccessToken());
        // The old token is refused now, as the splash's verify-then-refresh relies on.
        Throwable old = Jobs.error(s -> VerifyUserUseCase_Factory.newInstance(EXECUTOR, UI, catalogue, users)
                .execute(user.getAccessToken(), s));
        // The cast assumes an HttpException; any other error type makes the test fail with
        // ClassCastException.
        assertEquals(401, ((HttpException) old).code());

        // Jobs.run is used because logout delivers nothing the test checks.
        Jobs.run(new LogoutUseCase(EXECUTOR, UI, catalogue, users)::execute);
        Throwable gone = Jobs.error(s -> RefreshUserUseCase_Factory.newInstance(EXECUTOR, UI, catalogue, users)
                .execute(refreshed.getRefreshToken(), s));
        // After logout even the newest refresh token is refused with 401.
        assertEquals(401, ((HttpException) gone).code());
    }

    @Test
    public void perMesTardAddCheckRemove() throws Exception {
        ApiCatalogueRepository catalogue = Jobs.catalogue();
        // The token comes from a new login, so this test does not depend on the other test's
        // session.
        String token = login(catalogue, "contrasenya").getAccessToken();
        PerMesTardRepository later = PerMesTardDataRepository_Factory.newInstance(
                CloudPerMesTardDataStore_Factory.newInstance(new PerMesTardDtoMapper()));
        // The add, isAdded and remove suffixes are appended to this prefix to name the three
        // services.
        String video = "N324Service_PerMesTardVideo_";
        PerMesTardCheckUseCase check = new PerMesTardCheckUseCase(EXECUTOR, UI, catalogue, later);

        // Starts from the item not being on this user's list.
        assertEquals(false, Jobs.value(s -> check.execute(video + "isAdded", "2001", token, s)));
        // Adding content "2001" delivers true.
        assertEquals(true, Jobs.value(s -> new PerMesTardAddUseCase(EXECUTOR, UI, catalogue, later)
                .execute(video + "add", "2001", token, s)));
        // The same check now sees the item.
        assertEquals(true, Jobs.value(s -> check.execute(video + "isAdded", "2001", token, s)));
        // Removal also delivers true.
        assertEquals(true, Jobs.value(s -> new PerMesTardRemoveUseCase(EXECUTOR, UI, catalogue, later)
                .execute(video + "remove", "2001", token, s)));
        // The check is back to false, so add and remove both changed server state.
        assertEquals(false, Jobs.value(s -> check.execute(video + "isAdded", "2001", token, s)));
    }
}
