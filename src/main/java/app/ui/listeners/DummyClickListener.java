package app.ui.listeners;

import aku.gamertts.ttsPintar.activities.MainActivity;

import android.content.SharedPreferences;
import android.view.View;

/**
 * The play button: starts a new game on the chosen size, by the rule that Continue applies to the
 * saved board.
 */
public final class DummyClickListener implements View.OnClickListener {

	private final SharedPreferences preferencias;

	private MainActivity activity;

	public DummyClickListener(MainActivity activity, SharedPreferences preferencias) {
		this.activity = activity;
		this.preferencias = preferencias;
	}

	@Override
	public final void onClick(View v) {
		int alto = preferencias.getInt("alto", MainActivity.getAltoDefault(activity));
		int ancho = preferencias.getInt("ancho", MainActivity.getAnchoDefault(activity));
		MainActivity.launchWithAd(activity,
				ContinueClickListener.isEasyModePlay(preferencias, alto, ancho), false);
	}
}
