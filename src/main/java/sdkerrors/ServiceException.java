/*
 * SdkException that keeps its RequestError and takes that error's errorMessage as the exception
 * message.
 */
package sdkerrors;

public class ServiceException extends SdkException {
    public final RequestError requestError;

    public ServiceException(RequestError requestError) {
        super(requestError.errorMessage());
        this.requestError = requestError;
    }
}
