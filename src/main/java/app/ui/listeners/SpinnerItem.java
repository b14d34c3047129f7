package app.ui.listeners;

/**
 * A spinner entry: the value that the listeners store, and the text that the spinner shows.
 */
public final class SpinnerItem {

	public final int valor;
	private final String texto;

	public SpinnerItem(int valor, String texto) {
		this.valor = valor;
		this.texto = texto;
	}

	@Override
	public String toString() {
		return texto;
	}
}
