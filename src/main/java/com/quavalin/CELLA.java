/*
 * Plain data holder with public row, column, width and height fields and no behaviour.
 */
package com.quavalin;

public class CELLA {
	public int RIGA,COLONNA;
	public int LARGHEZZA;
	public int ALTEZZA;
	public int LARGHEZZA_RIQUADRO;
	public int ALTEZZA_RIQUADRO;
}
