/*
 * Tracks pending effects for a fragment and sets complete when removing a registered effect
 * empties the set; an unknown effect changes nothing.
 */
package app.dispatch;

import java.util.HashSet;
import java.util.Set;

public class EffectOperation {
    public final UiFragment fragment;
    public final Set<Object> effects = new HashSet<>();
    public boolean complete;

    public EffectOperation(UiFragment fragment) {
        this.fragment = fragment;
    }

    public void completeEffect(Object effect) {
        if (effects.remove(effect) && effects.isEmpty()) {
            complete = true;
        }
    }
}
