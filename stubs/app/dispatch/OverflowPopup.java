// Stand-in for AppCompat's overflow popup (merged under app.dispatch).
package app.dispatch;

import app.menu.MenuPopupController;

public class OverflowPopup extends MenuPopupController {
}
