package app.ui.listeners;

import aku.gamertts.ttsPintar.activities.MainActivity;

import android.content.SharedPreferences;

/**
 * Stores the chosen difficulty value (0 Mudah, 1 Menengah, 2 Sulit) under "dificultad".
 */
public final class DifficultySpinnerListener extends AltoSpinnerListener {

	public DifficultySpinnerListener(MainActivity activity, SharedPreferences preferencias) {
		super(activity, preferencias, "dificultad");
	}
}
