package remote;

import java.util.Map;
import tasks.TaskSource;

/** Stand-in for the Firestore backend, which is not here: it acknowledges each waiting batch at once. */
public class RemoteStore {
    public final firestorecore.CoreSyncEngine syncEngine;

    public RemoteStore(firestorecore.CoreSyncEngine syncEngine) {
        this.syncEngine = syncEngine;
    }

    public void fillWritePipeline() {
        Map<Integer, TaskSource> callbacks = syncEngine.writeCallbacks.get(syncEngine.currentUser);
        while (!syncEngine.localStore.batches.isEmpty()) {
            int batchId = syncEngine.localStore.batches.pollFirstEntry().getKey();
            TaskSource source = callbacks == null ? null : callbacks.remove(batchId);
            if (source != null) {
                source.setResult(null);
            }
        }
    }
}
