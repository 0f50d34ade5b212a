/*
 * Applied to a core client, submits the batch's mutation list and returns the pending write task.
 */
package firestoreapi;

public record BatchCommitFunction(int kind, batching.BatchWriter batch)
        implements java.util.function.Function<firestorecore.CoreClient, tasks.PendingTask> {
    @Override
    public tasks.PendingTask apply(firestorecore.CoreClient client) {
        return client.write(batch.mutations);
    }
}
