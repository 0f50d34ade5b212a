/*
 * A pending task that also exposes progress; complete stores the final progress and finishes with
 * it, while fail finishes with the error.
 */
package firestoreapi;

public class BundleLoadTask extends tasks.PendingTask {
    public volatile BundleProgress progress;

    public void updateProgress(BundleProgress progress) {
        this.progress = progress;
    }

    public void complete(BundleProgress progress) {
        this.progress = progress;
        finish(progress, null);
    }

    public void fail(StoreError error) {
        finish(null, error);
    }
}
