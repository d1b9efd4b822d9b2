/*
 * Holds the catalogue names of the user-related remote services and the query parameter keys sent
 * to them. The service names are passed to ApiCatalogueRepository.getServiceByName, as
 * VerifyUserUseCase does with VERIFY_USER_SERVICE before setting PARAM_ACCESS_TOKEN.
 */
package cat.ccma.news.domain.user.model;

public class UserConstants {

  /**
   * Lookup is by exact string, so these values must match the catalogue entries character for
   * character.
   */
  public static final String LOGIN_SERVICE = "N324Service_Login";
  public static final String VERIFY_USER_SERVICE = "N324Service_CheckToken";
  public static final String LOGOUT_SERVICE = "N324Service_Logout";
  public static final String REGISTER_USER = "N324Service_SignUp";
  public static final String FORGOT_PASSWORD = "N324Service_ForgotPassword";
  public static final String PARTICIPATE_URL_SERVICE = "N324Service_ParticipationEmbed";
  public static final String VERSION_CONTROL_URL_SERVICE = "N324Service_getAvisVersion_android";
  public static final String SERVICE_REFRESH_TOKEN = "N324Service_RefreshToken";

  public static final String PARAM_REFRESH_TOKEN = "refresh_token";
  public static final String PARAM_ACCESS_TOKEN = "access_token";
  public static final String PARAM_USERNAME = "username";

  /**
   * Keys that describe the device in requests.
   */
  public static final String PARAM_PLATFORM = "_ptf";
  public static final String PARAM_VENDOR = "_vendor";
  public static final String PARAM_MODEL = "_hwversion";
  public static final String PARAM_OS_VERSION = "_osversion";
  public static final String PARAM_OS = "_os";
  /**
   * A value rather than a key; it is meant to be sent under PARAM_OS.
   */
  public static final String PARAM_OS_VALUE = "Android";

  // User param
  public static final String PARAM_PASSWORD = "password";
}
