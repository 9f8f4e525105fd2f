// Stand-in for the ads SDK's preferences (merged under "adutil"): whether signal logging is off.
package adutil;

public class AdPreferencesImpl implements AdPreferences {
    private boolean signalLoggingDisabled;

    public boolean isSignalLoggingDisabled() {
        return signalLoggingDisabled;
    }
}
