package app.game.ui;

import android.widget.PopupWindow;

/**
 * Adds nothing to PopupWindow; all behaviour is inherited.
 */
public final class SimplePopupWindow extends PopupWindow {}
