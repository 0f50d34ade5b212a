/*
 * Wraps an event listener with a volatile muted flag, false until set.
 */
package firestorecore;

public class MutableEventListener {
    public final firestoreapi.EventListener delegate;
    public volatile boolean muted;

    public MutableEventListener(firestoreapi.EventListener delegate) {
        this.delegate = delegate;
    }
}
