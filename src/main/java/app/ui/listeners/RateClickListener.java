package app.ui.listeners;

import aku.gamertts.ttsPintar.activities.MainActivity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store page for this package, then closes the rating dialog.
 */
public final class RateClickListener implements View.OnClickListener {
	
	private final MainActivity activity;
	private final Dialog dialog;
	
	public RateClickListener(MainActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=aku.gamertts.ttsPintar"))
							);
		} catch (ActivityNotFoundException e) {
			// No store client on this device: there is no page to open, but the dialog still closes.
		}
		// Dismissed after startActivity, so the dialog closes only once that call returns.
		dialog.dismiss();
	}

}
