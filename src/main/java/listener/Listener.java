/*
 * Five no-argument callbacks, one per event code, carrying no event data.
 */
package listener;

/**
 * Receives NestedScrollHelper.dispatchEvent codes 1001 to 1005.
 */
public interface Listener {

	void onAnimationStart();

	void onGameStart();

	void onScoreChange();

	void onCellChange();

	void onGameOver();
}
