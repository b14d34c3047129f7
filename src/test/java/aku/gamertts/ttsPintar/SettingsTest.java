/*
 * Robolectric tests that spinner choices are saved in "miPrefer" and shown again at the next
 * launch. They also check that picking horizontal stores the choice, locks the screen to landscape
 * and works out the sizes again. choose runs the main looper after each selection, so the listener
 * has stored the value before anything is checked.
 */
package aku.gamertts.ttsPintar;

import static aku.gamertts.ttsPintar.MenuTest.launch;
import static aku.gamertts.ttsPintar.MenuTest.selected;
import static org.junit.Assert.assertEquals;

import aku.gamertts.ttsPintar.activities.MainActivity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private static void choose(MainActivity menu, int spinner, int position) {
		((Spinner) menu.findViewById(spinner)).setSelection(position);
		// The item-selected callback is posted, not called within setSelection; without this the
		// preference would still hold the old value.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void choicesAreStoredAndShownAgainAtTheNextLaunch() {
		MainActivity menu = launch();
		// The positions differ from the values: position 6 of the height list is 15 and position 2
		// of the width list is 7, as the checks below show.
		choose(menu, R.id.spinner_alto, 6);
		choose(menu, R.id.spinner_ancho, 2);
		choose(menu, R.id.spinner_dificultad, 2);

		// A fresh menu must pick the saved values back up from "miPrefer".
		menu = launch();
		assertEquals(15, selected(menu, R.id.spinner_alto));
		assertEquals(7, selected(menu, R.id.spinner_ancho));
		assertEquals(2, selected(menu, R.id.spinner_dificultad));
		SharedPreferences preferencias = menu.getSharedPreferences("miPrefer", 0);
		assertEquals(15, preferencias.getInt("alto", 0));
		assertEquals(7, preferencias.getInt("ancho", 0));
	}

	@Test
	public void horizontalIsStoredLockedAndResetsTheSizes() {
		MainActivity menu = launch();
		choose(menu, R.id.spinner_alto, 6);
		// The screen is made landscape before horizontal is chosen, so the new sizes are worked
		// out for a wide screen.
		RuntimeEnvironment.setQualifiers("+land");
		choose(menu, R.id.spinner_orientacion, 1);

		assertEquals(1, menu.getSharedPreferences("miPrefer", 0).getInt("orientacion", 0));
		// Choosing horizontal locks the menu to landscape.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, menu.getRequestedOrientation());
		// The height of 15 chosen above is dropped for the landscape sizes, 9 by 21, and the new
		// width is stored.
		assertEquals(9, selected(menu, R.id.spinner_alto));
		assertEquals(21, selected(menu, R.id.spinner_ancho));
		assertEquals(21, menu.getSharedPreferences("miPrefer", 0).getInt("ancho", 0));
	}
}
