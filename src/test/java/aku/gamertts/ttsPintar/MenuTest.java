/*
 * Robolectric tests that the menu opens with board sizes worked out from the screen's shape.
 * launch builds the menu through its whole start-up, and selected reads a spinner's stored value.
 * PlayTest, RatingTest and SettingsTest reuse both helpers.
 */
package aku.gamertts.ttsPintar;

import static org.junit.Assert.assertEquals;

import aku.gamertts.ttsPintar.activities.MainActivity;
import app.ui.listeners.SpinnerItem;

import android.app.Activity;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	static MainActivity launch() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Running the main looper lets work that start-up posted, such as the spinner selections,
		// finish before anything is read.
		ShadowLooper.idleMainLooper();
		return menu;
	}

	static int selected(Activity activity, int spinner) {
		// This is the item's value, not its position, so 11 means eleven rows wherever 11 sits in
		// the list.
		return ((SpinnerItem) ((Spinner) activity.findViewById(spinner)).getSelectedItem()).valor;
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void menuOpensOnTheSizesComputedForTheScreen() {
		// 1080x1920: 11 rows of 9 columns are the squarest cells.
		MainActivity menu = launch();
		assertEquals(11, selected(menu, R.id.spinner_alto));
		assertEquals(9, selected(menu, R.id.spinner_ancho));
		// Orientation and difficulty both open on value 0; for difficulty that is Mudah.
		assertEquals(0, selected(menu, R.id.spinner_orientacion));
		assertEquals(0, selected(menu, R.id.spinner_dificultad));

		// 1920x1080: 9 rows, and columns grow while the cells get squarer, to 25.
		menu.getSharedPreferences("miPrefer", 0).edit().clear().commit();
		// Swaps the screen's width and height, which gives the landscape sizes below.
		RuntimeEnvironment.setQualifiers("w640dp-h360dp");
		menu = launch();
		assertEquals(9, selected(menu, R.id.spinner_alto));
		assertEquals(25, selected(menu, R.id.spinner_ancho));
	}
}
