package webviewbridge;

public class PlatformWebViewClient {
    public static int variant;
    public final WebViewCallbacks callbacks;

    public PlatformWebViewClient(WebViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
