/*
 * Immutable pair of a physical and a logical key code.
 */
package keydata;

public class KeyCodes {
    public final long physicalKey;
    public final long logicalKey;

    public KeyCodes(long physicalKey, long logicalKey) {
        this.physicalKey = physicalKey;
        this.logicalKey = logicalKey;
    }
}
