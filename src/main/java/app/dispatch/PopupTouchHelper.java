/*
 * Forwards touch drags from a view to the overflow menu owned by host.presenter: starting a
 * forward opens the menu, stopping hides it, and getPopup returns the popup currently held, or
 * null when none is held.
 */
package app.dispatch;

import android.view.View;

import app.menu.MenuPopup;
import app.menu.MenuPopupController;

public final class PopupTouchHelper extends TouchForwarder {
    public final OverflowButton host;

    public PopupTouchHelper(OverflowButton host, View view) {
        super(view);
        this.host = host;
    }

    @Override
    public final MenuPopup getPopup() {
        MenuPopupController popup = host.presenter.overflowPopup;
        if (popup == null) {
            return null;
        }
        return popup.getPopup();
    }

    @Override
    public final boolean onForwardingStarted() {
        host.presenter.showOverflowMenu();
        return true;
    }

    @Override
    public final boolean onForwardingStopped() {
        OverflowMenuPresenter presenter = host.presenter;
        // While an open request is still pending, stopping does nothing and returns false;
        // TaskRunnable type 0 clears pendingOpenRunnable once it has run.
        if (presenter.pendingOpenRunnable != null) {
            return false;
        }

        presenter.hideOverflowMenu();
        return true;
    }
}
