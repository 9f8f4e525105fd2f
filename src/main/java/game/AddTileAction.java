package game;

import event.GameEvent;

/**
 * One tile spawned by the survival timer.
 */
public final class AddTileAction extends GameEvent {
}
