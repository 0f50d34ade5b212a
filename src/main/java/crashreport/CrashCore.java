/*
 * Holds a fixed reference to the crash controller passed at construction.
 */
package crashreport;

public class CrashCore {
    public final CrashController controller;

    public CrashCore(CrashController controller) {
        this.controller = controller;
    }
}
