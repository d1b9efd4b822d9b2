/*
 * Layout resource ids for the legal fragment, one for each theme colour.
 */
package app.consent;

final class LayoutIds {
    public static final int layoutGray = R.layout.fragment_legal;
    public static final int layoutEsport3 = R.layout.fragment_legal_esport3;
    public static final int layoutColor324 = R.layout.fragment_legal_324;
}
