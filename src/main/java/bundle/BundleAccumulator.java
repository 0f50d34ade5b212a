/*
 * Gathers a bundle's documents and named queries in memory, element by element, and copies them
 * into the local store only when applyChanges runs. addElement adds each element's bytes to a
 * running total; document elements become a key and a decoded field map and yield a progress
 * value, while named queries become query targets.
 */
package bundle;

import firestorecore.QueryTarget;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import localstore.LocalDataStore;
import model.DocKey;
import org.json.JSONException;
import org.json.JSONObject;

public class BundleAccumulator {
    public final LocalDataStore localStore;
    public final BundleInfo bundleInfo;
    public final HashMap<DocKey, Map<String, Object>> documents = new HashMap<>();
    public final Map<String, NamedQueryRecord> queries = new HashMap<>();
    public long bytesLoaded;

    public BundleAccumulator(LocalDataStore localStore, BundleInfo bundleInfo) {
        this.localStore = localStore;
        this.bundleInfo = bundleInfo;
    }

    public firestoreapi.BundleProgress addElement(BundleElement element, long bytes) throws JSONException {
        bytesLoaded += bytes;
        JSONObject json = element.json();
        if (json.has("document")) {
            JSONObject document = json.getJSONObject("document");
            // A repeated key replaces the earlier document, so documentsLoaded counts distinct
            // keys.
            documents.put(new DocKey(relativePath(document.getString("name"))), decode(document.optJSONObject("fields")));
            return new firestoreapi.BundleProgress(documents.size(), bundleInfo.totalDocuments, bytesLoaded,
                    bundleInfo.totalBytes, null, 2);
        }
        if (json.has("namedQuery")) {
            JSONObject namedQuery = json.getJSONObject("namedQuery");
            JSONObject bundledQuery = namedQuery.getJSONObject("bundledQuery");
            JSONObject structuredQuery = bundledQuery.getJSONObject("structuredQuery");
            JSONObject from = structuredQuery.getJSONArray("from").getJSONObject(0);
            // The added slash lets a bare .../documents parent match, giving "", while
            // .../documents/rooms/a gives rooms/a/.
            String parent = relativePath(bundledQuery.getString("parent") + "/");
            String collection = from.getString("collectionId");
            boolean group = from.optBoolean("allDescendants");
            // A collection group keeps the parent without its trailing slash and the id apart;
            // otherwise the id is appended, e.g. rooms/a/ plus msgs gives rooms/a/msgs. No limit
            // gives -1.
            QueryTarget target = new QueryTarget(group ? parent.replaceAll("/$", "") : parent + collection,
                    group ? collection : null, List.of(), List.of(), structuredQuery.optLong("limit", -1), null, null);
            queries.put(namedQuery.getString("name"),
                    new NamedQueryRecord(new BundledQueryRecord(target, bundledQuery.optString("limitType", "FIRST"))));
        }
        // Named queries and any other element kinds yield no progress.
        return null;
    }

    public Map<DocKey, Map<String, Object>> applyChanges() {
        localStore.documents.putAll(documents);
        localStore.namedQueries.putAll(queries);
        return documents;
    }

    private static String relativePath(String name) {
        // 11 is the length of "/documents/", so the path starts right after it.
        return name.substring(name.indexOf("/documents/") + 11);
    }

    private static Map<String, Object> decode(JSONObject fields) throws JSONException {
        Map<String, Object> data = new HashMap<>();
        Iterator<String> names = fields == null ? Collections.emptyIterator() : fields.keys();
        while (names.hasNext()) {
            String name = names.next();
            JSONObject value = fields.getJSONObject(name);
            // Each value object is read by its first key, which names the type.
            String type = value.keys().next();
            data.put(name, switch (type) {
                // Integers arrive as strings and become Long; nullValue becomes a null entry.
                case "integerValue" -> Long.valueOf(value.getString(type));
                case "doubleValue" -> Double.valueOf(value.getDouble(type));
                case "nullValue" -> null;
                default -> value.get(type);
            });
        }
        return data;
    }
}
