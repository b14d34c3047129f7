/*
 * Builds the start screen: spinners for board height, width, orientation and difficulty, all
 * stored in the "miPrefer" preferences, plus buttons, an interstitial ad and a launch-counted
 * rating dialog. computeBoardSize derives default height and width from the display, and onCreate
 * runs it before the size spinners fall back to those defaults. OrientationSpinnerListener reruns
 * it through refreshBoardSize. Listeners in another package reach the private defaults, the
 * orientation flag and openScreen only through the static helpers. ContinueClickListener leaves
 * through launchWithAd, which either shows the ad or opens GameActivity or GridActivity at once.
 */
package aku.gamertts.ttsPintar.activities;

import aku.gamertts.ttsPintar.R;
import app.ui.listeners.AdClosedListener;
import app.ui.listeners.AdRequest;
import app.ui.listeners.AltoSpinnerListener;
import app.ui.listeners.ContinueClickListener;
import app.ui.listeners.DifficultySpinnerListener;
import app.ui.listeners.DummyClickListener;
import app.ui.listeners.GameActivity;
import app.ui.listeners.GridActivity;
import app.ui.listeners.InterstitialAd;
import app.ui.listeners.OrientationSpinnerListener;
import app.ui.listeners.RateClickListener;
import app.ui.listeners.RatingDismissListener;
import app.ui.listeners.RatingLaterListener;
import app.ui.listeners.ShareClickListener;
import app.ui.listeners.SpinnerItem;
import app.ui.listeners.WidthSpinnerListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

	/**
	 * Loaded in onCreate and read by launchWithAd; null until onCreate reaches the ad setup.
	 */
	private InterstitialAd anuncioINTERSTICIAL;

	/**
	 * Fallbacks for the size spinners when nothing is stored; computeBoardSize overwrites both,
	 * always with odd values from 9 to 25.
	 */
	private int altoDefault = 11;
	private int anchoDefault = 11;

	/**
	 * Read and set by OrientationSpinnerListener through the static helpers below.
	 */
	private boolean spinnerOrientacionListo = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	// Window features must be requested before setContentView adds content, or Android throws.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
    			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);

		// Must run before the spinners below, which use altoDefault and anchoDefault as their
		// fallback selections.
		computeBoardSize();

        // The same preferences object goes to every spinner and button listener, so all of them
        // read and write one set of keys.
        SharedPreferences preferencias = getSharedPreferences("miPrefer", MODE_PRIVATE);

        Spinner altoSpinner = findViewById(R.id.spinner_alto);
        List<SpinnerItem> listaAltos = new ArrayList<SpinnerItem>();
        // Twelve odd sizes, 3 to 25; position p holds 3 + 2p.
        for(int i=3; i < 26; i=i+2) {
        	listaAltos.add(new SpinnerItem(i, Integer.toString(i)));
        }
        ArrayAdapter<SpinnerItem> adapter = new ArrayAdapter<SpinnerItem>(this,
              android.R.layout.simple_spinner_item, listaAltos);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        altoSpinner.setAdapter(adapter);
        // Inverts 3 + 2p, e.g. a stored 11 gives (11-3)/2 = 4; stored values come from this list
        // or the odd defaults, so the division is exact.
        altoSpinner.setSelection( (preferencias.getInt("alto", altoDefault) -3)/2);
        altoSpinner.setOnItemSelectedListener(
        		new AltoSpinnerListener(this, preferencias));
        
        setupWidthSpinner(preferencias);
        
        Spinner spinnerOrientacion = findViewById(R.id.spinner_orientacion);
        List<SpinnerItem> listaOrientacion = new ArrayList<SpinnerItem>();
        listaOrientacion.add(new SpinnerItem(0, getString(R.string.vertical)));
        listaOrientacion.add(new SpinnerItem(1, getString(R.string.horizontal)));
        ArrayAdapter<SpinnerItem> adapterOrientacion = new ArrayAdapter<SpinnerItem>(this,
              android.R.layout.simple_spinner_item, listaOrientacion);
        adapterOrientacion.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerOrientacion.setAdapter(adapterOrientacion);
        
        // OrientationSpinnerListener resets the size spinners only while this flag is true; its
        // first call, for this selection, comes after onCreate and sets it.
        spinnerOrientacionListo = false;
        spinnerOrientacion.setSelection(preferencias.getInt("orientacion", 0));
        
        spinnerOrientacion.setOnItemSelectedListener(
        		new OrientationSpinnerListener(this, preferencias));
        
        Spinner dificultadSpinner = findViewById(R.id.spinner_dificultad);
        List<SpinnerItem> listaDificultad = new ArrayList<SpinnerItem>();
        listaDificultad.add(new SpinnerItem(0, "Mudah"));
        listaDificultad.add(new SpinnerItem(1, "Menengah"));
        listaDificultad.add(new SpinnerItem(2, "Sulit"));
        ArrayAdapter<SpinnerItem> adapterDificultad = new ArrayAdapter<SpinnerItem>(this,
              android.R.layout.simple_spinner_item, listaDificultad);
        adapterDificultad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dificultadSpinner.setAdapter(adapterDificultad);
        dificultadSpinner.setSelection(preferencias.getInt("dificultad", 0));
        
        dificultadSpinner.setOnItemSelectedListener(
        		new DifficultySpinnerListener(this, preferencias));

        // Loading starts here so the ad can be ready by the time launchWithAd checks isLoaded.
        this.anuncioINTERSTICIAL = new InterstitialAd(this);
        this.anuncioINTERSTICIAL.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
		this.anuncioINTERSTICIAL.loadAd(adRequest);

		View btnFantasma = this.findViewById(R.id.dummy_button);
		btnFantasma.setOnClickListener(
				new DummyClickListener(this, preferencias));
    	
    	View btnContinuar = this.findViewById(R.id.btn_continuar);
    	btnContinuar.setOnClickListener(
    			new ContinueClickListener(this, preferencias));

    	View btnCompartir = this.findViewById(R.id.btn_compartir);
    	btnCompartir.setOnClickListener(new ShareClickListener(this));

    	SharedPreferences preferenciasGeneral = getSharedPreferences("apprater", MODE_PRIVATE);
    	// Once this flag is true the count and first-launch date are no longer touched.
    	if (!preferenciasGeneral.getBoolean("dontshowagain9", false)) {
    		SharedPreferences.Editor editor = preferenciasGeneral.edit();

    		// Counts this launch, so the prompt comes on the fourth launch after a reset.
    		long contadorEjecuciones = preferenciasGeneral.getLong("launch_count", 0) + 1;
    		editor.putLong("launch_count", contadorEjecuciones);

    		long fechaPrimera = preferenciasGeneral.getLong("date_firstlaunch", 0);
    		if (fechaPrimera == 0) {
    			fechaPrimera = System.currentTimeMillis();
    			editor.putLong("date_firstlaunch", fechaPrimera);
    		}

    		// The time test fails only if the clock now reads earlier than the stored first
    		// launch.
    		if (contadorEjecuciones >= 4 
    				&& System.currentTimeMillis() >= fechaPrimera) {
    			// Resetting to 0 restarts the four-launch cycle, committed before the dialog
    			// opens.
    			editor.putLong("launch_count", 0);
    			editor.commit();
    			Dialog dialog = new Dialog(this);
    			dialog.setContentView(R.layout.appraterlayout);
    			dialog.setTitle(R.string.texto_titulo_votar);
    			Button btnVotar = dialog.findViewById(R.id.button_votar);
    			btnVotar.setOnClickListener(new RateClickListener(this, dialog));
    			Button btnVotarLuego = dialog.findViewById(R.id.button_votar_luego);
    			btnVotarLuego.setOnClickListener(new RatingLaterListener(dialog));
    			Button btnVotarRechazo = dialog.findViewById(R.id.button_votar_rechazo);
    			btnVotarRechazo.setOnClickListener(new RatingDismissListener(editor, dialog));
    			dialog.show();
    		}
    		// Saves the incremented count when no dialog was shown.
    		editor.commit(); 
    	}
	}
	
	private void setupWidthSpinner(SharedPreferences preferencias) {
		Spinner anchoSpinner = findViewById(R.id.spinner_ancho);
        List<SpinnerItem> listaAnchos = new ArrayList<SpinnerItem>();
        for(int i=3; i < 26; i=i+2) {
        	listaAnchos.add(new SpinnerItem(i, Integer.toString(i)));
        }
        ArrayAdapter<SpinnerItem> adapter2 = new ArrayAdapter<SpinnerItem>(this,
              android.R.layout.simple_spinner_item, listaAnchos);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        anchoSpinner.setAdapter(adapter2);
        anchoSpinner.setSelection( (preferencias.getInt("ancho", anchoDefault) -3)/2);
        anchoSpinner.setOnItemSelectedListener(
        		new WidthSpinnerListener(this, preferencias));
	}
	
	/**
	 * Lets OrientationSpinnerListener recompute the private defaults.
	 */
	public static void refreshBoardSize(MainActivity activity) {
		activity.computeBoardSize();
	}

	// Picks the default board height and width so that cells come out as square as possible
	private void computeBoardSize() {

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The board gets 7/11 of the screen height; multiplying first keeps the fraction, e.g.
		// 1920 gives 13440/11 = 1221.
		int alturaPantalla = (metrics.heightPixels * 7) / 11;
		int anchuraPantalla = metrics.widthPixels;

		int celdaAltura9 = alturaPantalla / 9;
		int celdaAnchura9 = anchuraPantalla / 9;

		int celdaAltura11 = alturaPantalla / 11;
		int celdaAnchura11 = anchuraPantalla / 11;

		// Each margin compares a cell's height with its width for one layout: 9x9, 11 rows by 9
		// columns, and 9 rows by 11 columns.
		int margenCuadrado9 = Math.abs(celdaAltura9 - celdaAnchura9);
		int margen911 = Math.abs(celdaAltura11 - celdaAnchura9);
		int margen119 = Math.abs(celdaAltura9 - celdaAnchura11);

		// Worked case at 1080x1920 portrait: cells 135x120, 111x120 and 135x98 give margins 15, 9
		// and 37, so the second branch picks 11 rows by 9 columns. On equal margins the strict
		// tests fall through to 9x9.
		if ((margen119 < margen911) && (margen119 < margenCuadrado9)) {
			altoDefault = 9;
			anchoDefault = 11;
		}
		else if (margen911 < margenCuadrado9) {
			altoDefault = 11;
			anchoDefault = 9;
		}
		else {
			altoDefault = 9;
			anchoDefault = 9;
		}

		// In landscape the height stays 9 and columns grow from 11 up to 25. Growth stops at the
		// first step whose cell width is no closer to celdaAltura9, 76 on 1920x1080, where every
		// step gets closer, ending at 25 (1920/25 = 76).
		if (metrics.heightPixels < metrics.widthPixels) {
			altoDefault = 9;
			anchoDefault = 9;
			for (int w=11; w < 26; w = w+2) {
				if(Math.abs(celdaAltura9 - anchuraPantalla / anchoDefault) >
				Math.abs(celdaAltura9 - anchuraPantalla / w)) {
					anchoDefault = w;
				}
				else {
					break;
				}
			}
		}
	}

	// Shows the interstitial at most once every 20 seconds before opening the next screen
	public static void launchWithAd(MainActivity activity, 
			boolean easyPlay, boolean continueGame) {
		SharedPreferences prefAnuncio = activity.getSharedPreferences(
				"anuncio", MODE_PRIVATE);
		long fechaActual = System.currentTimeMillis();
		long fechaUltimoAnuncio = prefAnuncio.getLong("fecha_ultimo", 0);
		// 20000 milliseconds is 20 seconds.
		long milisegundosTranscurridos = (fechaActual - fechaUltimoAnuncio);
		// An elapsed time of zero or less, as after the clock is set back, also allows the ad.
		boolean mostrarSiguiente = !(milisegundosTranscurridos < 20000 
				&& milisegundosTranscurridos > 0);
		if (mostrarSiguiente && activity.anuncioINTERSTICIAL != null
				&& activity.anuncioINTERSTICIAL.isLoaded()) {
			activity.anuncioINTERSTICIAL.setAdListener(new AdClosedListener(activity, easyPlay, continueGame));
			SharedPreferences.Editor prefAnuncioEdit = activity.getSharedPreferences(
					"anuncio", MODE_PRIVATE).edit();
			// The time is stored before show, so a second call within 20 seconds skips the ad even
			// if this one is still on screen.
			prefAnuncioEdit.putLong("fecha_ultimo", System.currentTimeMillis());
			prefAnuncioEdit.commit();
			activity.anuncioINTERSTICIAL.show();
		}
		else {
			// Without a ready ad the screen opens at once, so the flow never waits on ad loading.
			activity.openScreen(easyPlay, continueGame);		
		}
	}

	public static void startNextScreen(MainActivity activity,
			boolean easyPlay, boolean continueGame) {
		activity.openScreen(easyPlay, continueGame);
	}

	private void openScreen(boolean easyPlay, boolean continueGame) {
		Intent intentLevel = new Intent();
		// easyPlay picks GameActivity; otherwise GridActivity opens, and both get continueGame as
		// the "continuar" extra.
		if (easyPlay) {
			intentLevel.setClass(getBaseContext(), GameActivity.class);
		}
		else {
			intentLevel.setClass(getBaseContext(), GridActivity.class);
		}
		intentLevel.putExtra("continuar", continueGame);
		startActivity(intentLevel);
	}
	
	public static int getAltoDefault(MainActivity activity) {
		return activity.altoDefault;
	}
	
	public static int getAnchoDefault(MainActivity activity) {
		return activity.anchoDefault;
	}
	
	public static boolean isOrientationSpinnerReady(MainActivity activity) {
		return activity.spinnerOrientacionListo;
	}

	public static void setOrientationSpinnerReady(MainActivity activity) {
		activity.spinnerOrientacionListo = true;
	}

}
