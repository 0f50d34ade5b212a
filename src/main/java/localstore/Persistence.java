/*
 * Runs store work under this object's lock, bumping a sequence number before each task or query;
 * runTask wraps a Runnable as a query returning null.
 */
package localstore;

import java.util.function.Supplier;

public class Persistence {
    public long sequenceNumber;

    public void runTask(Runnable work, String action) {
        runQuery(action, () -> {
            work.run();
            return null;
        });
    }

    public synchronized Object runQuery(String action, Supplier<?> work) {
        sequenceNumber++;
        return work.get();
    }

    public Persistence referenceDelegate() {
        return this;
    }

    public long currentSequenceNumber() {
        return sequenceNumber;
    }
}
