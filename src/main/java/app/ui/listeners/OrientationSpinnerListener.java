package app.ui.listeners;

import aku.gamertts.ttsPintar.R;
import aku.gamertts.ttsPintar.activities.MainActivity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * Stores the orientation, locks the activity to it and, once ready, resets both size spinners.
 */
public final class OrientationSpinnerListener 
	implements AdapterView.OnItemSelectedListener {

	private final SharedPreferences preferencias;

	private MainActivity activity;
	
	public OrientationSpinnerListener(MainActivity activity, SharedPreferences preferencias) {
		this.activity = activity;
		this.preferencias = preferencias;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> adapter, View view, 
			int position, long id) {
		SharedPreferences.Editor editPrefer = preferencias.edit();
		SpinnerItem elemento = 
				(SpinnerItem) adapter.getItemAtPosition(position); 
		editPrefer.putInt("orientacion", elemento.valor);
		editPrefer.commit();
		// 1 means landscape; any other value means portrait.
		if(elemento.valor == 1) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		else {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// Skipped for the launch's own selection, which Android delivers after onCreate, so the stored
		// sizes stay; that call sets MainActivity's ready flag. On a user's change the defaults are
		// recomputed, and both size spinners move to them with (v-3)/2, e.g. 9 gives position 3.
		if (MainActivity.isOrientationSpinnerReady(activity)) {
			MainActivity.refreshBoardSize(activity);
			Spinner spinnerAlto = activity.findViewById(R.id.spinner_alto);
			spinnerAlto.setSelection((MainActivity.getAltoDefault(activity) -3)/2);
			Spinner spinnerAncho = activity.findViewById(R.id.spinner_ancho);
			spinnerAncho.setSelection((MainActivity.getAnchoDefault(activity) -3)/2);
		}
		MainActivity.setOrientationSpinnerReady(activity);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {
	}

}
