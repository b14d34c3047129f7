package app.ui.listeners;

import aku.gamertts.ttsPintar.activities.MainActivity;

/**
 * Opens the next screen once the interstitial is closed, with the flags that launchWithAd gave it.
 */
public final class AdClosedListener implements AdListener {

	private final MainActivity activity;
	private final boolean easyPlay;
	private final boolean continueGame;

	public AdClosedListener(MainActivity activity, boolean easyPlay, boolean continueGame) {
		this.activity = activity;
		this.easyPlay = easyPlay;
		this.continueGame = continueGame;
	}

	@Override
	public final void onAdClosed() {
		MainActivity.startNextScreen(activity, easyPlay, continueGame);
	}
}
