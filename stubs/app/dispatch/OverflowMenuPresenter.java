// Stand-in for AppCompat's ActionMenuPresenter (merged under app.dispatch): shows and hides the overflow popup.
package app.dispatch;

import android.view.View;

import app.menu.MenuModel;

public class OverflowMenuPresenter {
    public MenuModel menu;
    public View menuView;
    public OverflowPopup overflowPopup;
    public Runnable pendingOpenRunnable;

    public boolean showOverflowMenu() {
        if (overflowPopup == null || overflowPopup.isShowing()) {
            return false;
        }
        // Shows any existing popup at once, while AppCompat builds the popup and posts its
        // opening.
        overflowPopup.show(0, 0, false, false);
        return true;
    }

    public boolean hideOverflowMenu() {
        pendingOpenRunnable = null;
        if (overflowPopup == null || !overflowPopup.isShowing()) {
            return false;
        }
        overflowPopup.dismiss();
        return true;
    }
}
