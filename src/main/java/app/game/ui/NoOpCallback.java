/*
 * Callback whose onComplete does nothing when it is invoked.
 */
package app.game.ui;

import base.Callback;

public final class NoOpCallback extends Callback {
	
	@Override
	public final void onComplete() {}
	
}
