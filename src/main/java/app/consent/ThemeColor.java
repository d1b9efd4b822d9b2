/*
 * Theme choices for LegalFragment; their order matters because ordinals are stored.
 */
package app.consent;

public enum ThemeColor {
    GRAY, COLOR_ESPORT3, COLOR_324
}
