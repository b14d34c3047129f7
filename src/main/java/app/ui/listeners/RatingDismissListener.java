package app.ui.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

/**
 * "No thanks": stores "dontshowagain9" so that the prompt never shows again, then closes the dialog.
 */
public final class RatingDismissListener implements View.OnClickListener {

	private final SharedPreferences.Editor editor;
	private final Dialog dialog;

	public RatingDismissListener(SharedPreferences.Editor editor, Dialog dialog) {
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		editor.putBoolean("dontshowagain9", true);
		editor.commit();
		dialog.dismiss();
	}
}
