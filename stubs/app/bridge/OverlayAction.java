// Stand-in for the ads SDK's overlay action (merged under app.bridge): holds an AdOverlay.
package app.bridge;

public class OverlayAction {
    public Object overlay;
}
