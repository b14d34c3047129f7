/*
 * Starts the app's entry screen the way a launcher would and prints the menu's spinners and
 * buttons. The package manager finds the launcher activity, that class is built through its whole
 * start-up, and each spinner's selected item and each button's text is printed.
 */
package aku.gamertts.ttsPintar;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test: starts the app as Android's launcher would, with Robolectric as its host, and prints
 * the main menu. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// MAIN with LAUNCHER, limited to this package, resolves to the activity that is declared
		// as the app's entry point.
		Intent lanzador = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo actividad = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(lanzador, 0);
		// The class is loaded by the resolved name, so whichever activity is declared as the entry
		// point is the one started.
		Activity menu = Robolectric.buildActivity(
				Class.forName(actividad.activityInfo.name).asSubclass(Activity.class), lanzador)
				.setup().get();
		ShadowLooper.idleMainLooper();
		System.out.println("Started " + actividad.activityInfo.name);
		// The height spinner's parent is taken to be the menu's container; only its direct
		// children are printed.
		ViewGroup vistas = (ViewGroup) menu.findViewById(R.id.spinner_alto).getParent();
		for (int i = 0; i < vistas.getChildCount(); i++) {
			View vista = vistas.getChildAt(i);
			String nombre = menu.getResources().getResourceEntryName(vista.getId());
			if (vista instanceof Spinner) {
				// A spinner prints its selected item's toString, which for a SpinnerItem is its
				// shown text.
				System.out.println("spinner " + nombre + ": " + ((Spinner) vista).getSelectedItem());
			} else if (vista instanceof Button) {
				System.out.println("button " + nombre + ": " + ((Button) vista).getText());
			}
		}
	}
}
