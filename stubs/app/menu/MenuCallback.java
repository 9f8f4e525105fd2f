// Stand-in for AppCompat's MenuBuilder.Callback (merged under app.menu).
package app.menu;

public interface MenuCallback {
}
