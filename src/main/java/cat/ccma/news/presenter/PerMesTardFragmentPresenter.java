/*
 * Drives a fragment that shows an embedded web page and keeps the signed-in user's tokens valid.
 * initialize() looks up the page URL by a fixed service key and passes it to the view, and
 * reloadView() repeats that lookup. verifyUser() checks the stored access token. A 401 answer can
 * trigger one refresh through refreshToken(), which saves the new tokens and verifies again with
 * refreshing turned off. Any other failure logs out, clears the stored user and goes through
 * showPopUpAndLogout(). The stored user in the inherited preferencesUtil is the state these calls
 * share.
 */
package cat.ccma.news.presenter;

import cat.ccma.news.R;
import cat.ccma.news.domain.alertmessagelogin.model.AlertMessageLogin;
import cat.ccma.news.domain.apidefinition.interactor.GetUrlUseCase;
import cat.ccma.news.domain.subscriber.DefaultSubscriber;
import cat.ccma.news.domain.user.interactor.LogoutUseCase;
import cat.ccma.news.domain.user.interactor.RefreshUserUseCase;
import cat.ccma.news.domain.user.interactor.VerifyUserUseCase;
import cat.ccma.news.domain.user.model.User;
import cat.ccma.news.internal.di.PerFragment;
import cat.ccma.news.model.AlertMessageLoginModel;
import cat.ccma.news.model.mapper.AlertMessageLoginModelMapper;
import cat.ccma.news.view.IView;

import retrofit2.adapter.rxjava.HttpException;

@PerFragment
public class PerMesTardFragmentPresenter extends Presenter<PerMesTardFragmentPresenter.View> {

    /**
     * HTTP status Unauthorized, the only code that allows a token refresh in verifyUser().
     */
    private final static int CODE_EXCEPTION_401 = 401;
    private final VerifyUserUseCase verifyUserUseCase;
    private final LogoutUseCase logoutUseCase;
    private final RefreshUserUseCase refreshUserUseCase;
    private final AlertMessageLoginModelMapper alertMessageLoginModelMapper;
    private GetUrlUseCase getUrlUseCase;

    /**************************************************************************/
    /************************** Public interface ******************************/
    /**************************************************************************/

    public PerMesTardFragmentPresenter(final VerifyUserUseCase verifyUserUseCase, final LogoutUseCase logoutUseCase,
                                       final RefreshUserUseCase refreshUserUseCase, final AlertMessageLoginModelMapper alertMessageLoginModelMapper,
                                       final GetUrlUseCase getUrlUseCase) {
        this.getUrlUseCase = getUrlUseCase;
        this.verifyUserUseCase = verifyUserUseCase;
        this.logoutUseCase = logoutUseCase;
        this.refreshUserUseCase = refreshUserUseCase;
        this.alertMessageLoginModelMapper = alertMessageLoginModelMapper;
    }

    /**
     * Anything that is not an HttpException, or whose code() throws, counts as not 401. A null t ends up caught
     * the same way and gives false.
     */
    private boolean isError401(Throwable t) {
        boolean isError401 = false;
        try {
            HttpException httpException = (HttpException) t;
            isError401 = httpException.code() == CODE_EXCEPTION_401;
        } catch (Throwable e) {
            isError401 = false;
        }
        return isError401;
    }

    /**
     * Exchanges the stored refresh token for new tokens. On success it copies only the access and
     * refresh tokens into the stored user, so its other fields stay as they were. It then calls
     * verifyUser(FALSE): if the new token is also rejected, the refresh branch is closed and the
     * user is logged out instead of refreshing again in a loop.
     */
    private void refreshToken(User user) {
        this.refreshUserUseCase.execute(user.getRefreshToken(), new DefaultSubscriber<User>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The logout result goes to an empty subscriber, so the local removal and pop-up
                // below do not depend on it.
                logoutUseCase.execute(new DefaultSubscriber<>());
                preferencesUtil.removeUser();
                showPopUpAndLogout();
            }

            @Override
            public void onNext(User user) {
                super.onNext(user);
                if (user != null) {
                    User temp = preferencesUtil.getUser();
                    temp.setAccessToken(user.getAccessToken());
                    temp.setRefreshToken(user.getRefreshToken());
                    preferencesUtil.putUser(temp);
                    verifyUser(Boolean.FALSE);
                } else {
                    // A null user counts as a failed refresh and takes the same logout path as
                    // onError.
                    onError(new Throwable());
                }
            }
        });
    }

    /**************************************************************************/
    /************************** Ciclo de vida *********************************/
    /**************************************************************************/

    @Override
    public void destroy() {
        // Only the URL lookup is unsubscribed here; verify, refresh and logout calls are not
        // cancelled by destroy.
        this.getUrlUseCase.unsubscribe();

    }

    /*****************************************************************************/
    /************************** Metodes de Presenter *****************************/
    /*****************************************************************************/

    @Override
    protected void initialize() {
        // With no connection nothing is requested and the loader is only hidden; the view is not
        // told about the missing URL.
        if (checkInternetConnection()) {
            this.view.showLoading();
            // onNext hides the loader and hands the URL to the view, while onCompleted and onError
            // only hide it, so a failed lookup leaves the view with no URL and no error message.
            this.getUrlUseCase.execute("N324Service_PerMesTardEmbed", new DefaultSubscriber<String>() {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    view.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    view.hideLoading();
                }

                @Override
                public void onNext(String s) {
                    super.onNext(s);
                    view.hideLoading();
                    view.onGetUrl(s);
                }
            });
        } else {
            this.view.hideLoading();
        }
    }

    @Override
    protected void reloadView() {
        initialize();
    }

    /**************************************************************************/
    /*********************************** Inici ********************************/
    /**************************************************************************/

    public void showPopUpAndLogout() {
        // The pop-up needs both a mapped alert model and its title; if either is missing, the
        // no-connection error is shown instead.
        AlertMessageLogin alertMessageLogin = this.preferencesUtil.getAlertMessageLogin();
        AlertMessageLoginModel alertModel = this.alertMessageLoginModelMapper.boToModel(alertMessageLogin);

        if (alertModel != null && alertModel.getTitleConsulta() != null) {
            this.view.logoutUser(alertModel);
        } else {
            this.view.showError(R.string.error_no_connection);
        }
    }

    /*****************************************************************************/
    /************************** Navegació i crides API ***************************/
    /*****************************************************************************/

    public void verifyUser(Boolean refreshToken) {
        // A stored user must exist here, since its access token is read directly. refreshToken
        // chooses whether a 401 may lead to one token refresh (TRUE) or straight to logout
        // (FALSE).
        final User user = preferencesUtil.getUser();
        this.verifyUserUseCase.execute(user.getAccessToken(), new DefaultSubscriber<User>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                User temp = preferencesUtil.getUser();
                // Example: verifyUser(TRUE) gets a 401 and the stored user has a refresh token, so
                // refreshToken() runs; a 500 error, a missing refresh token or a call with FALSE
                // all take the logout branch.
                if (isError401(e) && (temp != null) && (temp.getRefreshToken() != null) && refreshToken) {
                    refreshToken(temp);
                } else {
                    logoutUseCase.execute(new DefaultSubscriber<>());
                    preferencesUtil.removeUser();
                    showPopUpAndLogout();
                }
            }

            @Override
            public void onNext(User user) {
                super.onNext(user);
                User temp = preferencesUtil.getUser();
                // Keeps the stored refresh token when the verify answer carries none, so a later
                // 401 can still be refreshed.
                if (user != null && user.getRefreshToken() == null) {
                    user.setRefreshToken(temp.getRefreshToken());
                }
                preferencesUtil.putUser(user);
            }

        });
    }

    /**************************************************************************/
    /************************** Vistes ****************************************/
    /**************************************************************************/

    public interface View extends IView {
        void onGetUrl(String url);
        /**
         * Called with the alert texts when the session ends and the alert has a title.
         */
        void logoutUser(AlertMessageLoginModel alertMessageLoginModel);
    }

}
