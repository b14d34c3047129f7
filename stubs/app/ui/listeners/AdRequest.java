// Stand-in for the outside interstitial ad service, which is not rebuilt here: a request that
// carries nothing, since no ad is fetched.
package app.ui.listeners;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
