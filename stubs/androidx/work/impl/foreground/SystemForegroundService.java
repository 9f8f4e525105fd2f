// Stand-in for AndroidX WorkManager's SystemForegroundService: holds its notification manager.
package androidx.work.impl.foreground;

import android.app.NotificationManager;

public class SystemForegroundService {
    public NotificationManager mNotificationManager;
}
