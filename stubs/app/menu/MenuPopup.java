// Stand-in for AppCompat's ShowableListMenu (merged under app.menu).
package app.menu;

public interface MenuPopup {
}
