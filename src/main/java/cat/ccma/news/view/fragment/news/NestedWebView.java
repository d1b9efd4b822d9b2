/*
 * A plain WebView subclass with the two constructors needed to create it in code and inflate it
 * from XML layouts.
 */
package cat.ccma.news.view.fragment.news;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view inside {@code EmbeddedWebView}'s layout.
 */
public class NestedWebView extends WebView {

    public NestedWebView(Context context) {
        super(context);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
