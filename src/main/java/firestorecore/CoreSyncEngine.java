/*
 * Holds the local store, a remote store built around this engine, and a change callback.
 * emitChanges passes only non-empty change maps to the callback, and assertCallback throws, naming
 * the method, when no callback is set.
 */
package firestorecore;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import localstore.LocalDataStore;

public class CoreSyncEngine {
    public final LocalDataStore localStore;
    public final remote.RemoteStore remoteStore = new remote.RemoteStore(this);
    /** No one signs in here. */
    public final String currentUser = "unauthenticated";
    public final HashMap<String, Map<Integer, tasks.TaskSource>> writeCallbacks = new HashMap<>();
    /**
     * CoreClient's constructor sets this.
     */
    public Consumer<Map> callback;

    public CoreSyncEngine(LocalDataStore localStore) {
        this.localStore = localStore;
    }

    public void assertCallback(String method) {
        if (callback == null) {
            throw new IllegalStateException("Trying to call " + method + " before setting callback");
        }
    }

    public void emitChanges(Map changes, Object remoteEvent) {
        if (!changes.isEmpty()) {
            callback.accept(changes);
        }
    }
}
