/*
 * Models a named app with its options, a deleted flag that makes checkNotDeleted throw, a
 * data-collection flag defaulting to true, and a per-class component registry seeded with a
 * ConfigComponent.
 */
package appcore;

import java.util.HashMap;
import java.util.Map;

public class AppInstance {
    public final String name;
    public final corebridge.AppOptionsData options;
    public boolean deleted;
    public boolean dataCollectionEnabled = true;
    /**
     * Keyed by component class; getComponent returns null for any class not put here.
     */
    private final Map<Class<?>, Object> components = new HashMap<>();

    public AppInstance(String name, corebridge.AppOptionsData options) {
        this.name = name;
        this.options = options;
        components.put(configservice.ConfigComponent.class, new configservice.ConfigComponent());
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public Boolean isDataCollectionEnabled() {
        return dataCollectionEnabled;
    }

    public Object getComponent(Class<?> type) {
        return components.get(type);
    }
}
