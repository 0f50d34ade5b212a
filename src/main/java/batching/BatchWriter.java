/*
 * Collects document mutations for a later commit; each set call validates the reference, refuses
 * use after commit, and appends a mutation with no precondition.
 */
package batching;

import com.google.firebase.firestore.FirebaseFirestore;
import java.util.ArrayList;
import java.util.Map;
import mutation.DocumentMutation;

public class BatchWriter {
    public final FirebaseFirestore firestore;
    public final ArrayList<DocumentMutation> mutations = new ArrayList<>();
    public boolean committed;

    public BatchWriter(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public void verifyNotCommitted() {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }

    public BatchWriter set(firestoreapi.DocRef docRef, Map<String, Object> data, firestoreapi.MergeOptions options) {
        firestore.validateReference(docRef);
        verifyNotCommitted();
        // The mask is null when not merging, else the listed fields, or all of data's keys when
        // merge lists none; e.g. MERGE with {a, b} masks a and b.
        mutations.add(new DocumentMutation(docRef.key, mutation.WritePrecondition.NONE, data,
                !options.merge() ? null : options.fields() != null ? options.fields() : data.keySet()));
        return this;
    }
}
