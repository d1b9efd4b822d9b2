/*
 * View tag key under which the current highlight span is stored.
 */
package text.links;

@SuppressWarnings({"WeakerAccess"})
final class ViewTags {

  public static final int highlightTagKey  = R.id._highlight_background;
}
