package text.links;

import android.graphics.RectF;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A TextView movement method that only reports clickable spans lying inside the bounds of the touched line.
 * <p>The method also highlights the pressed span and forwards clicks to a {@link LinkClickListener}.</p>
 */
@SuppressWarnings("WeakerAccess")
public class ClickableLinkMovement extends LinkMovementMethod {

  /**
   * Reused on every touch to avoid allocating per event.
   */
  private final RectF lineBounds = new RectF();

  private static ClickableLinkMovement sharedInstance;

  private LinkClickListener listener;

  private ClickableSpan       pressedSpan;
  private boolean             highlighted;
  private LongPressRunnable   pendingLongPress;

  private boolean suppressed;

  private static void applyLinkify(int mask, ClickableLinkMovement method, TextView view) {

    view.setMovementMethod(method);

    // -2 means: only set the movement method, do not add links
    if (mask == -2) return;
    // Linkify adds URLSpans that this movement then handles on touch.
    Linkify.addLinks(view, mask);
  }

  /**
   * Set all links on the provided {@link TextView}s using the given mask and return an instance of
   * this movement to add a {@link LinkClickListener}.
   * @param mask Types of links to enable, or -2 to add none.
   * @param views The views to apply the mask on.
   * @return An instance of this movement.
   */
  public static ClickableLinkMovement linkifyWithMask(int mask, TextView... views) {
    // Each call creates a new instance, so listeners are never shared between unrelated callers.
    ClickableLinkMovement instance = newInstance2();
    for (TextView view : views) applyLinkify(mask, instance, view);
    return instance;
  }

  /**
   * Set this movement on the provided {@link TextView}s without adding links and return it
   * to add a {@link LinkClickListener}.
   * @param views The views to use this movement.
   * @return An instance of this movement.
   */
  public static ClickableLinkMovement linkify2(TextView... views) {
    return linkifyWithMask(-2, views);
  }

  /**
   * @return A new instance of this movement.
   */
  public static ClickableLinkMovement newInstance2() {
    return new ClickableLinkMovement();
  }

  protected ClickableLinkMovement() { }

  protected void dispatchClick(TextView view, ClickableSpan target) {

    LinkClickInfo completeTarget = LinkClickInfo.of(view, target);

    // When the listener returns true, the span's own onClick is skipped.
    boolean consumed = listener != null && listener.onLinkClick(view, completeTarget.getUrl());
    if (!consumed) completeTarget.getSpan().onClick(view);
  }

  protected ClickableSpan findClickableSpan(final TextView view, final Spannable buffer, final MotionEvent event) {

    // Converts touch coordinates to layout coordinates: subtract padding, add scroll. Example:
    // x=50, left padding 16, scrollX 0 gives 34.
    int x = (int) event.getX();
    int y = (int) event.getY();

    x -= view.getTotalPaddingLeft();
    y -= view.getTotalPaddingTop();

    x += view.getScrollX();
    y += view.getScrollY();

    Layout layout = view.getLayout();
    int line = layout.getLineForVertical(y);
    //noinspection SuspiciousNameCombination
    int offset = layout.getOffsetForHorizontal(line, x);

    lineBounds.left   = layout.getLineLeft(line);
    lineBounds.top    = layout.getLineTop(line);
    // Uses the real line width, so a touch past the end of a short line finds no span instead of
    // the span on its last character.
    lineBounds.right  = lineBounds.left + layout.getLineWidth(line);
    lineBounds.bottom = layout.getLineBottom(line);

    if (lineBounds.contains(x, y)) { // only spans inside the touched line's bounds count
      ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
      for (Object span : spans) if (span instanceof ClickableSpan) return (ClickableSpan) span;
    }

    return null;
  }

  protected void highlightSpan(TextView view, ClickableSpan span, Spannable buffer) {

    // Only one highlight exists at a time; a second call is ignored until removeHighlight.
    if (highlighted) return;

    highlighted = true;

    int start = buffer.getSpanStart(span);
    int end = buffer.getSpanEnd(span);

    BackgroundColorSpan highlightSpan = new BackgroundColorSpan(view.getHighlightColor());
    buffer.setSpan(highlightSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    // Kept as a view tag so removeHighlight can remove this exact span later.
    view.setTag(ViewTags.highlightTagKey, highlightSpan);

    Selection.setSelection(buffer, start, end);
  }

  protected void cancelLongPress(TextView view) {

    if (pendingLongPress == null) return;
    view.removeCallbacks(pendingLongPress);
    pendingLongPress = null;
  }

  protected void removeHighlight(TextView view) {

    if (!highlighted) return;
    highlighted = false;

    // Relies on highlightSpan having stored the span in this view's tag.
    Spannable buffer = (Spannable) view.getText();
    BackgroundColorSpan highlightSpan = (BackgroundColorSpan)view.getTag(ViewTags.highlightTagKey);

    buffer.removeSpan(highlightSpan);
    Selection.removeSelection(buffer);
  }

  /**
   * Set the callback when a link is clicked.
   * @param listener The new {@link LinkClickListener}.
   * @return This {@link ClickableLinkMovement}.
   */
  public ClickableLinkMovement setLinkClickListener(LinkClickListener listener) {

    // Rejected for the shared instance so a listener is not kept in static state.
    if (this == sharedInstance) throw new UnsupportedOperationException(

            "Setting a click listener on the instance returned by getInstance() is " +
            "not supported to avoid memory leaks. Please use newInstance() or any of " +
            "the linkify() methods instead."
    );

    this.listener = listener;
    return this;
  }

  /** The hash code of the last TextView that generated a touch event. */
  private int lastViewHash ;

  /**
   * Clears all per-gesture state; called on cancel and after every up event.
   */
  private void resetState(TextView view) {
    suppressed = false;
    pressedSpan = null;
    removeHighlight(view);
    cancelLongPress(view);
  }

  @Override
  public boolean onTouchEvent(final TextView view, Spannable buffer, MotionEvent event) {

    // Turn off the auto-link mask the first time a view sends a touch event.
    if (view.hashCode() != lastViewHash) {

      lastViewHash = view.hashCode();
      // Clearing the auto-link mask stops later setText calls from re-applying Linkify over the
      // spans handled here.
      view.setAutoLinkMask(0);
    }

    ClickableSpan targetSpan = findClickableSpan(view, buffer, event);
    // The pressed span is chosen only on down; later events compare against it.
    if (event.getAction() == MotionEvent.ACTION_DOWN) pressedSpan = targetSpan;

    // Computed before the switch, so the event is consumed whenever the gesture began on a span.
    boolean statusBarConsumed = pressedSpan != null;
    switch (event.getAction()) {

      case MotionEvent.ACTION_DOWN :

        if (targetSpan != null) highlightSpan(view, targetSpan, buffer);
        break;

      case MotionEvent.ACTION_CANCEL :

        resetState(view);
        return false;

      case MotionEvent.ACTION_MOVE :

        if (targetSpan != pressedSpan) cancelLongPress(view);
        if (!suppressed) {

          if (targetSpan != null) highlightSpan(view, targetSpan, buffer);
          else removeHighlight(view);
        }
        break;

      case MotionEvent.ACTION_UP :

        // Clicks only when the finger lifts on the same span it went down on.
        if (!suppressed && statusBarConsumed && targetSpan == pressedSpan) {
          dispatchClick(view, targetSpan);
        }

        resetState(view);
        break;

      default :

        // Other actions are left to the view.
        return false;
    }

    return statusBarConsumed;
  }

  protected final static class LongPressRunnable implements Runnable {

    @Override
    public void run() {
    }
  }

  /**
   * Callback for when a link is clicked.
   * <p>If the click is not consumed, the span handles it itself.</p>
   */
  public interface LinkClickListener {

    /**
     * Notify the application that a link has been clicked.
     * @param view The {@link TextView} the link has been clicked from.
     * @param url The URL of the link that was clicked, or the span's text if it is not a URL span.
     * @return Whether or not the click has been consumed.
     */
    boolean onLinkClick(TextView view, String url);

  }

  protected static class LinkClickInfo {

    private ClickableSpan span;
    private String        url;

    protected LinkClickInfo(ClickableSpan span, String url) {

      this.span = span;
      this.url = url;
    }

    protected ClickableSpan getSpan() { return span; }
    protected String getUrl()         { return url; }

    protected static LinkClickInfo of(TextView view, ClickableSpan target) {

      String url;

      Spanned buffer = (Spanned) view.getText();
      // URL spans report their target; any other span reports the text it covers.
      if (target instanceof URLSpan) {

        URLSpan urlSpan = (URLSpan) target;
        url = urlSpan.getURL();
      }
      else {

        int start = buffer.getSpanStart(target);
        int size = buffer.getSpanEnd(target);

        url = buffer.subSequence(start, size).toString();
      }

      return new LinkClickInfo(target, url);
    }
  }
}
