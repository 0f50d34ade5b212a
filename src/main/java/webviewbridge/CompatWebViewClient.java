/*
 * Web view client wrapper whose only state is its WebViewCallbacks.
 */
package webviewbridge;

public class CompatWebViewClient {
    public final WebViewCallbacks callbacks;

    public CompatWebViewClient(WebViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
