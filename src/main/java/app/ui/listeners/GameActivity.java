/*
 * Builds the game screen as a grid of blank white cells whose size comes from one of two
 * preference files, then saves that size back so a later Continue can rebuild it. The size is
 * settled and saved before the grid is laid out.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;

/**
 * The game screen: a board of empty cells, of the saved size when "continuar" is true, else of the
 * chosen size, which it saves for Continue.
 */
public class GameActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// "miGuardado" holds the board last played, with 10 by 10 when nothing was saved yet.
		SharedPreferences miGuardado = getSharedPreferences("miGuardado", MODE_PRIVATE);
		int filas = miGuardado.getInt("filas", 10);
		int columnas = miGuardado.getInt("columnas", 10);
		// Only a new game takes the size chosen in the menu from "miPrefer"; a continued game
		// keeps the saved one.
		if (!getIntent().getBooleanExtra("continuar", false)) {
			SharedPreferences preferencias = getSharedPreferences("miPrefer", MODE_PRIVATE);
			filas = preferencias.getInt("alto", 10);
			columnas = preferencias.getInt("ancho", 10);
		}
		// commit writes at once, so the size is stored before any later Continue reads it; a
		// continued game rewrites the same values.
		miGuardado.edit().putInt("filas", filas).putInt("columnas", columnas).commit();

		GridLayout tablero = new GridLayout(this);
		tablero.setRowCount(filas);
		tablero.setColumnCount(columnas);
		tablero.setBackgroundColor(Color.DKGRAY);
		// Cell i goes to row i / columnas and column i % columnas; on 11 by 9, cell 20 lands at
		// row 2, column 2, and 99 cells fill the board.
		for (int i = 0; i < filas * columnas; i++) {
			GridLayout.LayoutParams celda = new GridLayout.LayoutParams(
					GridLayout.spec(i / columnas, 1f), GridLayout.spec(i % columnas, 1f));
			// A size of 0 with weight 1f makes every row and column share the board evenly.
			celda.width = 0;
			celda.height = 0;
			// The 1-pixel margins let the dark grey background show as grid lines.
			celda.setMargins(1, 1, 1, 1);
			View vacia = new View(this);
			vacia.setBackgroundColor(Color.WHITE);
			tablero.addView(vacia, celda);
		}
		setContentView(tablero);
	}
}
