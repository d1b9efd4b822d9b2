/*
 * String resource ids placed around the legal text before HTML parsing.
 */
package app.consent;

final class StringIds {
    public static final int linkPrefix = R.string.legal_link_prefix;
    public static final int linkSuffix = R.string.legal_link_suffix;
}
