/*
 * Holds an atomic boolean flag named handling, starting false.
 */
package crashreport;

import java.util.concurrent.atomic.AtomicBoolean;

public class UncaughtHandler {
    public final AtomicBoolean handling = new AtomicBoolean();
}
