// Stand-in for AppCompat's overflow menu button (merged under app.dispatch): its presenter.
package app.dispatch;

public class OverflowButton {
    public OverflowMenuPresenter presenter;
}
