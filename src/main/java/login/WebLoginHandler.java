/*
 * Reads a login result bundle and records the outcome on a LoginRequest. checkExtras throws
 * ServiceException when the bundle has error_code, building its RequestError from error_type, the
 * code parsed as an int, and error_message. handleResult stores access_token on the request, or
 * throws SdkException when it is absent. finishWithError copies a given error type, message and
 * code onto the request.
 */
package login;

import android.os.Bundle;
import sdkerrors.RequestError;
import sdkerrors.SdkException;
import sdkerrors.ServiceException;

public class WebLoginHandler {
    public void checkExtras(Bundle values, LoginRequest request) {
        if (values.containsKey("error_code")) {
            throw new ServiceException(new RequestError(values.getString("error_type"),
                    Integer.parseInt(values.getString("error_code")), values.getString("error_message")));
        }
    }

    public void handleResult(Bundle values, LoginRequest request) {
        String token = values.getString("access_token");
        if (token == null) {
            throw new SdkException("No access token in the login result");
        }
        request.accessToken = token;
    }

    public void finishWithError(LoginRequest request, String type, String message, String code) {
        request.errorType = type;
        request.errorMessage = message;
        request.errorCode = code;
    }
}
