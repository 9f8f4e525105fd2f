// Stand-in for Play services' ResolveAccountResponse (merged under app.common).
package app.common;

import android.os.IBinder;

import app.connection.ConnectionStatus;

public class ResolveAccountResponse {
    public ConnectionStatus status;
    public IBinder accessorBinder;
}
