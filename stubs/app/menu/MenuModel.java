// Stand-in for AppCompat's MenuBuilder (merged under app.menu): its callback.
package app.menu;

public class MenuModel {
    public MenuCallback callback;
}
