// Stand-in for the outside interstitial ad service, which is not rebuilt here: loading needs no
// network, and showing reports the ad closed at once, as a user closing it would.
package app.ui.listeners;

import android.content.Context;

public class InterstitialAd {

	private boolean loaded;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void show() {
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
