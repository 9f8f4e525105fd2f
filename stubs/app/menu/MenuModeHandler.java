// Stand-in for AppCompat's menu mode callback (merged under app.menu).
package app.menu;

public interface MenuModeHandler {
    void onMenuModeChanged(MenuModel menu);
}
