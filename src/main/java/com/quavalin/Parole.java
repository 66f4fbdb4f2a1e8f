package com.quavalin;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;

/**
 * Word-search grid view. All game state is static, so every instance shares one grid, one answer
 * and one level counter; a new instance resets them only when Inizializza runs.
 */
public class Parole extends View {

	// Dimensioni Matrice
	public static int DIMENSIONE = 4;
	public static int DIMENSIONE_START = 4;
	
	// Matrice
	private static String[][] MATRICE;
	
	// Lista Posizioni Parola Esatta
	private static ArrayList<CELLA> Posizione_Parola_Esatta;
	
	// Variabili per la lunghezza e il numero di parole
	public static int LUNGHEZZA_PAROLE = DIMENSIONE - 1;
	/**
	 * Computed once at class load from the starting DIMENSIONE: 4*4/2+1 = 9. This class never
	 * recomputes it when DIMENSIONE grows.
	 */
	public static int NUM_MAX_PAROLE = DIMENSIONE * DIMENSIONE / 2 + 1;
	
	// Dimensioni della View
	private static CELLA Dimensioni_Cella = new CELLA();
	
	
	// Utilizzate per le celle selezionate
	private static SELEZIONE Lista_Celle = new SELEZIONE();
	
	// Booleano che controlla se si è trovata la parola esatta
	public static boolean ESATTO = false;
	
	// Booleano che controlla se il gioco è avviato
	public static boolean AVVIO = false;
	
	// Numero di livelli da completare per aumentare la grandezza della griglia
	public static int FREQUENZA = 3;
	public static int FRQ_ATTUALE = 1;
	
	// Parola esatta estratta per il livello corrente
	public String PAROLA_ESTRATTA; 
	
	
	private String mExampleString;
	private int mExampleColor = Color.RED;
	private float mExampleDimension = 0;
	private Drawable mExampleDrawable;
	
	private TextPaint mTextPaint;
	private float mTextWidth;
	private float mTextHeight;
	
	float downx = 0, downy = 0, upx = 0, upy = 0;
	// Set when a finger is lifted, cleared by the draw that judges that selection.
	boolean SELEZIONE_DA_CONTROLLARE = false;
	Paint Matita = new Paint();
	
	// Classe db accessibile
	private SQL Info_Dati = new SQL();
	
	// Colori
	int COLORE_GRIGLIA = Color.BLUE;
	int COLORE_FONT = Color.rgb(0, 127, 14);
	int COLORE_SELEZIONE_SFONDO = Color.rgb(0, 38, 255);
	int COLORE_FONT_SELEZIONATO = Color.rgb(255, 216, 0);
	int COLORE_SFONDO = Color.rgb(204, 202, 170);
	
	/**
	 * DIMENSIONE must be set before Inizializza, because Carica_Matrice sizes the grid from it. A
	 * fresh game starts only at the start size on the first level; otherwise the existing static
	 * grid is kept.
	 */
	public Parole(final Context context, int matrice) {
		super(context);
		Log.d("DEBUG", "AVVIO 1");
		DIMENSIONE = matrice;	
		if (DIMENSIONE == DIMENSIONE_START && FRQ_ATTUALE == 1) Inizializza();
		init(null, 0);
	}

	/**
	 * With AVVIO false, onDraw returns before drawing anything until a game is started.
	 */
	public Parole(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		Log.d("DEBUG", "AVVIO 2");
		AVVIO = false;
		init(attrs, 0);
	}

	public Parole(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		Log.d("DEBUG", "AVVIO 3" );
		init(attrs, defStyle);
	}

	private void init(final AttributeSet attrs, final int defStyle) {
		// Load attributes
		final TypedArray attributi = getContext().obtainStyledAttributes(
				attrs, R.styleable.MyView, defStyle, 0);

		Matita.setColor(COLORE_GRIGLIA);
		Matita.setStrokeWidth(1);
		
		mExampleString = "";
		mExampleColor = attributi.getColor(R.styleable.MyView_exampleColor,	mExampleColor);
		mExampleDimension = attributi.getDimension(R.styleable.MyView_exampleDimension,	mExampleDimension);

		if (attributi.hasValue(R.styleable.MyView_exampleDrawable)) {
			mExampleDrawable = attributi.getDrawable(R.styleable.MyView_exampleDrawable);
			mExampleDrawable.setCallback(this);
		}

		// The TypedArray must be recycled after the last read and not used afterwards.
		attributi.recycle();

		// Set up a default TextPaint object
		mTextPaint = new TextPaint();
		mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		mTextPaint.setTextAlign(Paint.Align.LEFT);

		// Update TextPaint and text measurements from attributes
		invalidateTextPaintAndMeasurements();
	}

	private void invalidateTextPaintAndMeasurements() {
		mTextPaint.setColor(mExampleColor);
		mTextWidth = mTextPaint.measureText(mExampleString);

		Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
		mTextHeight = fontMetrics.bottom;
	}

	 /**
	  * Returning true keeps the gesture's later events, including ACTION_UP, coming to this view.
	  * Other actions, such as moves, are ignored.
	  */
	 @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
          
         int eventAction = motionEvent.getAction();
          
         switch(eventAction ) {

         case MotionEvent.ACTION_DOWN:
           downx = motionEvent.getX();
           downy = motionEvent.getY();
           break;

         case MotionEvent.ACTION_UP:
           // touch drop - just do things here after dropping
        	 upx = motionEvent.getX();
             upy = motionEvent.getY();
             SELEZIONE_DA_CONTROLLARE = true;
             // The selection is judged in onDraw, so the redraw requested here is what checks the
             // word.
             invalidate();
             break;
          
         }    
         return true;
         
	 }
	
	// Riempie le celle con lo sfondo per evidenziare che la cella è stata selezionata >> gestisce solo disegna, non controlla l'esito della parola
	private void Seleziona_Riquadri(Canvas c, int RIGA, int COLONNA){
		// Callers pass 1-based cells; the rectangle and MATRICE use 0-based ones.
		RIGA--;
		COLONNA--;
		Rect rect = new Rect(Dimensioni_Cella.LARGHEZZA_RIQUADRO * COLONNA, Dimensioni_Cella.ALTEZZA_RIQUADRO * RIGA,
								Dimensioni_Cella.LARGHEZZA_RIQUADRO * (COLONNA + 1), (RIGA + 1) * Dimensioni_Cella.ALTEZZA_RIQUADRO);

		RectF fontRect = new RectF(rect);
		    // Here right and bottom hold the letter's width and height, not coordinates. left and
		    // top then become the centred offsets: a 250 px cell with a 150 px glyph gives
		    // (250-150)/2 = 50.
		    fontRect.right = mTextPaint.measureText("A", 0, 1);
		    fontRect.bottom = mTextPaint.descent() - mTextPaint.ascent();
		    fontRect.left += (rect.width() - fontRect.right) / 2;
		    fontRect.top += (rect.height() - fontRect.bottom) / 2;
		        
		    mTextPaint.setColor(COLORE_FONT_SELEZIONATO);
		    Paint backgroundPaint = new Paint();
		    backgroundPaint.setColor(COLORE_SELEZIONE_SFONDO);
		    c.drawRect(rect, backgroundPaint);

	    // ascent() is negative, so subtracting it moves the baseline below the top of the centred
	    // box.
	    c.drawText(MATRICE[COLONNA][RIGA], fontRect.left, fontRect.top - mTextPaint.ascent(), mTextPaint);
	   
	}
	
	/**
	 * Repaints every cell with the normal background and font colour, covering the highlights
	 * drawn earlier in the same pass.
	 */
	private void Elimina_Selezione(Canvas c){
		for (int riga = 0; riga < MATRICE.length; riga++) {
			for (int colonna = 0; colonna < MATRICE.length; colonna++) {
		        Rect rect = new Rect(Dimensioni_Cella.LARGHEZZA_RIQUADRO * colonna, Dimensioni_Cella.ALTEZZA_RIQUADRO * riga,
		        						Dimensioni_Cella.LARGHEZZA_RIQUADRO * (colonna + 1), (riga + 1) * Dimensioni_Cella.ALTEZZA_RIQUADRO);
		
		        RectF fontRect = new RectF(rect);
				    fontRect.right = mTextPaint.measureText("A", 0, 1);
				    fontRect.bottom = mTextPaint.descent() - mTextPaint.ascent();
				    fontRect.left += (rect.width() - fontRect.right) / 2;
				    fontRect.top += (rect.height() - fontRect.bottom) / 2;
				        
				    mTextPaint.setColor(COLORE_FONT);
				    
				    Paint backgroundPaint = new Paint();
				    backgroundPaint.setColor(COLORE_SFONDO);
				    
				    c.drawRect(rect, backgroundPaint);
	
				    c.drawText(MATRICE[colonna][riga], fontRect.left, fontRect.top - mTextPaint.ascent(), mTextPaint);
		    }
	    }
	}

	// Controlla se la riga e colonna sono contenute nell'array della parola ESATTA 
	private boolean Cerca_Riga_Colonna(int RIGA, int COLONNA){
		boolean isOK = false;
			
		// Stored positions are 1-based, as written by Inserisci_Parola.
		for (int i = 0; i < Posizione_Parola_Esatta.size(); i++) { 
			if (Posizione_Parola_Esatta.get(i).COLONNA == COLONNA && 
				Posizione_Parola_Esatta.get(i).RIGA == RIGA) { 
					isOK = true;
					break;
			} 
		}
		
		return isOK;
	 
	}
	
	// Metodo alla creazione della Gioco View
	public void Inizializza(){
		AVVIO = true;
		ESATTO = false;
		LUNGHEZZA_PAROLE = DIMENSIONE - 1;
		FRQ_ATTUALE = 1;
		Posizione_Parola_Esatta = new ArrayList<CELLA>();
		Carica_Matrice();
		
	}
	
	// Metodo per il controllo degli eventi da svolgere alla correttezza della parola
	public void Avanza_Gioco(){
		Toast.makeText(this.getContext(), "BRAVO!!!", Toast.LENGTH_SHORT).show();
		ESATTO = true;
	}
	
	// Metodo per il controllo degli eventi da svolgere se la parola è sbagliata
	public void Errore_Selezione(Canvas c){
		Toast.makeText(this.getContext(), "NO", Toast.LENGTH_SHORT).show();
		Elimina_Selezione(c);
	}
	
	// Metodo per far incrementare il livello dall'esterno
	public void Avanza_Gioco_Da_Fuori(){
		FRQ_ATTUALE ++;
		ESATTO = false;
		AVVIO = true;
		Log.d("DEBUG", "FRQ_ATTUALE: " + FRQ_ATTUALE + " - FREQUENZA: " + FREQUENZA);
		// Starting from 1, the calls give 2, then 3, which grows the grid and resets to 0. After
		// that the grid grows every third call. A FREQUENZA of 0 makes % throw
		// ArithmeticException.
		if (FRQ_ATTUALE % FREQUENZA == 0) { DIMENSIONE++; FRQ_ATTUALE = 0; }
		Carica_Matrice();
	}
	
	// Metodo per l'estrazione delle celle selezionate
	private void Ricava_Celle_Selezione(Canvas c) {
		int MINIMO;
		int MASSIMO;
		int Punteggio = 0;
	 
		// Touch point to 1-based cell: x = 600 with 250 px cells gives 600/250 = 2, so column 3. A
		// point beyond the grid, or in the pixels left over by the cell size, takes the edge cell.
		Lista_Celle.RIGA_INIZIO = Math.max(1, Math.min(DIMENSIONE, (int)downy / Dimensioni_Cella.ALTEZZA_RIQUADRO + 1));
		Lista_Celle.COLONNA_INIZIO = Math.max(1, Math.min(DIMENSIONE, (int)downx / Dimensioni_Cella.LARGHEZZA_RIQUADRO + 1));
		Lista_Celle.RIGA_FINE = Math.max(1, Math.min(DIMENSIONE, (int)upy / Dimensioni_Cella.ALTEZZA_RIQUADRO + 1));
		Lista_Celle.COLONNA_FINE = Math.max(1, Math.min(DIMENSIONE, (int)upx / Dimensioni_Cella.LARGHEZZA_RIQUADRO + 1));
		
		// The start and end must be at least two cells apart in some direction, so a selection
		// spans three or more cells. Before any touch, all points are 0, and this returns.
		if ((Lista_Celle.COLONNA_INIZIO - Lista_Celle.COLONNA_FINE) >= -1 && //Raggio di azione
			(Lista_Celle.COLONNA_INIZIO - Lista_Celle.COLONNA_FINE) <= 1 &&
			(Lista_Celle.RIGA_INIZIO - Lista_Celle.RIGA_FINE) >= -1 &&
			(Lista_Celle.RIGA_INIZIO - Lista_Celle.RIGA_FINE) <= 1) return;
		
		if (Lista_Celle.RIGA_INIZIO == Lista_Celle.RIGA_FINE){ // COLONNE
			
			if (Lista_Celle.COLONNA_INIZIO > Lista_Celle.COLONNA_FINE) {
				MINIMO = Lista_Celle.COLONNA_FINE;
				MASSIMO = Lista_Celle.COLONNA_INIZIO;
			} else {
				MINIMO = Lista_Celle.COLONNA_INIZIO;
				MASSIMO = Lista_Celle.COLONNA_FINE;
			}
			
			for (int i = MINIMO; i <= MASSIMO; i++) {
				Seleziona_Riquadri(c, Lista_Celle.RIGA_INIZIO , i);
				if (Cerca_Riga_Colonna(Lista_Celle.RIGA_INIZIO, i)) Punteggio++;
			}
			
			// Only matching cells raise the score. Extra selected cells do not lower it, so any
			// line covering all DIMENSIONE-1 answer cells succeeds.
			if (Punteggio == LUNGHEZZA_PAROLE){
				Avanza_Gioco();
			}else{
				Errore_Selezione(c);
			}
	        
		}else if (Lista_Celle.COLONNA_INIZIO == Lista_Celle.COLONNA_FINE){ // RIGHE
			if (Lista_Celle.RIGA_INIZIO > Lista_Celle.RIGA_FINE) {
				MINIMO = Lista_Celle.RIGA_FINE;
				MASSIMO = Lista_Celle.RIGA_INIZIO;
			} else {
				MINIMO = Lista_Celle.RIGA_INIZIO;
				MASSIMO = Lista_Celle.RIGA_FINE;
			}

			for (int i = MINIMO; i <= MASSIMO; i++) {
				Seleziona_Riquadri(c, i, Lista_Celle.COLONNA_INIZIO );
				if (Cerca_Riga_Colonna(i, Lista_Celle.COLONNA_INIZIO )) Punteggio++;
			}
			
			if (Punteggio == LUNGHEZZA_PAROLE){
				Avanza_Gioco();
			}else{
				Errore_Selezione(c);
			}
			
		}else if (Lista_Celle.COLONNA_INIZIO == Lista_Celle.COLONNA_FINE || Lista_Celle.RIGA_INIZIO == Lista_Celle.RIGA_FINE){
			return;
		}else{
			if (Lista_Celle.RIGA_INIZIO < Lista_Celle.RIGA_FINE){ //DIAGONALE >> INIZIO SOPRA LA FINE
				// A diagonal needs equal row and column spans. Otherwise the method returns
				// without a message or highlight.
				if ((Lista_Celle.RIGA_FINE - Lista_Celle.RIGA_INIZIO) != (Lista_Celle.COLONNA_FINE > Lista_Celle.COLONNA_INIZIO ? Lista_Celle.COLONNA_FINE : Lista_Celle.COLONNA_INIZIO) - (Lista_Celle.COLONNA_FINE > Lista_Celle.COLONNA_INIZIO ? Lista_Celle.COLONNA_INIZIO : Lista_Celle.COLONNA_FINE)) return;
				if (Lista_Celle.COLONNA_INIZIO > Lista_Celle.COLONNA_FINE){
					// Walks from the end cell back to the start, with the column rising as the row
					// falls.
					for (int r = Lista_Celle.RIGA_FINE, i = Lista_Celle.COLONNA_FINE; r >= Lista_Celle.RIGA_INIZIO ; r--, i++) {
						if (Cerca_Riga_Colonna(r, i)) Punteggio++;
						Seleziona_Riquadri(c, r, i);
					} 
					
					if (Punteggio == LUNGHEZZA_PAROLE){
						Avanza_Gioco();
					}else{
						Errore_Selezione(c);
					}
					
				}else{
					int i = Lista_Celle.COLONNA_INIZIO;
					for (int r = Lista_Celle.RIGA_INIZIO; r <= Lista_Celle.RIGA_FINE ; r++, i++) {
						if (Cerca_Riga_Colonna(r, i)) Punteggio++;
						Seleziona_Riquadri(c, r, i);
					} 
					
					if (Punteggio == LUNGHEZZA_PAROLE){
						Avanza_Gioco();
					}else{
						Errore_Selezione(c);
					}
					
				} 
			} else { //DIAGONALE >> INIZIO SOTTO LA FINE
				if ((Lista_Celle.RIGA_INIZIO - Lista_Celle.RIGA_FINE) != (Lista_Celle.COLONNA_FINE > Lista_Celle.COLONNA_INIZIO ? Lista_Celle.COLONNA_FINE : Lista_Celle.COLONNA_INIZIO) - (Lista_Celle.COLONNA_FINE > Lista_Celle.COLONNA_INIZIO ? Lista_Celle.COLONNA_INIZIO : Lista_Celle.COLONNA_FINE)) return;
				if (Lista_Celle.COLONNA_INIZIO > Lista_Celle.COLONNA_FINE){
					for (int i = Lista_Celle.COLONNA_FINE, r = Lista_Celle.RIGA_FINE; r <= Lista_Celle.RIGA_INIZIO ; r++, i++) {
						if (Cerca_Riga_Colonna(r, i)) Punteggio++;
						Seleziona_Riquadri(c, r , i);
					} 
					//Controlla Parola
					if (Punteggio == LUNGHEZZA_PAROLE){
						Avanza_Gioco();
					}else{
						Errore_Selezione(c);
					}
					
				}else{
					int i = Lista_Celle.COLONNA_INIZIO ;
					for (int r = Lista_Celle.RIGA_INIZIO; r >= Lista_Celle.RIGA_FINE ; r--) {
						if (Cerca_Riga_Colonna(r, i)) Punteggio++;
						Seleziona_Riquadri(c, r, i);
						i++;
					} 
					
					if (Punteggio == LUNGHEZZA_PAROLE){
						Avanza_Gioco();
					}else{
						Errore_Selezione(c);
					}
					
				}	
			}
		}
		
	}
	
	// Lettera maiuscola casuale da 'A' a 'Z'
	private int Estrai_Lettera(){
		Random rn = new Random();
		return rn.nextInt(26) + 65;
	}
	
	/**
	 * Inclusive range: Estrai(1, 8) gives nextInt(8) + 1, that is 1 to 8. It needs max >= min, or
	 * nextInt throws.
	 */
	private int Estrai(int min, int max){
		Random rn = new Random();
		int range = max - min + 1;
		return rn.nextInt(range) + min;
	}
	
	// Matrice

	private void Carica_Matrice(){
		
		// Fresh random letters on every call. LUNGHEZZA_PAROLE follows the new size: a 5x5 grid
		// expects 4 letters.
		MATRICE = new String [DIMENSIONE][DIMENSIONE];
		LUNGHEZZA_PAROLE = DIMENSIONE-1;
		
		// Carica tutta la griglia con lettere casuali
		for (int riga = 0; riga < DIMENSIONE; riga++) {
			for (int colonna = 0; colonna < DIMENSIONE; colonna++) {
				MATRICE[colonna][riga] = String.valueOf((char)Estrai_Lettera());
			}
		}
		
		//CARICO LE FRASI ESTRATTE CASUALMENTE DALLA CLASSE SQL DEL DATABASE
		String [] frasi = Info_Dati.Leggi_Frasi(NUM_MAX_PAROLE, LUNGHEZZA_PAROLE);
		
		// Istanzio la parola esatta estratta (ultima)
		PAROLA_ESTRATTA = frasi[frasi.length - 1].toUpperCase();
		
		//INIZIO AD INSERIRE LE FRASI ESTRATTE DAL DATABASE
		for (int i = 0; i < frasi.length - 1; i++) {
			Estrai_Posizione(frasi[i], false);
		}
		
		// Cleared here so the list holds only the answer's cells.
		Posizione_Parola_Esatta = new ArrayList<CELLA>();
		Estrai_Posizione(PAROLA_ESTRATTA, true);
		
		Log.d("DEBUG", "PAROLA ESATTA: " + PAROLA_ESTRATTA);
	}
	
	/**
	 * Retries random starts and directions until the word fits inside the grid. It never ends if
	 * the word is longer than DIMENSIONE. An empty word fits at once.
	 */
	private void Estrai_Posizione(final String stringa, boolean isPA){
		int direzione = 1;
		int riga = 1;
		int colonna = 1;
		boolean cerca = true;
		
		//SCEGLIAMO LA DIREZIONE IN MODO CASUALE
		while (cerca) {
			direzione = Estrai(1,8);
			colonna = Estrai(1,DIMENSIONE);
			riga = Estrai(1,DIMENSIONE);
			switch (direzione){
				
				case 1: 
					// For a backward run, the 1-based start must be at least the length. Length 3
					// from position 3 gives indices 2, 1, 0.
					if (riga>=stringa.length()) cerca = false;
				break;
				
				case 2:  
					if (DIMENSIONE-colonna+1>=stringa.length()) cerca=false;
				break;
				
				case 3: 
					if (DIMENSIONE-riga+1>=stringa.length()) cerca=false;
				break;
				
				case 4: 
					if (colonna>=stringa.length()) cerca = false;
				break;
				
				case 5: 
					if (riga>=stringa.length() && DIMENSIONE-colonna+1>=stringa.length()) cerca = false;
				break;
				
				case 6:  
					if (riga>=stringa.length() && colonna>=stringa.length()) cerca = false;
				break;
				
				case 7:  
					if (DIMENSIONE-riga+1>=stringa.length() && DIMENSIONE-colonna+1>=stringa.length()) cerca = false;
				break;
				
				case 8: 
					if (DIMENSIONE-riga+1>=stringa.length() && colonna>=stringa.length()) cerca = false;
				break;
			}
		}
		
		Inserisci_Parola(stringa, direzione, riga,colonna, isPA);
		
	}
	
	/**
	 * The first MATRICE index is the column and the second the row, as in onDraw. CELLA records
	 * them 1-based.
	 */
	private void Inserisci_Parola(final String stringa, int d, int r, int c, boolean isPA){

		r-=1;
		c-=1;
		int li=0;
		switch (d){
		
			case 1: //SOPRA
				for (int i=r; i>r-stringa.length();i--){
					MATRICE[c][i] = String.valueOf(stringa.charAt(li)).toUpperCase();
					if (isPA) { 
						CELLA cella = new CELLA(); 
						cella.RIGA = i + 1;
						cella.COLONNA = c + 1;
						Posizione_Parola_Esatta.add(cella); 
					}
					li++;
				}
			break;
			
			case 2: //DESTRA
				for (int i=c; i<stringa.length()+c;i++){
					MATRICE[i][r] = String.valueOf(stringa.charAt(li)).toUpperCase();
					if (isPA)  { 
						CELLA cella = new CELLA(); 
						cella.RIGA = r + 1;
						cella.COLONNA = i + 1;
						Posizione_Parola_Esatta.add(cella); 
					}
					li++;
				}
			break;
			
			case 3: //SOTTO
				for (int i=r; i<stringa.length()+r;i++){
					MATRICE[c][i] = String.valueOf(stringa.charAt(li)).toUpperCase();
					if (isPA)  { 
						CELLA cella2 = new CELLA(); 
						cella2.RIGA = i + 1;
						cella2.COLONNA = c + 1;
						Posizione_Parola_Esatta.add(cella2); 
					}
					li++;
					
				}
			break;
			
			case 4: //SINISTRA
				for (int i=c; i>c-stringa.length();i--){
					MATRICE[i][r] = String.valueOf(stringa.charAt(li)).toUpperCase();
					if (isPA)  { 
						CELLA cella3 = new CELLA(); 
						cella3.RIGA = r + 1;
						cella3.COLONNA = i + 1;
						Posizione_Parola_Esatta.add(cella3); 
						 
					}
					li++;
				}
			break;
			
			case 5: //DIAGONALE DESTRA ALTA
				int n=0;
				// The loop stops on the number of letters written; i alone has no bound.
				for (int i=c; li<stringa.length();i++){
					MATRICE[i][r-n] = String.valueOf(stringa.charAt(n)).toUpperCase();
					if (isPA)  { 
						CELLA cella4 = new CELLA(); 
						cella4.RIGA = r - n + 1;
						cella4.COLONNA = i + 1;
						Posizione_Parola_Esatta.add(cella4);
					}
					n++;
					li++;
					
				}
			break;
			
			case 6: //DIAGONALE SINISTRA ALTA
				int t=0;
				for (int i=c; li<stringa.length();i--){
					MATRICE[i][r-t] = String.valueOf(stringa.charAt(t)).toUpperCase();
					if (isPA)  { 
						CELLA cella6 = new CELLA(); 
						cella6.RIGA = r - t + 1;
						cella6.COLONNA = i + 1;
						Posizione_Parola_Esatta.add(cella6);
					}
					t++;
					li++;
					
				}
			break;
			
			case 7: //DIAGONALE DESTRA BASSO
				int h = 0;
				for (int i=c; li<stringa.length();i++){
					MATRICE[i][r+h] = String.valueOf(stringa.charAt(h)).toUpperCase();
					if (isPA)  { 
						CELLA cella5 = new CELLA(); 
						cella5.RIGA = r + h + 1;
						cella5.COLONNA = i + 1;
						Posizione_Parola_Esatta.add(cella5); 
					}
					h++;
					li++;
					
				}
			break;
			
			case 8: //DIAGONALE SINISTRA BASSO
				int d2 = 0;
				for (int i=c; li<stringa.length();i--){
					MATRICE[i][r+d2] = String.valueOf(stringa.charAt(d2)).toUpperCase();
					if (isPA)  { 
						CELLA cella7 = new CELLA(); 
						cella7.RIGA = r + d2 + 1;
						cella7.COLONNA = i + 1;
						Posizione_Parola_Esatta.add(cella7);
					
					}
					d2++;
					li++;
					
				}
			break;
			
		}
	}
		
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		Log.d("DEBUG", "ENTRA DISEGNA");
		
		//Controllo di non fare partire il gioco automaticamente
		if (AVVIO == false) return;
		
		Log.d("DEBUG", "DISEGNA");
		
        // Controlla le dimensioni del riquadro
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        // These sizes must be set before Ricava_Celle_Selezione divides touch points by them. A
        // content width under DIMENSIONE pixels gives a cell size of 0, and that division throws.
        Dimensioni_Cella.LARGHEZZA = getWidth() - paddingLeft - paddingRight;
        Dimensioni_Cella.ALTEZZA = getHeight() - paddingTop - paddingBottom;
        Dimensioni_Cella.LARGHEZZA_RIQUADRO = Dimensioni_Cella.LARGHEZZA / DIMENSIONE;
        Dimensioni_Cella.ALTEZZA_RIQUADRO = Dimensioni_Cella.ALTEZZA / DIMENSIONE;
	
        // Disegna griglia
            
        for (int i = 1; i <= DIMENSIONE; i++){
        	canvas.drawLine(Dimensioni_Cella.LARGHEZZA_RIQUADRO * i, 0, Dimensioni_Cella.LARGHEZZA_RIQUADRO * i, Dimensioni_Cella.ALTEZZA, Matita);
        	canvas.drawLine(0, Dimensioni_Cella.ALTEZZA_RIQUADRO * i, Dimensioni_Cella.LARGHEZZA, Dimensioni_Cella.ALTEZZA_RIQUADRO * i, Matita);
        }
        
        mTextPaint.setTextSize(Dimensioni_Cella.ALTEZZA_RIQUADRO * 80 / 100);
        mTextPaint.setColor(COLORE_FONT);
        
        for (int RIGA = 0; RIGA < DIMENSIONE; RIGA++) {
			for (int COLONNA = 0; COLONNA < DIMENSIONE; COLONNA++) {
		        Rect rect = new Rect(Dimensioni_Cella.LARGHEZZA_RIQUADRO * COLONNA, Dimensioni_Cella.ALTEZZA_RIQUADRO * RIGA,
		        						Dimensioni_Cella.LARGHEZZA_RIQUADRO * (COLONNA + 1), (RIGA + 1) * Dimensioni_Cella.ALTEZZA_RIQUADRO);
		
		        RectF fontRect = new RectF(rect);
		        fontRect.right = mTextPaint.measureText("O", 0, 1);
		        fontRect.bottom = mTextPaint.descent() - mTextPaint.ascent();        
		        fontRect.left += (rect.width() - fontRect.right) / 2;
		        fontRect.top += (rect.height() - fontRect.bottom) / 2;
	
			    canvas.drawText(MATRICE[COLONNA][RIGA], fontRect.left, fontRect.top - mTextPaint.ascent(), mTextPaint);
		    }
	    }
        
        // Only the first draw after a lifted finger judges its down and up points; later redraws
        // judge nothing.
        if (SELEZIONE_DA_CONTROLLARE) {
        	SELEZIONE_DA_CONTROLLARE = false;
        	Ricava_Celle_Selezione(canvas);
        }
		
	}

	/**
	 * Gets the example string attribute value.
	 * @return The example string attribute value.
	 */
	public String getExampleString() {
		return mExampleString;
	}

	/**
	 * Sets the view's example string attribute value.
	 * @param exampleString The example string attribute value to use.
	 */
	public void setExampleString(String exampleString) {
		mExampleString = exampleString;
		invalidateTextPaintAndMeasurements();
	}

	/**
	 * Gets the example color attribute value.
	 * @return The example color attribute value.
	 */
	public int getExampleColor() {
		return mExampleColor;
	}

	/**
	 * Sets the view's example color attribute value.
	 * @param exampleColor The example color attribute value to use.
	 */
	public void setExampleColor(int exampleColor) {
		mExampleColor = exampleColor;
		invalidateTextPaintAndMeasurements();
	}

	/**
	 * Gets the example dimension attribute value.
	 * @return The example dimension attribute value.
	 */
	public float getExampleDimension() {
		return mExampleDimension;
	}

	/**
	 * Sets the view's example dimension attribute value.
	 * @param exampleDimension The example dimension attribute value to use.
	 */
	public void setExampleDimension(float exampleDimension) {
		mExampleDimension = exampleDimension;
		invalidateTextPaintAndMeasurements();
	}

	/**
	 * Gets the example drawable attribute value.
	 * @return The example drawable attribute value.
	 */
	public Drawable getExampleDrawable() {
		return mExampleDrawable;
	}

	/**
	 * Sets the view's example drawable attribute value.
	 * @param exampleDrawable The example drawable attribute value to use.
	 */
	public void setExampleDrawable(Drawable exampleDrawable) {
		mExampleDrawable = exampleDrawable;
	}

}
