/*
 * Holds the shared-element map, string keys to views, that a transition works with.
 */
package app.dispatch;

public class TransitionEffect {
    public final collections.ElementMap sharedElements;

    public TransitionEffect(collections.ElementMap sharedElements) {
        this.sharedElements = sharedElements;
    }
}
