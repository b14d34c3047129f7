/*
 * Robolectric tests of the share button and the rating prompt, which counts menu launches in
 * "apprater". getLatestDialog keeps returning the last dialog shown. So getting the same dialog
 * back after more launches means no new prompt came up.
 */
package aku.gamertts.ttsPintar;

import static aku.gamertts.ttsPintar.MenuTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aku.gamertts.ttsPintar.activities.MainActivity;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {

	private static final String TIENDA = "market://details?id=aku.gamertts.ttsPintar";

	/** Launches the menu the given number of times and returns the latest dialog. */
	private static Dialog launches(int veces) {
		// Every launch builds a new menu, but all of them share the preferences within one test,
		// so the count builds up.
		for (int i = 0; i < veces; i++) {
			launch();
		}
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void shareSendsTheStoreAddressThroughAChooser() {
		MainActivity menu = launch();
		menu.findViewById(R.id.btn_compartir).performClick();
		Intent selector = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, selector.getAction());
		Intent envio = selector.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, envio.getAction());
		assertEquals("text/plain", envio.getType());
		assertEquals(TIENDA, envio.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void promptShowsEveryFourthLaunchAfterRateOrLater() {
		// Three launches show nothing; the fourth shows the prompt.
		assertNull(launches(3));
		MainActivity menu = launch();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(menu.getString(R.string.texto_titulo_votar), shadowOf(dialog).getTitle());
		dialog.findViewById(R.id.button_votar).performClick();
		assertFalse(dialog.isShowing());
		// Rate opens the store address as the intent's data.
		assertEquals(TIENDA, shadowOf(menu).getNextStartedActivity().getDataString());

		// After Rate, three more launches bring no new dialog, so the count started again from
		// zero.
		assertSame(dialog, launches(3));
		// The eighth launch is the fourth since Rate, and it shows a new prompt.
		Dialog octava = launches(1);
		assertNotSame(dialog, octava);
		octava.findViewById(R.id.button_votar_luego).performClick();
		assertFalse(octava.isShowing());
		// Later also restarts the count, so the next prompt comes at the twelfth launch.
		Dialog duodecima = launches(4);
		assertNotSame(octava, duodecima);
		// No store client: Rate must still close the dialog, not crash.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		duodecima.findViewById(R.id.button_votar).performClick();
		assertFalse(duodecima.isShowing());
	}

	@Test
	public void noThanksStopsTheCountAndThePrompt() {
		Dialog dialog = launches(4);
		dialog.findViewById(R.id.button_votar_rechazo).performClick();
		assertFalse(dialog.isShowing());
		// After No thanks, eight more launches bring no new dialog.
		assertSame(dialog, launches(8));
		// With -1 as the default, a missing key fails; the count must be stored as 0.
		assertEquals(0, launch().getSharedPreferences("apprater", 0).getLong("launch_count", -1));
	}
}
