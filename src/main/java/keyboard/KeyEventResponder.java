/*
 * Sends synthesized key events while tracking which physical keys are down. A down event maps the
 * physical key to its logical key, an up event removes it, and every event goes to the sender as a
 * map flagged synthesized.
 */
package keyboard;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class KeyEventResponder {
    public final Map<Long, Long> pressedKeys = new HashMap<>();
    public final Consumer<Map<String, Object>> sender;

    public KeyEventResponder(Consumer<Map<String, Object>> sender) {
        this.sender = sender;
    }

    public void synthesizeEvent(boolean down, long physicalKey, long logicalKey, long timestamp) {
        if (down) {
            pressedKeys.put(physicalKey, logicalKey);
        } else {
            pressedKeys.remove(physicalKey);
        }
        sender.accept(Map.of("type", down ? "down" : "up", "timestamp", timestamp, "physicalKey", physicalKey,
                "logicalKey", logicalKey, "synthesized", true));
    }
}
