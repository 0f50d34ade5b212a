/*
 * A query target that also records its limit type, passed along with the seven target fields.
 */
package firestorecore;

import java.util.List;

public class CoreQuery extends QueryTarget {
    public final String limitType;

    public CoreQuery(String path, String collectionGroup, List filters, List orderBy, long limit, String limitType,
            Object startBound, Object endBound) {
        super(path, collectionGroup, filters, orderBy, limit, startBound, endBound);
        this.limitType = limitType;
    }
}
