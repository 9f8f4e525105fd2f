// Stand-in for Play services' sign-in coordinator (merged under app.api).
package app.api;

import java.util.Set;

import app.apiclient.ApiClient;
import app.bridge.ServiceConnectionState;
import app.diagnostics.ClientLogger;

public class SignInHandler {
    public static ClientLogger logger = new ClientLogger();
    public ServiceConnectionState connectionState;
    public Set scopes;
    public ApiClient signInClient;
}
