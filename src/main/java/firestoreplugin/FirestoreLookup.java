/*
 * Caches one FirebaseFirestore per app name; the first lookup's settings win, and later settings
 * for that name are ignored.
 */
package firestoreplugin;

import com.google.firebase.firestore.FirebaseFirestore;
import java.util.HashMap;

public final class FirestoreLookup {
    static final HashMap<String, FirebaseFirestore> instances = new HashMap<>();

    public static synchronized FirebaseFirestore instanceFor(FirestoreAppRef ref) {
        return instances.computeIfAbsent(ref.appName(), name -> new FirebaseFirestore(ref.settings()));
    }
}
