// Stand-in for the Mobile Ads SDK's initializer (merged under app.adsclient): initialization has no
// ad network to reach, so it completes at once on the thread that starts it and tells every waiting listener.
package app.adsclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.gp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class AdsInitializer {
    private static final AdsInitializer INSTANCE = new AdsInitializer();

    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public boolean initializing;
    public boolean initialized;
    /** Listeners (app.game.ui.AdsInitListener) waiting for onInitialized(). */
    public final ArrayList<Object> listeners = new ArrayList<>();
    public Manager manager;

    public static AdsInitializer getInstance() {
        return INSTANCE;
    }

    public boolean getInitializationStatus() {
        return initialized;
    }

    public void createManager(Context context) {
        manager = new Manager();
    }

    public void startInitialization(Context context) {
        ArrayList<Object> waiting;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object listener : waiting) {
            try {
                Method onInitialized = listener.getClass().getMethod("onInitialized");
                onInitialized.setAccessible(true);
                onInitialized.invoke(listener);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The settings manager: keeps what it is given. */
    public static class Manager {
        private InitCompleteCallback initListener;
        private gp adapterCreator;

        public void registerInitListener(InitCompleteCallback callback) throws RemoteException {
            initListener = callback;
        }

        public void setAdapterCreator(gp creator) throws RemoteException {
            adapterCreator = creator;
        }
    }
}
