package game;

import event.GameEvent;

/**
 * Time rush ran out: the game is over.
 */
public final class TimeUpAction extends GameEvent {
}
