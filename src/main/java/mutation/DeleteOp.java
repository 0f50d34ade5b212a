/*
 * Mutation that deletes its document: applyTo returns null, meaning no document, when the
 * precondition holds, and otherwise returns the current document unchanged.
 */
package mutation;

import java.util.Map;

public class DeleteOp extends DocumentMutation {
    public DeleteOp(model.DocKey key, WritePrecondition precondition) {
        super(key, precondition, null, null);
    }

    @Override
    public Map<String, Object> applyTo(Map<String, Object> current) {
        return precondition.isMetBy(current) ? null : current;
    }
}
