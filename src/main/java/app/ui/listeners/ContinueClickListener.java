package app.ui.listeners;

import aku.gamertts.ttsPintar.activities.MainActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public final class ContinueClickListener 
	implements View.OnClickListener {

	private final SharedPreferences preferencias;
	
	private MainActivity activity;
	
	public ContinueClickListener(MainActivity activity, SharedPreferences preferencias) {
		this.activity = activity;
		this.preferencias = preferencias;
	}
	
	@Override
	public final void onClick(View v) {
		SharedPreferences miGuardado = 
        		activity.getSharedPreferences("miGuardado", Context.MODE_PRIVATE);
        // With no saved game both default to 10, so the choice falls to the orientation setting.
        // Always continues the saved game, through the ad gate.
        MainActivity.launchWithAd(activity, isEasyModePlay(preferencias,
        		miGuardado.getInt("filas", 10), miGuardado.getInt("columnas", 10)), true);
	}

	/**
	 * Also DummyClickListener's rule for the chosen size.
	 */
	static boolean isEasyModePlay(SharedPreferences preferencias,
			int alto, int ancho) {
        boolean easyModePlay = false;
        // Taller than wide plays easy mode, wider plays grid mode, and square follows orientation,
        // where anything but 1 (horizontal) is easy.
        if (alto > ancho) {
        	easyModePlay = true;
        } 
        else if (ancho > alto) {
        	easyModePlay = false;
        }
        else {
        	easyModePlay = 
        			preferencias.getInt("orientacion", 0) != 1;
        }
        return easyModePlay;
	}
}
