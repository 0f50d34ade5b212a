/*
 * Applies a list of mutations to the local store's document map as one batch and reports the
 * resulting documents for the given keys. get takes the next batch id and registers this task
 * under it. It then applies the mutations in list order, so each one sees the document left by the
 * earlier ones, and a null result from applyTo removes the document.
 */
package writes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import localstore.LocalDataStore;
import localstore.LocalWriteResult;
import model.DocKey;
import mutation.DocumentMutation;

public record LocalWriteTask(LocalDataStore localStore, Set<DocKey> keys, List<DocumentMutation> mutations,
        appcore.TimePoint localWriteTime) implements Supplier<LocalWriteResult> {
    @Override
    public LocalWriteResult get() {
        int batchId = localStore.nextBatchId++;
        localStore.batches.put(batchId, this);
        Map<DocKey, Map<String, Object>> documents = localStore.documents;
        for (DocumentMutation mutation : mutations) {
            Map<String, Object> data = mutation.applyTo(documents.get(mutation.key));
            if (data == null) {
                documents.remove(mutation.key);
            } else {
                documents.put(mutation.key, data);
            }
        }
        HashMap<DocKey, Map<String, Object>> changes = new HashMap<>();
        for (DocKey key : keys) {
            // Every requested key is reported, with null for a key that now has no document, such
            // as a create whose precondition failed.
            changes.put(key, documents.get(key));
        }
        return new LocalWriteResult(batchId, changes);
    }
}
