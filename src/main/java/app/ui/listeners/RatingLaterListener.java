package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * "Later": closes the rating dialog; the launch count is already back at 0.
 */
public final class RatingLaterListener implements View.OnClickListener {

	private final Dialog dialog;

	public RatingLaterListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
