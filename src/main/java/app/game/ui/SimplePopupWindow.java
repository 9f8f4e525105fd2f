/*
 * PopupWindow subclass that only passes the context to the base constructor.
 */
package app.game.ui;

import android.content.Context;
import android.widget.PopupWindow;

public final class SimplePopupWindow extends PopupWindow {

	public SimplePopupWindow(Context context) {
		super(context);
	}
}
