package cat.ccma.news.data.user.repository.datasource.local;

import cat.ccma.news.data.util.preferences.PreferencesUtil;
import cat.ccma.news.domain.user.model.User;

/**
 * Keeps the authenticated user in preferences. Every call goes to the PreferencesUtil given at
 * construction, which must be non-null.
 */
public class LocalUserDataStore {

    private final PreferencesUtil preferencesUtil;

    /**
     * Constructor
     *
     * @param preferencesUtil {@link PreferencesUtil} where the user is stored.
     */
    public LocalUserDataStore(PreferencesUtil preferencesUtil) {
        this.preferencesUtil = preferencesUtil;
    }

    /**
     * Remove the authenticated user from preferences.
     */
    public void removeUser() {
        preferencesUtil.removeUser();
    }


    /**
     * Save the details of an authenticated user in preferences.
     *
     * @param user {@link User} to save.
     */
    public void saveUser(User user) {
        preferencesUtil.putUser(user);
    }
}
