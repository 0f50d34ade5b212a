/*
 * Callback taking an operation's outcome, either a result value or a failure.
 */
package firestoreplugin;

public interface VoidResult {
    void success(Object result);

    void error(Throwable error);
}
