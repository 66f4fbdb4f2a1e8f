package com.quavalin;

import android.content.Context;
import android.provider.Settings;

public class Funzioni {
	Context contesto;

	public Funzioni(Context context){
		contesto = context;
	}

	//CHIAVE DEL TELEFONO (ID_CELL) SUL SERVER DI GIOCO
	public String GetKeyCell(){
		return Settings.Secure.getString(contesto.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
