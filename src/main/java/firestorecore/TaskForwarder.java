/*
 * Copies a finished task's outcome to a source: its exception if set, otherwise its result.
 */
package firestorecore;

import tasks.PendingTask;

public record TaskForwarder(tasks.TaskSource source) implements java.util.function.Consumer<PendingTask> {
    @Override
    public void accept(PendingTask task) {
        if (task.exception != null) {
            source.setException(task.exception);
        } else {
            source.setResult(task.result);
        }
    }
}
