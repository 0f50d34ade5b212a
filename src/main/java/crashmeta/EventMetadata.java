/*
 * Immutable event details: a raw map of custom keys, a session id, and a timestamp.
 */
package crashmeta;

import java.util.Map;

public class EventMetadata {
    public final Map customKeys;
    public final String sessionId;
    public final long timestampSeconds;

    public EventMetadata(Map customKeys, String sessionId, long timestampSeconds) {
        this.customKeys = customKeys;
        this.sessionId = sessionId;
        this.timestampSeconds = timestampSeconds;
    }
}
