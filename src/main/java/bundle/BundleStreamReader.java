/*
 * readMetadata parses the first element and caches it, so it must run before nextElement, which
 * would otherwise hand back the metadata element; bytesRead grows by each element's prefix and
 * body.
 */
package bundle;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads a bundle: elements, each its length in bytes in decimal followed by that many bytes of JSON. */
public class BundleStreamReader {
    public final InputStream stream;
    public long bytesRead;
    /**
     * Set on the first readMetadata; later calls return it without reading.
     */
    private BundleInfo metadata;

    public BundleStreamReader(InputStream stream) {
        this.stream = stream;
    }

    public BundleInfo readMetadata() throws IOException, JSONException {
        if (metadata == null) {
            JSONObject json = readElement().getJSONObject("metadata");
            metadata = new BundleInfo(json.getString("id"), Instant.parse(json.getString("createTime")),
                    json.getInt("totalDocuments"), json.getLong("totalBytes"));
        }
        return metadata;
    }

    public BundleElement nextElement() throws IOException, JSONException {
        JSONObject element = readElement();
        return element == null ? null : new BundleElement(element);
    }

    private JSONObject readElement() throws IOException, JSONException {
        StringBuilder length = new StringBuilder();
        int c;
        // Digits pile up until the opening brace, which this loop consumes, hence json[0] is set
        // by hand.
        while ((c = stream.read()) != '{') {
            if (c < 0) {
                // Stream end before any digit means no more elements; after digits it means a
                // cut-off element.
                if (length.length() == 0) {
                    return null;
                }
                throw new IOException("Reached the end of bundle when a length was expected");
            }
            length.append((char) c);
        }
        // The length includes the brace: prefix "11" then {"a":"bcd"} reads 10 more bytes and adds
        // 2 + 11 to bytesRead.
        int size = Integer.parseInt(length.toString());
        byte[] json = new byte[size];
        json[0] = '{';
        if (stream.readNBytes(json, 1, size - 1) != size - 1) {
            throw new IOException("Reached the end of bundle before the element's end");
        }
        bytesRead += length.length() + size;
        return new JSONObject(new String(json, StandardCharsets.UTF_8));
    }
}
