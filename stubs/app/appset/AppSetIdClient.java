// Stand-in for Play services' app set ID client (merged under app.appset).
package app.appset;

import android.content.Context;

public class AppSetIdClient {
    public Context context;

    /** Records now as the last time the app set ID was used. */
    public static void markUsed(Context context) {
        context.getSharedPreferences("app_set_id_storage", 0).edit()
                .putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit();
    }
}
