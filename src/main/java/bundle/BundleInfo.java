/*
 * Immutable bundle metadata: its id, creation instant, and the total document and byte counts it
 * declares.
 */
package bundle;

import java.time.Instant;

public class BundleInfo {
    public final String id;
    public final Instant createTime;
    public final int totalDocuments;
    public final long totalBytes;

    public BundleInfo(String id, Instant createTime, int totalDocuments, long totalBytes) {
        this.id = id;
        this.createTime = createTime;
        this.totalDocuments = totalDocuments;
        this.totalBytes = totalBytes;
    }
}
