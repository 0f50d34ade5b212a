package webviewbridge;

public class CompatWebViewClient {
    public static int variant;
    public final WebViewCallbacks callbacks;

    public CompatWebViewClient(WebViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
