/*
 * Document refs carry this instance, which validateReference compares by identity; callClient and
 * setIndexConfiguration create the client first if needed.
 */
package com.google.firebase.firestore;

import clientsupport.ClientProvider;
import firestoreapi.DocRef;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import org.json.JSONArray;
import org.json.JSONObject;
import tasks.PendingTask;

/** Stand-in for the Firestore SDK, which is not served here: the members that PluginRunnable calls, over the local client. */
public class FirebaseFirestore {
    public final firestoreapi.StoreSettings settings;
    public final ClientProvider clientProvider = new ClientProvider();
    public indexing.IndexManagerHandle indexManager;
    public final UserDataReader userDataReader = new UserDataReader();

    public FirebaseFirestore(firestoreapi.StoreSettings settings) {
        this.settings = settings;
    }

    public DocRef document(String path) {
        // The path goes unchecked in this stub, unlike Firestore, which rejects paths with an odd
        // segment count.
        return new DocRef(new model.DocKey(path), this);
    }

    public void validateReference(DocRef docRef) {
        if (docRef.firestore != this) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
    }

    public PendingTask callClient(Function<firestorecore.CoreClient, PendingTask> function) {
        clientProvider.ensureClient();
        return function.apply(clientProvider.client);
    }

    /** Sets the index configuration, {"indexes": [{"collectionGroup", "fields": [{"fieldPath", "order"}]}]}. */
    public PendingTask setIndexConfiguration(String json) {
        return taskutil.TaskAwait.callAsync(Runnable::run, () -> {
            List<Map<String, Object>> indexes = new ArrayList<>();
            JSONArray configured = new JSONObject(json).getJSONArray("indexes");
            for (int i = 0; i < configured.length(); i++) {
                JSONObject index = configured.getJSONObject(i);
                JSONArray fields = index.getJSONArray("fields");
                Map<String, String> orders = new LinkedHashMap<>();
                for (int f = 0; f < fields.length(); f++) {
                    orders.put(fields.getJSONObject(f).getString("fieldPath"), fields.getJSONObject(f).getString("order"));
                }
                indexes.add(Map.of("collectionGroup", index.getString("collectionGroup"), "fields", orders));
            }
            clientProvider.ensureClient();
            clientProvider.client.indexes = indexes;
            return null;
        });
    }
}
