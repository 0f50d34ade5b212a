/*
 * Targets by id; adding a record with an existing id replaces the old one.
 */
package localstore;

import java.util.HashMap;
import java.util.Map;

public class TargetCache {
    public final Map<Integer, TargetRecord> targets = new HashMap<>();

    public void addTarget(TargetRecord record) {
        targets.put(record.targetId(), record);
    }
}
