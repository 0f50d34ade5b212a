/*
 * In-memory local store holding documents, write batches ordered by id, bundles, named queries and
 * target bookkeeping.
 */
package localstore;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import model.DocKey;

public class LocalDataStore {
    public final Map<DocKey, Map<String, Object>> documents = new HashMap<>();
    public final TreeMap<Integer, writes.LocalWriteTask> batches = new TreeMap<>();
    public int nextBatchId = 1;
    public final Map<String, bundle.BundleInfo> bundles = new HashMap<>();
    public final Map<String, bundle.NamedQueryRecord> namedQueries = new HashMap<>();
    public final Persistence persistence = new Persistence();
    public final ids.TargetIdGenerator targetIdGenerator = new ids.TargetIdGenerator();
    public final TargetCache targetCache = new TargetCache();

    public boolean hasNewerBundle(bundle.BundleInfo info) {
        bundle.BundleInfo saved = bundles.get(info.id);
        // True when a bundle with this id was saved at the same or a later creation time; e.g.
        // saved at time 5 gives true for new 3 or 5 and false for 6, and none saved gives false.
        return saved != null && !saved.createTime.isBefore(info.createTime);
    }
}
