/*
 * Immutable description of a query: path, optional collection group, filters, ordering, limit, and
 * start and end bounds.
 */
package firestorecore;

import java.util.List;

public class QueryTarget {
    public final String path;
    /**
     * BundleAccumulator sets this only for collection-group queries, otherwise null.
     */
    public final String collectionGroup;
    public final List filters;
    public final List orderBy;
    /**
     * BundleAccumulator passes -1 when the bundle gives no limit.
     */
    public final long limit;
    public final Object startBound;
    public final Object endBound;

    public QueryTarget(String path, String collectionGroup, List filters, List orderBy, long limit, Object startBound,
            Object endBound) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.orderBy = orderBy;
        this.limit = limit;
        this.startBound = startBound;
        this.endBound = endBound;
    }
}
