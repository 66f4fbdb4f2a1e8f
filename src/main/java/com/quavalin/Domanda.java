/*
 * Holds one quiz question with up to four answers, each in text or image form, plus the correct
 * answer. Risultato_Corretto and Risultato_Sbagliato build five-slot rows: a heading in the
 * language set by Lingua, then the A-D texts from the _Esatta or _Data fields. Cerca_Valore maps
 * an answer letter to its answer text.
 */
package com.quavalin;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

public class Domanda {
	public String CODICE_DOMANDA;
	public String TXT_Domanda;
	public Drawable IMG_Domanda;
	public int Genere;
	public String Genere_Descr;
	public String Tipo_Risposta;
	public int DIFFICOLTA;
	public String TXT_Risposta_A;
	public Drawable IMG_Risposta_A;
	public String TXT_Risposta_B;
	public Drawable IMG_Risposta_B;
	public String TXT_Risposta_C;
	public Drawable IMG_Risposta_C;
	public String TXT_Risposta_D;
	public Drawable IMG_Risposta_D;
	public String Risposta_Esatta;
	public String Lingua;
	public String TXT_Risposta_A_Esatta;
	public String TXT_Risposta_B_Esatta;
	public String TXT_Risposta_C_Esatta;
	public String TXT_Risposta_D_Esatta;
	public String TXT_Risposta_A_Data;
	public String TXT_Risposta_B_Data;
	public String TXT_Risposta_C_Data;
	public String TXT_Risposta_D_Data;
	public int ID;
	
	public String[] Risultato_Corretto() {
		String [] Array=new String[5];
		
		// The array is filled only when Risposta_Esatta has four characters. Slot 0 holds the
		// heading (Italian when Lingua is IT, English otherwise) and slots 1-4 hold the A-D texts.
		// Any other length returns five nulls.
		if (Risposta_Esatta.length()==4){
			if (TextUtils.equals(Lingua, "IT")){
				Array[0]="Corrette";
			}else{
				Array[0]="Correct";
			}
			
			Array[1]=TXT_Risposta_A_Esatta;
			Array[2]=TXT_Risposta_B_Esatta;
			Array[3]=TXT_Risposta_C_Esatta;
			Array[4]=TXT_Risposta_D_Esatta;
		}
		
		return Array;
	}
	
	public String[] Risultato_Sbagliato() {
		String [] Array=new String[5];
		
		// Same length rule and layout as Risultato_Corretto, but using the _Data texts.
		if (Risposta_Esatta.length()==4){
			if (TextUtils.equals(Lingua, "IT")){
				Array[0]="Tue";
			}else{
				Array[0]="Your";
			}
			
			Array[1]=TXT_Risposta_A_Data;
			Array[2]=TXT_Risposta_B_Data;
			Array[3]=TXT_Risposta_C_Data;
			Array[4]=TXT_Risposta_D_Data;
		}
		
		return Array;
	}
	
	
	public String Cerca_Valore(String valore_da_cercare) {
		// Any value other than A, B, C or D, including null, returns the empty string.
		String valore="";
		
		if (TextUtils.equals(valore_da_cercare, "A")){
			valore=TXT_Risposta_A;
		}else if (TextUtils.equals(valore_da_cercare, "B")){
			valore=TXT_Risposta_B;
		}else if (TextUtils.equals(valore_da_cercare, "C")){
			valore=TXT_Risposta_C;
		}else if (TextUtils.equals(valore_da_cercare, "D")){
			valore=TXT_Risposta_D;
		}
		
		return valore;
    }
}
