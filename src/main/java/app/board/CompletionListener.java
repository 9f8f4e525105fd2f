package app.board;

import android.media.MediaPlayer;

/**
 * Rewinds the move sound once it has played.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {

	@Override
	public final void onCompletion(MediaPlayer player) {
		player.seekTo(0);
	}
}
