// Stand-in for the outside interstitial ad service, which is not rebuilt here: the listener that an
// ad tells when it has been closed.
package app.ui.listeners;

public interface AdListener {

	void onAdClosed();
}
