// Stand-in for an obfuscated AndroidX fragment helper: sets the visibility of a list of views.
package androidx.fragment.app;

import android.view.View;

import java.util.List;

public class w_2 {
    public static void a(List<?> views, int visibility) {
        for (Object view : views) {
            ((View) view).setVisibility(visibility);
        }
    }
}
