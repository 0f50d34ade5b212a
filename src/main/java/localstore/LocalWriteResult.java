package localstore;

import java.util.Map;

public class LocalWriteResult {
    public final int batchId;
    /** Each written key with its new data, null where it was deleted. */
    public final Map changes;

    public LocalWriteResult(int batchId, Map changes) {
        this.batchId = batchId;
        this.changes = changes;
    }
}
