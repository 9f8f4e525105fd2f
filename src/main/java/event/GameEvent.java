package event;

/**
 * Base class of every action that NestedScrollHelper.handleMove applies to the game.
 */
public abstract class GameEvent {
}
