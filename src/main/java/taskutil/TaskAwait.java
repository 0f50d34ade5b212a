/*
 * Helpers connecting PendingTask to blocking and executor-based code. await waits on the task's
 * monitor until finish sets done and notifies, then throws the stored exception or returns the
 * result, which may be null. completed returns a task that is already finished. callAsync runs a
 * callable on the executor and finishes the returned task with its value or with the Exception it
 * throws.
 */
package taskutil;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import tasks.PendingTask;
import tasks.TaskSource;

public final class TaskAwait {
    public static Object await(PendingTask task) throws Exception {
        synchronized (task) {
            while (!task.done) {
                task.wait();
            }
        }
        if (task.exception != null) {
            throw task.exception;
        }
        return task.result;
    }

    public static PendingTask completed(Object value) {
        TaskSource source = new TaskSource();
        source.setResult(value);
        return source.task;
    }

    public static PendingTask callAsync(Executor executor, Callable<?> callable) {
        TaskSource source = new TaskSource();
        executor.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.task;
    }
}
