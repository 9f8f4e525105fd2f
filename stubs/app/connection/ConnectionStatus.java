// Stand-in for Play services' ConnectionResult (merged under app.connection): 0 is success.
package app.connection;

public class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
