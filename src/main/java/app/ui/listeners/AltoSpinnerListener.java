/*
 * Stores a spinner's chosen value in shared preferences under one key, "alto" by default; the
 * package-private constructor lets the same listener serve other keys.
 */
package app.ui.listeners;

import aku.gamertts.ttsPintar.activities.MainActivity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

public class AltoSpinnerListener 
	implements AdapterView.OnItemSelectedListener {

	private final SharedPreferences preferencias;
	private final String clave;
	
	private MainActivity activity;
	
	public AltoSpinnerListener(MainActivity activity, SharedPreferences preferencias) {
		this(activity, preferencias, "alto");
	}

	// WidthSpinnerListener and DifficultySpinnerListener store under their own keys.
	AltoSpinnerListener(MainActivity activity, SharedPreferences preferencias, String clave) {
		this.activity = activity;
		this.preferencias = preferencias;
		this.clave = clave;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> adapter, View view, 
			int position, long id) {
		// Runs for the launch's own selection as well as for user changes; commit writes
		// synchronously.
		SharedPreferences.Editor editPrefer = preferencias.edit();
		SpinnerItem elemento = 
				(SpinnerItem) adapter.getItemAtPosition(position); 
		// Stores the item's value, not its position, e.g. position 4 stores 11.
		editPrefer.putInt(clave, elemento.valor);
		editPrefer.commit();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {
	}
}
