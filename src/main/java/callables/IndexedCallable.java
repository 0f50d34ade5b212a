/*
 * Merges a signal set into the config instance's custom signals while holding that map's lock: a
 * null value removes its key, any other value adds or replaces it.
 */
package callables;

import java.util.Map;

public record IndexedCallable(configservice.ConfigInstance instance, int kind, signals.CustomSignalSet signals)
        implements java.util.concurrent.Callable<Void> {
    @Override
    public Void call() {
        synchronized (instance.customSignals) {
            for (Map.Entry<String, String> signal : signals.signals.entrySet()) {
                if (signal.getValue() == null) {
                    instance.customSignals.remove(signal.getKey());
                } else {
                    instance.customSignals.put(signal.getKey(), signal.getValue());
                }
            }
        }
        return null;
    }
}
