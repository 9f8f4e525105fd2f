// Stand-in for Play services' per-API connection state (merged under app.bridge).
package app.bridge;

import java.util.Set;

import app.common.AccountAccessor;
import app.connection.ConnectionStatus;

public class ServiceConnectionState {
    public Object manager;
    public Object apiKey;
    public Object client;
    public AccountAccessor accountAccessor;
    public Set scopes;
    public boolean ready;

    /** A failed connection is no longer ready. */
    public void onFailure(ConnectionStatus status) {
        ready = false;
    }
}
