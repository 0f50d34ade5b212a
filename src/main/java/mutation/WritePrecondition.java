/*
 * Optional condition on document existence, checked before a write. isMetBy treats a null document
 * as absent. NONE holds a null flag and accepts both states, while exists(true) requires a
 * document and exists(false) requires none.
 */
package mutation;

import java.util.Map;

public class WritePrecondition {
    public static final WritePrecondition NONE = new WritePrecondition(null);
    /** Whether the document must exist; null for no condition. */
    public final Boolean exists;

    private WritePrecondition(Boolean exists) {
        this.exists = exists;
    }

    public static WritePrecondition exists(boolean exists) {
        return new WritePrecondition(exists);
    }

    public boolean isMetBy(Map<String, Object> document) {
        return exists == null || exists == (document != null);
    }
}
