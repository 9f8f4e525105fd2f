package game;

import event.GameEvent;

/**
 * Takes the board back one move.
 */
public final class UndoAction extends GameEvent {
}
