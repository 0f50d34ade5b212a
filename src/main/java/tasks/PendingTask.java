/*
 * One-shot completion cell guarded by its own monitor. finish sets the result, exception and done
 * under that lock and wakes threads waiting on the task. It then runs the queued listeners outside
 * the lock, and a second finish throws IllegalStateException. whenComplete queues a listener while
 * the task is pending, or runs it at once if the task is done; each listener is handed to its own
 * executor.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class PendingTask {
    public Object result;
    public Exception exception;
    public boolean done;
    private final List<Runnable> listeners = new ArrayList<>();

    public void whenComplete(Executor executor, Consumer<PendingTask> listener) {
        Runnable notify = () -> executor.execute(() -> listener.accept(this));
        synchronized (this) {
            if (!done) {
                listeners.add(notify);
                return;
            }
        }
        notify.run();
    }

    public void finish(Object value, Exception error) {
        synchronized (this) {
            if (done) {
                throw new IllegalStateException("Task is already complete");
            }
            result = value;
            exception = error;
            done = true;
            notifyAll();
        }
        listeners.forEach(Runnable::run);
    }
}
