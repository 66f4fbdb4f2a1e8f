/*
 * Holds start and end row/column pairs, with no behaviour.
 */
package com.quavalin;

public class SELEZIONE {
	public int RIGA_INIZIO,COLONNA_INIZIO;
	public int RIGA_FINE,COLONNA_FINE; 
}
