package listener;

import event.GameEvent;

/**
 * Told of each action handleMove applies (onModelChanged) or rejects (onGameEvent).
 */
public interface ModelListener {

	void onModelChanged(GameEvent gameEvent);

	void onGameEvent(GameEvent gameEvent);
}
