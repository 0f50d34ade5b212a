/*
 * Plain mutable holder for a login's access token and its error type, message and code.
 */
package login;

public class LoginRequest {
    public String accessToken;
    public String errorType;
    public String errorMessage;
    public String errorCode;
}
