/*
 * Web view client wrapper holding only the WebViewCallbacks it reports through.
 */
package webviewbridge;

public class PlatformWebViewClient {
    public final WebViewCallbacks callbacks;

    public PlatformWebViewClient(WebViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
