package app.ext;

import android.content.Context;

import data.GameSnapshot;

import java.io.ObjectInputStream;

public final class Extensions {

	/**
	 * The snapshot PlayActivity.saveGameState wrote to "fileNHame", or null when there is none or
	 * it can't be read.
	 */
	public static GameSnapshot loadSavedGame(Context context) {
		try (ObjectInputStream in = new ObjectInputStream(context.openFileInput("fileNHame"))) {
			return (GameSnapshot) in.readObject();
		} catch (Exception e) {
			return null;
		}
	}
}
