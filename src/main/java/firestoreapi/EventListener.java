/*
 * Callback receiving an event's value together with a StoreError.
 */
package firestoreapi;

public interface EventListener {
    void onEvent(Object value, StoreError error);
}
