/*
 * Snapshot of a builder's signal values; the map is copied, so later builder changes do not reach
 * it.
 */
package signals;

import java.util.HashMap;
import java.util.Map;

public class CustomSignalSet {
    public final Map<String, String> signals;

    public CustomSignalSet(CustomSignalsBuilder builder) {
        signals = new HashMap<>(builder.values);
    }
}
