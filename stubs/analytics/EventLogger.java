package analytics;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the analytics SDK, which is not here: it keeps each event it is given, in order. */
public class EventLogger {
    public final List<Object[]> events = new ArrayList<>();

    public synchronized void logEvent(String origin, String name, Bundle params) {
        events.add(new Object[] {origin, name, params});
    }
}
