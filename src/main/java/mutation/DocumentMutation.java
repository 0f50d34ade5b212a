/*
 * Represents a write to one document and computes the resulting document. applyTo returns the
 * current map unchanged when the precondition fails. With no mask it returns a fresh copy of data,
 * replacing whatever existed. With a mask it copies only the masked fields present in data onto a
 * copy of the current document, or onto an empty map when there is none.
 */
package mutation;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class DocumentMutation {
    public final model.DocKey key;
    public final WritePrecondition precondition;
    public final Map<String, Object> data;
    public final Collection<String> mask;

    public DocumentMutation(model.DocKey key, WritePrecondition precondition, Map<String, Object> data,
            Collection<String> mask) {
        this.key = key;
        this.precondition = precondition;
        this.data = data;
        this.mask = mask;
    }

    public Map<String, Object> applyTo(Map<String, Object> current) {
        if (!precondition.isMetBy(current)) {
            return current;
        }
        if (mask == null) {
            return new HashMap<>(data);
        }
        Map<String, Object> result = current == null ? new HashMap<>() : new HashMap<>(current);
        // Example: current {a:1,c:4}, data {a:9,c:5} and mask [a] give {a:9,c:4}; c is not masked,
        // so data's 5 is ignored.
        for (String field : mask) {
            if (data.containsKey(field)) {
                result.put(field, data.get(field));
            }
        }
        return result;
    }
}
