/*
 * Holds config values and settings; getAll merges defaults and activated values, and an activated
 * value wins over a default with the same key because it is put second.
 */
package configservice;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public class ConfigInstance {
    /**
     * The JVM-wide common pool, shared with any other code using it.
     */
    public final Executor executor = ForkJoinPool.commonPool();
    public final Map<String, String> defaults = new HashMap<>();
    public final Map<String, String> activated = new HashMap<>();
    public long fetchTimeout = 60;
    public long minimumFetchInterval = 43200;
    /** Nothing here fetches: no config server is here. */
    public long lastFetchTime = -1;
    public String lastFetchStatus = "noFetchYet";
    /**
     * IndexedCallable edits this while locking on the map itself.
     */
    public final Map<String, String> customSignals = new HashMap<>();

    public Map<String, ConfigValue> getAll() {
        Map<String, ConfigValue> all = new HashMap<>();
        defaults.forEach((key, text) -> all.put(key, new ConfigValue(text, false)));
        activated.forEach((key, text) -> all.put(key, new ConfigValue(text, true)));
        return all;
    }
}
