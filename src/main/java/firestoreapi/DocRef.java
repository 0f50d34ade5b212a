/*
 * Pairs a document key with a Firestore instance; BatchWriter.set passes it to validateReference
 * before use.
 */
package firestoreapi;

public class DocRef {
    public final model.DocKey key;
    public final com.google.firebase.firestore.FirebaseFirestore firestore;

    public DocRef(model.DocKey key, com.google.firebase.firestore.FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }
}
