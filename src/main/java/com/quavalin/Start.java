/*
 * Launcher screen that chooses, from the device key, which screen to open. onCreate asks the
 * server through SQL.Check_Cell whether this device has a registered user name; an empty reply
 * opens ChangeUserName, otherwise MainActivity starts with the name in the UTENTE extra. In both
 * cases quit then ends this activity and the process, so it never shows content of its own.
 */
package com.quavalin;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

public class Start extends Activity implements View.OnClickListener {

    Funzioni bizFunzioni;

    /**
     * Closes the activity and exits the process when the positive button is pressed; other buttons
     * do nothing.
     */
    DialogInterface.OnClickListener dialogClickVERSIONE = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            if(which== DialogInterface.BUTTON_POSITIVE){
                Start.this.finish();
                System.exit(0);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        bizFunzioni=new Funzioni(this);

        //TOLGO LA TITLE BAR
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The server lookup runs synchronously inside onCreate, which works because SQL relaxes
        // the StrictMode thread policy before connecting.
        SQL bizOperazioniSQL=new SQL();

        Configurazione Setting  = new Configurazione(getBaseContext());

        Log.d("DEBUG", "VALORE: "+bizFunzioni.GetKeyCell());
        String UTENTE = bizOperazioniSQL.Check_Cell(bizFunzioni.GetKeyCell());
        if(UTENTE.length()==0){
            Intent i_Alert=new Intent(getApplicationContext(), ChangeUserName.class);
            startActivity(i_Alert);
            quit();
        }else{
            Intent i_Alert=new Intent(getApplicationContext(), MainActivity.class);
            i_Alert.putExtra("UTENTE",UTENTE);
            startActivity(i_Alert);
            quit();
        }
    }

    /**
     * Finishes the activity and then terminates the whole process with status 0.
     */
    protected void quit() {
        this.finish();
        System.exit(0);
        super.finish();
    }

    public void onClick(View v){
        switch(v.getId()){
        }
    }
}
