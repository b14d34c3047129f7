package app.ui.listeners;

import aku.gamertts.ttsPintar.activities.MainActivity;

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
        		activity.getSharedPreferences("miGuardado", 0);
        // With no saved game both default to 10, so the choice falls to the orientation setting.
        int altoDefault = miGuardado.getInt("filas", 10);
        int anchoDefault = miGuardado.getInt("columnas", 10);
        boolean easyModePlay = false;
        // Taller than wide plays easy mode, wider plays grid mode, and square follows orientation,
        // where anything but 1 (horizontal) is easy.
        if (altoDefault > anchoDefault) {
        	easyModePlay = true;
        } 
        else if (anchoDefault > altoDefault) {
        	easyModePlay = false;
        }
        else {
        	easyModePlay = 
        			preferencias.getInt("orientacion", 0) != 1;
        }
        // Always continues the saved game, through the ad gate.
        MainActivity.launchWithAd(activity, easyModePlay, true);
	}
}
