/*
 * processResult throws SdkException when the result carries an error, preferring error_message for
 * the text, or lacks an access token; finish records either the error message or the token on the
 * request.
 */
package login;

import android.os.Bundle;
import sdkerrors.SdkException;

public class BrowserLoginHandler {
    public void processResult(Bundle values, LoginRequest request) {
        String error = values.getString("error");
        if (error != null) {
            throw new SdkException(values.getString("error_message", error));
        }
        if (values.getString("access_token") == null) {
            throw new SdkException("No access token in the login result");
        }
    }

    public void finish(LoginRequest request, Bundle values, SdkException error) {
        if (error != null) {
            request.errorMessage = error.getMessage();
        } else {
            request.accessToken = values.getString("access_token");
        }
    }
}
