/*
 * Holds the event persister, an uncaught handler and the session id; currentSessionId returns that
 * field, null until assigned.
 */
package crashreport;

public class CrashController {
    public final reportwriting.EventPersister eventPersister;
    public UncaughtHandler uncaughtHandler;
    public String sessionId;

    public CrashController(reportwriting.EventPersister eventPersister) {
        this.eventPersister = eventPersister;
    }

    public String currentSessionId() {
        return sessionId;
    }
}
