/*
 * Registers a user name for this device when the ok button is pressed. An empty name gets an
 * alert. Otherwise the device key is looked up through SQL, and a client is inserted only when no
 * record exists for that key. A successful insert opens MainActivity with the name and closes this
 * screen; every other case keeps the user here with a message dialog.
 */
package com.quavalin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;

public class ChangeUserName extends Activity implements View.OnClickListener {
	Funzioni bizFunzioni;
	SQL Carica_Dati=new SQL();
	
	
	@Override
	public void onClick(View v) {
		AlertDialog.Builder WarningPlay = new AlertDialog.Builder(this);
		
		bizFunzioni=new Funzioni(ChangeUserName.this);
		
		if (v.getId() == R.id.ok) {
			
			EditText txtUTENTE=findViewById(R.id.utente);
			
			if (TextUtils.isEmpty(txtUTENTE.getText().toString())) {
				new AlertDialog.Builder(ChangeUserName.this).setMessage("Utente non valido !!!").show();
			}else{
				// An empty Check_Cell result counts as no registration for this device key, and
				// that is the only case that inserts a client.
				String KEY_CELL=Carica_Dati.Check_Cell(bizFunzioni.GetKeyCell());
				
				if (TextUtils.isEmpty(KEY_CELL)) {
					
					if (Carica_Dati.Cliente_Inserisci(bizFunzioni.GetKeyCell(),txtUTENTE.getText().toString())==false){
						new AlertDialog.Builder(ChangeUserName.this).setMessage("Utente già esistente !!!").show();
					}else{
						Intent intent = new Intent(getApplicationContext(), MainActivity.class);
						intent.putExtra("UTENTE", txtUTENTE.getText().toString());
						startActivity(intent);
						// finish removes this form, so pressing Back from MainActivity does not
						// return to it.
						finish();
					}
					
				}else{
					WarningPlay.setMessage("Utente trovato !!! " + "'"+ bizFunzioni.GetKeyCell()+"'").show();
				}
			}
		}
	}	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.cambia_username);
		
		// Shows the soft keyboard as the screen opens, ready for typing the name.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		
		ImageButton BTNok = findViewById(R.id.ok);
		BTNok.setBackgroundColor(Color.TRANSPARENT);
		BTNok.setOnClickListener(this);
	}
}
