// Stand-in for the ads SDK's ad loader client (merged under app.ads): the remote loader service.
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import app.adclient.AdRequestData;

public class AdLoaderClient {
    public Context context;
    public Service service;

    public interface Service {
        void Z1(AdRequestData request) throws RemoteException;
    }
}
