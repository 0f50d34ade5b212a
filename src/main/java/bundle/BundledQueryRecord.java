/*
 * Pairs a bundled query's target with its limit type, which BundleAccumulator defaults to FIRST.
 */
package bundle;

public class BundledQueryRecord {
    public final firestorecore.QueryTarget target;
    public final String limitType;

    public BundledQueryRecord(firestorecore.QueryTarget target, String limitType) {
        this.target = target;
        this.limitType = limitType;
    }
}
