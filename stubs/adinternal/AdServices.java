// Stand-in for the ads SDK's internal service registry (merged under "adinternal"): its device utilities.
package adinternal;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.internal.ads.gi;

public class AdServices {
    public static AdServices INSTANCE = new AdServices();
    public final DeviceUtils deviceUtils = new DeviceUtils();

    public static class DeviceUtils {
        /** Whether mobile data is switched on, read from the global settings. */
        public gi getMobileDataState(Context context, Object state) {
            return Settings.Global.getInt(context.getContentResolver(), "mobile_data", 0) != 0 ? gi.ENUM_TRUE : gi.ENUM_FALSE;
        }
    }
}
