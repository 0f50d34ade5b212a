/*
 * Exception carrying an ErrorCode alongside the usual message and cause.
 */
package firestoreapi;

public class StoreError extends Exception {
    public final ErrorCode code;

    public StoreError(String message, ErrorCode code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
