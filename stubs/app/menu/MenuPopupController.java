// Stand-in for AppCompat's MenuPopupHelper (merged under app.menu): shows a menu popup at an anchor.
package app.menu;

import android.view.View;

public class MenuPopupController {
    public View anchorView;
    private MenuPopup popup;
    private boolean showing;

    public boolean isShowing() {
        return showing;
    }

    public void show(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        showing = true;
    }

    public void dismiss() {
        showing = false;
    }

    public MenuPopup getPopup() {
        return popup;
    }
}
