// Stand-in for the ads SDK's overlay (merged under app.bridge): the activity it shows in.
package app.bridge;

import android.app.Activity;

public class AdOverlay {
    public Activity activity;
}
