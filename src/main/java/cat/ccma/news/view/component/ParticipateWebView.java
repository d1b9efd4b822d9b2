/*
 * Extends the embedded web view so that page file-input requests go to a registered
 * WebViewListener and page load progress drives the inherited progress bar. onFinishInflate
 * installs a WebChromeClient after the superclass has finished its own inflation step. When a page
 * asks for files, onShowFileChooser joins the accepted MIME types and wraps the array callback in
 * a single-Uri callback. It then hands both to the listener, which must be set through
 * setWebViewListener before any chooser opens.
 */
package cat.ccma.news.view.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ParticipateWebView extends EmbeddedWebView {

    private WebViewListener webViewListener;

    public ParticipateWebView(Context context) {
        super(context);
    }

    public ParticipateWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParticipateWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The client uses the inherited webView and progressBar fields, so it is installed only
        // after super.onFinishInflate has run.
        webView.setWebChromeClient(new WebChromeClient() {
            private void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, "");
            }

            private void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooserInternal(uploadMsg, "", "filesystem");
            }

            private void openFileChooserInternal(ValueCallback<Uri> uploadMsg,
                                                 String acceptType, String capture) {
                // Every chooser request ends up here, so a listener must already be registered
                // when a page opens a file input.
                webViewListener.onOpenFileChooser(uploadMsg, acceptType, capture);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // The bar hides only at exactly 100, and any lower value, such as the low values
                // early in a new load, makes it visible again.
                progressBar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                String result = "";
                for (int i = 0; i < acceptTypes.length; i++) {
                    String accept = acceptTypes[i];
                    if (accept == null || accept.length() == 0) continue;
                    result += acceptTypes[i] + ";";
                }
                if (result.length() == 0) result = "*/*";
                openFileChooserInternal(new ValueCallback<Uri>() {
                    @Override
                    public void onReceiveValue(Uri value) {
                        // This adapts the single-Uri answer to the array form WebView expects: a
                        // null Uri is forwarded as a null array, otherwise as a one-element array.
                        Uri[] realValue = null;
                        if (value != null) realValue = new Uri[]{value};
                        filePathCallback.onReceiveValue(realValue);
                    }
                }, result, "filesystem");
                // Returning true tells WebView that the app handles the request, so
                // filePathCallback must be answered later through the listener's callback.
                return true;
            }
        });
    }

    public void setWebViewListener(WebViewListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    public interface WebViewListener {
        void onOpenFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture);
    }
}
