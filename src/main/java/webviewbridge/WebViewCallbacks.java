package webviewbridge;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

/** messenger: the messenger to Dart, handed in by the caller; it takes a message and the callback for its answer. */
public record WebViewCallbacks(BiConsumer<List<Object>, ReplyCallback> messenger) {
    public void requestLoading(Object client, WebView webView, WebResourceRequest request, ReplyCallback reply) {
        Map<String, Object> data = new HashMap<>();
        data.put("url", request.getUrl().toString());
        data.put("method", request.getMethod());
        data.put("isForMainFrame", request.isForMainFrame());
        data.put("hasGesture", request.hasGesture());
        data.put("requestHeaders", request.getRequestHeaders());
        messenger.accept(List.of(client, webView, data), reply);
    }
}
