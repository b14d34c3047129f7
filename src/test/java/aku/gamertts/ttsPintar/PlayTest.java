/*
 * Robolectric tests of the play and continue buttons. Each click is checked for the screen it
 * starts, the "continuar" flag it passes, and the board that screen then builds. The play test
 * also reads the ad's "fecha_ultimo" time in "anuncio" to see whether an ad was shown.
 */
package aku.gamertts.ttsPintar;

import static aku.gamertts.ttsPintar.MenuTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import aku.gamertts.ttsPintar.activities.MainActivity;
import app.ui.listeners.GameActivity;
import app.ui.listeners.GridActivity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.GridLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

	/**
	 * The sizes and orientation are written after launch, and DummyClickListener reads alto and
	 * ancho only when clicked, so the click uses these values.
	 */
	private static MainActivity launchWith(int alto, int ancho, int orientacion) {
		MainActivity menu = launch();
		menu.getSharedPreferences("miPrefer", 0).edit().putInt("alto", alto)
				.putInt("ancho", ancho).putInt("orientacion", orientacion).commit();
		return menu;
	}

	/** Checks the screen that the menu started and opens it, returning its board. */
	private static GridLayout opened(MainActivity menu, Class<?> screen, boolean continuar) {
		// This takes the started intent out of the queue, so each click needs its own call here.
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The default is the opposite of the expected flag, so an intent that lacks the extra
		// fails.
		assertEquals(continuar, intent.getBooleanExtra("continuar", !continuar));
		// The screen is built with the same intent, so it sees the same "continuar" flag.
		Activity juego = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
		// GameActivity sets the GridLayout as its whole content, so it is the content view's first
		// child.
		return (GridLayout) ((ViewGroup) juego.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void playShowsTheAdAtMostEvery20SecondsAndOpensTheChosenBoard() {
		MainActivity menu = launchWith(11, 9, 0);
		SharedPreferences anuncio = menu.getSharedPreferences("anuncio", 0);
		// Showing the ad reports it closed within the same call, so the next screen is already
		// started when performClick returns.
		menu.findViewById(R.id.dummy_button).performClick();
		long ultimo = anuncio.getLong("fecha_ultimo", 0);
		// A time other than 0 shows that an ad was shown and recorded.
		assertNotEquals(0, ultimo);
		GridLayout tablero = opened(menu, GameActivity.class, false);
		assertEquals(11, tablero.getRowCount());
		assertEquals(9, tablero.getColumnCount());
		// 11 × 9 = 99 cells.
		assertEquals(99, tablero.getChildCount());

		menu.findViewById(R.id.dummy_button).performClick();
		// A second play soon after keeps the same time, so no new ad was shown, yet the board
		// still opens.
		assertEquals(ultimo, anuncio.getLong("fecha_ultimo", 0));
		opened(menu, GameActivity.class, false);
	}

	@Test
	public void continueOpensTheSavedBoard() {
		MainActivity menu = launchWith(9, 25, 0);
		menu.findViewById(R.id.dummy_button).performClick();
		// With orientation 0, a 9 by 25 board opens GridActivity, while 11 by 9 above opens
		// GameActivity.
		opened(menu, GridActivity.class, false);

		menu.findViewById(R.id.btn_continuar).performClick();
		// With "continuar" set, the board comes from the 9 by 25 that the new game saved, not from
		// the menu.
		GridLayout tablero = opened(menu, GridActivity.class, true);
		assertEquals(9, tablero.getRowCount());
		assertEquals(25, tablero.getColumnCount());
	}

	@Test
	public void continueWithNoSavedGameFollowsTheOrientation() {
		// With nothing saved, Continue picks its screen from the orientation: 1 opens GridActivity
		// here, 0 opens GameActivity below.
		MainActivity menu = launchWith(9, 9, 1);
		menu.findViewById(R.id.btn_continuar).performClick();
		opened(menu, GridActivity.class, true);
		menu.getSharedPreferences("miPrefer", 0).edit().putInt("orientacion", 0).commit();
		menu.findViewById(R.id.btn_continuar).performClick();
		opened(menu, GameActivity.class, true);
	}
}
