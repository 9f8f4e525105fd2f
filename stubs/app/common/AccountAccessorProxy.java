// Stand-in for Play services' IAccountAccessor proxy (merged under app.common): wraps a remote binder.
package app.common;

import android.os.IBinder;

public class AccountAccessorProxy implements AccountAccessor {
    private final IBinder remote;

    public AccountAccessorProxy(IBinder remote) {
        this.remote = remote;
    }
}
