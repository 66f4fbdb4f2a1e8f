/*
 * Holds app settings: the constructor makes a Suoni for the context and reads only VERSIONE from
 * the default shared preferences, leaving the other fields for callers to fill.
 */
package com.quavalin;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Configurazione {
	SharedPreferences sharedPreferences;
	public int Categoria_Domande;
	public String Categoria_Domande_Descrizione;
	public String Tipo_Domande;
	public int Numero_Domande;
	public String Lingua;
	public int Versione;
	public String DIFF;
	public String UTENTE;
	Suoni Canzone;
	
	public Configurazione(Context contesto){
		Canzone=new Suoni(contesto);
		
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contesto);
		// The value is stored as text; a missing key gives 13, and a non-numeric stored string
		// makes parseInt throw.
		Versione=Integer.parseInt(sharedPreferences.getString("VERSIONE", "13"));
	}
}
