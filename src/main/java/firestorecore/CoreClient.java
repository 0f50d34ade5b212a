/*
 * Owns a local store and sync engine and runs writes in order on one daemon thread. write queues a
 * PluginRunnable over the mutations with a fresh TaskSource and returns that source's task at
 * once. The constructor sets the sync engine callback, which runs a PluginRunnable for each
 * listener in turn with the changes.
 */
package firestorecore;

import app.dispatch.PluginRunnable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import localstore.LocalDataStore;
import tasks.PendingTask;
import tasks.TaskSource;

public class CoreClient {
    public final LocalDataStore localStore = new LocalDataStore();
    public final CoreSyncEngine syncEngine = new CoreSyncEngine(localStore);
    /**
     * Copy-on-write, so listeners may be added while the callback iterates over them.
     */
    public final List<MutableEventListener> listeners = new CopyOnWriteArrayList<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor(work -> {
        Thread thread = new Thread(work, "firestore-client");
        thread.setDaemon(true);
        return thread;
    });
    public boolean indexAutoCreation;
    public List<Map<String, Object>> indexes = new ArrayList<>();

    public CoreClient() {
        syncEngine.callback = changes -> {
            for (MutableEventListener listener : listeners) {
                new PluginRunnable(listener, changes, null, 6).run();
            }
        };
    }

    public PendingTask write(List mutations) {
        TaskSource source = new TaskSource();
        executor.execute(new PluginRunnable(this, mutations, source, 9));
        return source.task;
    }

    public void setIndexAutoCreation(boolean enabled) {
        indexAutoCreation = enabled;
    }
}
