/*
 * User kinds; NOT_LOGGED marks a user without a login.
 */
package app.user;

public enum UserType {
    NOT_LOGGED, CCMA, SUPER3
}
