/*
 * Holds a value set later; volatile, so get sees the latest provide, or null before any.
 */
package deferred;

public class LazyProvider<T> {
    private volatile T value;

    public void provide(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
