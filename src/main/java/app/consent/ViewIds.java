/*
 * View ids that LegalFragment looks up in each of its legal layouts.
 */
package app.consent;

final class ViewIds {
    public static final int legalButtonId = R.id.top_legal_button;
    public static final int textViewId = R.id.top_legal_text;
    public static final int urlButtonId = R.id.top_legal_url_button;
    public static final int showAgainButtonId = R.id.top_legal_show_again_button;
}
