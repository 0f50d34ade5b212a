package io.flutter.plugins.firebase.core;

import java.util.HashMap;

/**
 * Stand-in for the Flutter engine's registry of plugins, which is not here: no plugin is registered,
 * so every app's constants are an empty map.
 */
public final class FlutterFirebasePluginRegistry {
    public static tasks.PendingTask getPluginConstantsForFirebaseApp(appcore.AppInstance app) {
        return taskutil.TaskAwait.completed(new HashMap<String, Object>());
    }
}
