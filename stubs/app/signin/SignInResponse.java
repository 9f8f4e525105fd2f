// Stand-in for Play services' SignInResponse (merged under app.signin).
package app.signin;

import app.common.ResolveAccountResponse;
import app.connection.ConnectionStatus;

public class SignInResponse {
    public ConnectionStatus status;
    public ResolveAccountResponse resolveResponse;
}
