// Stand-in for Play services' API connection (merged under app.api): told when a connection fails.
package app.api;

import app.connection.ConnectionStatus;

public interface ApiConnection {
    void onConnectionFailed(ConnectionStatus status, Exception exception);
}
