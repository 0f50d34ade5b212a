/*
 * Holds the bundled query that a bundle gives a name.
 */
package bundle;

public class NamedQueryRecord {
    public final BundledQueryRecord bundledQuery;

    public NamedQueryRecord(BundledQueryRecord bundledQuery) {
        this.bundledQuery = bundledQuery;
    }
}
