// Stand-in for AppCompat's ForwardingListener (merged under app.dispatch): forwards a drag from a view to its popup.
package app.dispatch;

import android.view.View;

import app.menu.MenuPopup;

public abstract class TouchForwarder {
    private final View source;

    public TouchForwarder(View source) {
        this.source = source;
    }

    public abstract MenuPopup getPopup();

    public abstract boolean onForwardingStarted();

    public abstract boolean onForwardingStopped();
}
