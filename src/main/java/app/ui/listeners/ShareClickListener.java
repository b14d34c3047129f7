package app.ui.listeners;

import aku.gamertts.ttsPintar.activities.MainActivity;

import android.content.Intent;
import android.view.View;

/**
 * Shares the store address of this package as plain text, through a chooser.
 */
public final class ShareClickListener implements View.OnClickListener {

	private final MainActivity activity;

	public ShareClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent envio = new Intent(Intent.ACTION_SEND);
		envio.setType("text/plain");
		envio.putExtra(Intent.EXTRA_TEXT, "market://details?id=aku.gamertts.ttsPintar");
		activity.startActivity(Intent.createChooser(envio, "Bagikan"));
	}
}
