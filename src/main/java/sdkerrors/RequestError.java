/*
 * Immutable description of a failed service request; errorMessage returns the message, or the
 * error type when the message is null.
 */
package sdkerrors;

public class RequestError {
    public final String errorType;
    public final int errorCode;
    public final String message;

    public RequestError(String errorType, int errorCode, String message) {
        this.errorType = errorType;
        this.errorCode = errorCode;
        this.message = message;
    }

    public String errorMessage() {
        return message != null ? message : errorType;
    }
}
