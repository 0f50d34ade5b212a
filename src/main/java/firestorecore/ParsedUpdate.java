/*
 * Builds a mutation whose field mask is every key in the parsed data.
 */
package firestorecore;

import java.util.Map;

public record ParsedUpdate(Map<String, Object> data) {
    public mutation.DocumentMutation toMutation(model.DocKey key, mutation.WritePrecondition precondition) {
        return new mutation.DocumentMutation(key, precondition, data, data.keySet());
    }
}
