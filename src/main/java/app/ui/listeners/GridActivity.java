package app.ui.listeners;

/**
 * The grid-mode game screen; its board is the same as GameActivity's.
 */
public class GridActivity extends GameActivity {
}
