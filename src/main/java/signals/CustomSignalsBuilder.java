/*
 * Mutable set of string signal values, copied into a CustomSignalSet when one is built.
 */
package signals;

import java.util.HashMap;

public class CustomSignalsBuilder {
    public final HashMap<String, String> values = new HashMap<>();

    public CustomSignalsBuilder(int kind) {
    }
}
