package callback;

/**
 * Told by SlideBarView of the thumb's position, 0 to 100.
 */
public interface PercentListener {

	void onPercentChanged(int percent);
}
