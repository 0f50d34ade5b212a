/*
 * Error codes for StoreError; only INVALID_ARGUMENT is defined.
 */
package firestoreapi;

public enum ErrorCode {
    INVALID_ARGUMENT
}
