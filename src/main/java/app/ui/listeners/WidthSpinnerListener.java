package app.ui.listeners;

import aku.gamertts.ttsPintar.activities.MainActivity;

import android.content.SharedPreferences;

/**
 * Stores the chosen width value, not its position, under "ancho" in the given preferences.
 */
public final class WidthSpinnerListener extends AltoSpinnerListener {

	public WidthSpinnerListener(MainActivity activity, SharedPreferences preferencias) {
		super(activity, preferencias, "ancho");
	}
}
