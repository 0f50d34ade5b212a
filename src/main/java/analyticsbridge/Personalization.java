/*
 * Pairs a deferred provider of an analytics event logger with a string-to-string map that starts
 * empty and can be changed.
 */
package analyticsbridge;

import java.util.HashMap;
import java.util.Map;

public class Personalization {
    public final deferred.LazyProvider<analytics.EventLogger> analyticsProvider;
    public final Map<String, String> loggedChoices = new HashMap<>();

    public Personalization(deferred.LazyProvider<analytics.EventLogger> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }
}
