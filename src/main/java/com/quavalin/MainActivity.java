/*
 * Runs a timed game screen. onCreate loads a banner, shows the player's record and starts two
 * endless Handler loops. One polls the Parole board and, when it reports a correct answer,
 * rebuilds the layout, advances the board and adds a point. The other ticks every second during a
 * game, counts SECONDI_PARTENZA down and, at zero, saves PUNTI as the record when it is higher.
 * Nuova_Partita resets timer and score and starts a fresh board; the share button sends a store
 * link.
 */
package com.quavalin;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;

public class MainActivity extends Activity implements View.OnClickListener {
	/* CLASSI */
	private Funzioni bizFunzioni;
	private final SQL Dati=new SQL();
	private SQL Info_Dati=new SQL();
	/* FINE CLASSI */
	
	/* COSTANTI */
	static int FRASI;
	/**
	 * Chooses the test ad unit ids over the production ones in Carica_Pubblicita.
	 */
	private static boolean TEST=false;
	private static final String TEST_AD_UNIT_ID_TOP = "ca-app-pub-3940256099942544/6300978111"; // ID Di Test ufficiale Google, solo per caricamento banner
	private static final String PRODUZIONE_AD_UNIT_ID_TOP = "YOUR_ADMOB_AD_UNIT_ID";	
	private static String AD_UNIT_ID_TOP="";

	private static final String TEST_AD_UNIT_ID_CENTER = "ca-app-pub-3940256099942544/6300978111"; // ID Di Test ufficiale Google, solo per caricamento banner
	private static final String PRODUZIONE_AD_UNIT_ID_CENTER = "YOUR_ADMOB_AD_UNIT_ID";	
	private static String AD_UNIT_ID_CENTER="";

	private static final String TEST_AD_UNIT_ID_FULL_SCREEN = "ca-app-pub-3940256099942544/1033173712"; // ID Di Test ufficiale Google, solo per caricamento interstitial
	private static final String PRODUZIONE_AD_UNIT_ID_FULL_SCREEN = "YOUR_ADMOB_AD_UNIT_ID";
	private static String AD_UNIT_ID_FULL_SCREEN="";
	
	/**
	 * Game length in seconds; SECONDI_PARTENZA is the live countdown and is reset from this value
	 * at each new game.
	 */
	private static long SECONDI_INIZIO=100;
	private static long SECONDI_PARTENZA=SECONDI_INIZIO;
	/**
	 * Interval in milliseconds between checks of the board's ESATTO flag.
	 */
	private static long TIMER_PER_VERIFICA_RISPOSTA=200;
	
	/**
	 * Countdown tick interval in milliseconds.
	 */
	private static long TIMER_SECONDI=1000;
	
	/**
	 * bPartita_Avviata gates the countdown. Like PUNTI and SECONDI_PARTENZA it is static, so its
	 * value is shared by every instance in the process and survives the activity being recreated.
	 */
	private static boolean bPartita_Avviata=false,TASK_AVVIATO=false;
	public String mUtteranceID;
	private static int PUNTI=0;
	/* FINE COSTANTI */

	/* OGGETTO */
	public File destinationFile;
	private InterstitialAd mInterstitialAd;
	TextView txtParola_Da_Cercare;
	String myfolder = "";
	private static TextToSpeech Leggi;
	Parole Area_Parole;
	private UTENTE cssUTENTE;
	/* FINE OGGETTO */
	
	/* EVENTI */
	final Handler handler = new Handler();
	final Handler handler_TIMER = new Handler();
	final Activity actCorrente = this;
	/* FINE EVENTI */
	
	//Caricamento pubblicità iniziale
	private void Carica_Pubblicita(){
		if (TEST){
			AD_UNIT_ID_TOP=TEST_AD_UNIT_ID_TOP;
			AD_UNIT_ID_CENTER=TEST_AD_UNIT_ID_CENTER;
			AD_UNIT_ID_FULL_SCREEN=TEST_AD_UNIT_ID_FULL_SCREEN;
		}else{
			AD_UNIT_ID_TOP=PRODUZIONE_AD_UNIT_ID_TOP;
			AD_UNIT_ID_CENTER=PRODUZIONE_AD_UNIT_ID_CENTER;
			AD_UNIT_ID_FULL_SCREEN=PRODUZIONE_AD_UNIT_ID_FULL_SCREEN;	
		}
		
		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
		
		/* Banner Top */
		AdView adview_top = new AdView(this);
		adview_top.setAdSize(AdSize.SMART_BANNER);
		adview_top.setAdUnitId(AD_UNIT_ID_TOP);
		
		// The container is looked up in the current content view, which is why every
		// setContentView here is followed by another call to this method.
		RelativeLayout Area_Pubblicita_Top = findViewById(R.id.Area_Pubblicita);
		Area_Pubblicita_Top.addView(adview_top);
		AdRequest adRequest_top = new AdRequest.Builder().build();
		adview_top.loadAd(adRequest_top);
		adview_top.loadAd(new AdRequest.Builder().build());
	}
	
    @Override
    protected void onResume() { 
    	super.onResume();
    	Log.i("LOG", "RESUME");
    }
    
    // Both handlers re-post their runnables forever: a closed or recreated screen stops its own.
    @Override
    protected void onDestroy() {
    	handler.removeCallbacksAndMessages(null);
    	handler_TIMER.removeCallbacksAndMessages(null);
    	super.onDestroy();
    }
    
    @Override
    public void onNewIntent (Intent intent){
    	// The new intent is only logged; it is not passed to setIntent, so getIntent still returns
    	// the original one.
    	Log.i("LOG", "RIENTRATO");
    }
	
	private void Carica_Info_Record_Personale(){
		// Reads the player for this device's key and shows the name and record. cssUTENTE is also
		// what the timer compares PUNTI against at game end, so this runs again after each point
		// and after a record is saved.
		cssUTENTE = Info_Dati.Utente_Info(bizFunzioni.GetKeyCell());
		TextView Info_Giocatore = findViewById(R.id.TXT_Info);
		Info_Giocatore.setText("Ciao " + cssUTENTE.Utente + ", il tuo record personale è: " + cssUTENTE.Record_Personale);
	}
	
	//Caricamento della pagina
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.griglia);
        
		bizFunzioni=new Funzioni(MainActivity.this);
		
		//Caricamento Pubblicità
		Carica_Pubblicita();

		Carica_Info_Record_Personale();
		
		ImageButton btnNuova_Partita = findViewById(R.id.BTN_Nuova_Partita);
		btnNuova_Partita.setBackgroundColor(Color.TRANSPARENT);
		btnNuova_Partita.setOnClickListener(this);

		ImageButton btnCondividi_WhatsApp = findViewById(R.id.BTN_Condividi_WhatsApp);
		btnCondividi_WhatsApp.setBackgroundColor(Color.TRANSPARENT);
		btnCondividi_WhatsApp.setOnClickListener(this);

		/** IMPORTANTE
		  * CREAZIONE DEL CAMPO CHE CONTERRA' LA PAROLA PRINCIPALE DA CERCARE
		  */
		
		/** IMPORTANTE Disegno delle parole sullo schermo  **/
		Area_Parole = findViewById(R.id.Area_Parole);
		
		txtParola_Da_Cercare = findViewById(R.id.TXT_Parola_Da_Cercare);
		
		/** IMPORTANTE
		  * FINE CREAZIONE DEL CAMPO CHE CONTERRA' LA PAROLA PRINCIPALE DA CERCARE
		  */

		TextView txtTimer = actCorrente.findViewById(R.id.TXT_Timer);
		// Shows the full starting time until a game begins.
		txtTimer.setText(String.valueOf(SECONDI_PARTENZA));
		
		//Attende la pressione per avviare la creazione del puzzle.
    	
			//avvio gioco
			Area_Parole = new Parole(MainActivity.this,Parole.DIMENSIONE_START);
			
			 // AVVIO is static on Parole, so clearing it affects every board. The label prompts
			 // for a new game until Nuova_Partita shows a word.
			 Parole.AVVIO=false;
			 
			txtParola_Da_Cercare.setText("AVVIA PARTITA");
			
			//Controllo della parola scelta
        	handler.postDelayed(new Runnable () {
    	        @Override
    	        public void run () {
	        
				// This check runs every TIMER_PER_VERIFICA_RISPOSTA ms, whether or not a game is
				// running. A correct answer re-inflates griglia, which leaves old view references
				// stale. The ads, word label and both buttons are then rebound to the new views.
				if (Area_Parole.ESATTO==true){
		            //Giro la pagina
					Log.i("DEBUG", "ESATTO: " + Area_Parole.ESATTO);
		            setContentView(R.layout.griglia);
		            Carica_Pubblicita();
		    		Area_Parole.Avanza_Gioco_Da_Fuori();
		    		
		    		txtParola_Da_Cercare = findViewById(R.id.TXT_Parola_Da_Cercare);
		    		txtParola_Da_Cercare.setText(Area_Parole.PAROLA_ESTRATTA);
		    		
		    		Area_Parole.invalidate();
		    		
		    		//AGGIUNGO PUNTO
					PUNTI=PUNTI + 1;
					TextView txtPunti = actCorrente.findViewById(R.id.TXT_Punti);
					txtPunti.setText(String.valueOf(PUNTI));
					
		    		//RIMETTO I PULSANTI
		    		Carica_Tasti();
					
		    		Carica_Info_Record_Personale();
				}
				
				handler.postDelayed(this, TIMER_PER_VERIFICA_RISPOSTA);
    	        
        	}}, TIMER_PER_VERIFICA_RISPOSTA );

			//MEGA BELLISIMO TIMER
			 
			handler_TIMER.postDelayed(new Runnable () {
    	        @Override
    	        public void run () {

            		// Ticks only while a game runs. Starting from 100, the first 100 ticks count
            		// down to 0 and the 101st ends the game, so a game lasts about 101 seconds.
            		// Each tick also refreshes the timer label.
            		if (bPartita_Avviata==true){
        				// At zero, the countdown stops and the board is replaced with a fresh one.
        				// PUNTI is saved through Aggiorna_Record only when it beats the record
        				// loaded in cssUTENTE, so an equal score is not a record.
        				if (SECONDI_PARTENZA==0){
        					bPartita_Avviata = false;
        					
        					Toast.makeText(actCorrente, "PARTITA TERMINATA", Toast.LENGTH_SHORT).show();

        					//Distruzione della vecchia tabella di gioco
        					Area_Parole = new Parole(actCorrente,Parole.DIMENSIONE_START);
    						 Parole.AVVIO=false;
        	    			txtParola_Da_Cercare.setText("AVVIA PARTITA");
        	    			
        	    			if (PUNTI>cssUTENTE.Record_Personale){
        	    				Toast.makeText(actCorrente, "PARTITA TERMINATA, NUOVO RECORD RAGGIUNTO", Toast.LENGTH_SHORT).show();
        	    				Info_Dati.Aggiorna_Record(bizFunzioni.GetKeyCell(),PUNTI);
        	    			}else{
        	    				Toast.makeText(actCorrente, "PARTITA TERMINATA, NESSUN RECORD RAGGIUNTO, RIPROVA", Toast.LENGTH_SHORT).show();
        	    			}
        	    			
        					// Reloads cssUTENTE, so the displayed and compared record include any
        					// value just saved.
        					Carica_Info_Record_Personale();
        				}else{
        					SECONDI_PARTENZA=SECONDI_PARTENZA-1;
        				}
        				
        				TextView txtTimer = actCorrente.findViewById(R.id.TXT_Timer);
        				txtTimer.setText(String.valueOf(SECONDI_PARTENZA));
				 }
            	
            	 handler_TIMER.postDelayed(this, TIMER_SECONDI);
    	        
        	}}, TIMER_SECONDI );
	}
	
    /**
     * Rebinds click listeners to the two buttons of the current layout. Each setContentView
     * inflates new buttons that have no listeners.
     */
    private void Carica_Tasti()
    {
		ImageButton btnNuova_Partita = findViewById(R.id.BTN_Nuova_Partita);
		btnNuova_Partita.setBackgroundColor(Color.TRANSPARENT);
		btnNuova_Partita.setOnClickListener(this);

		ImageButton btnCondividi_WhatsApp = findViewById(R.id.BTN_Condividi_WhatsApp);
		btnCondividi_WhatsApp.setBackgroundColor(Color.TRANSPARENT);
		btnCondividi_WhatsApp.setOnClickListener(this);
    }
    
    //Gestione dei pulsanti
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) {
		case R.id.BTN_Condividi_WhatsApp:
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "100 Secondi");
			sendIntent.putExtra(Intent.EXTRA_TEXT,"100 Secondi: " + " " + "https://play.google.com/store/apps/details?id=com.quavalin");
			// The store link is shared through a chooser. The counter below is updated as soon as
			// the chooser opens, whether or not anything is sent.
			startActivity(Intent.createChooser(sendIntent, "Share link:"));
			
			//Aggiorna contatore invii
			Info_Dati.Aggiorna_Invii_WhatsApp(bizFunzioni.GetKeyCell());
			
			break;
			
		case R.id.BTN_Nuova_Partita:
			Toast.makeText(actCorrente, "NUOVA PARTITA AVVIATA", Toast.LENGTH_SHORT).show();
			
			// Re-inflating griglia discards the previous board and labels. The timer restarts from
			// SECONDI_INIZIO, the score goes to 0, and bPartita_Avviata lets the countdown loop
			// tick on its next run.
			setContentView(R.layout.griglia);
			Carica_Pubblicita();
			
			TextView txtTimer = actCorrente.findViewById(R.id.TXT_Timer);
			SECONDI_PARTENZA=SECONDI_INIZIO;
			txtTimer.setText(String.valueOf(SECONDI_PARTENZA));
			
			bPartita_Avviata=true;
			
			PUNTI=0;
			Carica_Info_Record_Personale();
			
			//Partita Personalizzate
			Area_Parole = new Parole(MainActivity.this,Parole.DIMENSIONE_START);
			
			// Inizializza runs before PAROLA_ESTRATTA is read and shown in the label.
			Area_Parole.Inizializza();
			
    		txtParola_Da_Cercare = findViewById(R.id.TXT_Parola_Da_Cercare);
    		txtParola_Da_Cercare.setText(Area_Parole.PAROLA_ESTRATTA);
    		
    		Area_Parole.invalidate();
    		
    		//RIMETTO I PULSANTI
    		Carica_Tasti();
			break;
		}
	} 

	
	//Uscita dal gioco
	DialogInterface.OnClickListener dialogClickEXIT = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Yes sends the task to the background without finishing the activity; No does nothing
			// here.
			switch (which){
				case DialogInterface.BUTTON_POSITIVE:
					dialog.dismiss();
					moveTaskToBack(true);
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					break;
			}
  		}
	};
	
	protected void quit() {
		 this.finish();   
		 System.exit(0);
		 super.finish();
	}
}
