/*
 * Reports a failure to a VoidResult, passing on the cause instead when the exception is an
 * ExecutionException that has one.
 */
package taskutil;

import java.util.concurrent.ExecutionException;

public final class ResultErrors {
    public static void sendError(firestoreplugin.VoidResult result, Exception exception) {
        result.error(exception instanceof ExecutionException && exception.getCause() != null
                ? exception.getCause() : exception);
    }
}
