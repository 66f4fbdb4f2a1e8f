/*
 * Drives the game screen end to end against GameServer. open registers a player under a device key
 * and launches MainActivity with that name, and click and drag send real touch events through the
 * window. idle advances the main looper's clock so the countdown runs. Parole's static
 * Posizione_Parola_Esatta reveals the hidden word, which lets findWord drag exactly across it. The
 * screen keeps game state in statics, so freshProcess resets them before each test.
 */
package com.quavalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.quavalin.stubs.GameServer;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(AppTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void freshProcess() {
        // Start quits the process before MainActivity opens, so each game screen starts on fresh statics.
        ReflectionHelpers.setStaticField(MainActivity.class, "SECONDI_PARTENZA", 100L);
        // Statics outlive the activity, so a game flag or score left by an earlier test would
        // otherwise carry into this one.
        ReflectionHelpers.setStaticField(MainActivity.class, "bPartita_Avviata", false);
        ReflectionHelpers.setStaticField(MainActivity.class, "PUNTI", 0);
        // These decide the grid after the first new game: the tests below expect 4 rows and
        // 3-letter words from this starting point.
        Parole.FRQ_ATTUALE = 1;
        Parole.DIMENSIONE = Parole.DIMENSIONE_START;
    }

    private void open(String key, String name) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, key);
        // The player is registered before the activity is built, so anything the screen asks the
        // server at startup already finds this key and name.
        new SQL().Cliente_Inserisci(key, name);
        // setup takes the activity through create, start, resume and visible, so its views have
        // sizes and positions for the touches below.
        controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("UTENTE", name)).setup();
        activity = controller.get();
    }

    private void idle(long millis) {
        // idleFor moves the paused main looper's clock forward and runs each task due by then.
        // Delayed timers therefore fire in test time, not wall time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A finger on the window, at a point of the view given as a fraction of its size. */
    private void touch(View view, int action, float x, float y) {
        // getLocationInWindow gives the view's top-left in window coordinates, and adding the
        // fractions aims at the wanted point. Dispatching to the decor view sends the event
        // through normal hit testing, so a view covering the target would catch it instead.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + x * view.getWidth(), at[1] + y * view.getHeight(), 0));
    }

    private void click(int id) {
        View button = activity.findViewById(id);
        touch(button, MotionEvent.ACTION_DOWN, 0.5f, 0.5f);
        touch(button, MotionEvent.ACTION_UP, 0.5f, 0.5f);
        // A View posts its click on ACTION_UP instead of running it at once, so the short idle
        // lets that click and the work it posts run.
        idle(10);
    }

    private void assertOnScreen(int id) {
        View view = activity.findViewById(id);
        View window = activity.getWindow().getDecorView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A zero width or height means the view was never laid out or takes no room, so it cannot
        // count as shown.
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
    }

    private boolean hasBanner() {
        // The banner counts as shown only when the ad area's first child is an AdView.
        return ((RelativeLayout) activity.findViewById(R.id.Area_Pubblicita)).getChildAt(0) instanceof AdView;
    }

    private List<CELLA> answer() {
        // These are the hidden word's cells in spelling order, with 1-based RIGA and COLONNA.
        return ReflectionHelpers.getStaticField(Parole.class, "Posizione_Parola_Esatta");
    }

    /** A drag on the grid from one 1-based cell to another, then the draw that judges it. */
    private String drag(int rowFrom, int columnFrom, int rowTo, int columnTo) {
        View grid = activity.findViewById(R.id.Area_Parole);
        // With a size of 4, cell is 0.25, so the centre of column 2 sits at (2 - 0.5) * 0.25 =
        // 0.375 of the grid's width.
        float cell = 1f / Parole.DIMENSIONE;
        touch(grid, MotionEvent.ACTION_DOWN, (columnFrom - 0.5f) * cell, (rowFrom - 0.5f) * cell);
        touch(grid, MotionEvent.ACTION_UP, (columnTo - 0.5f) * cell, (rowTo - 0.5f) * cell);
        // A bitmap the grid's own size gives a real canvas to draw on. The toast is read right
        // after the draw, before anything else can replace it.
        grid.draw(new Canvas(Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888)));
        return ShadowToast.getTextOfLatestToast();
    }

    private String findWord() {
        CELLA first = answer().get(0), last = answer().get(answer().size() - 1);
        String result = drag(first.RIGA, first.COLONNA, last.RIGA, last.COLONNA);
        // The wait lets work posted after the draw run before the caller reads the score or the
        // next word.
        idle(300);
        return result;
    }

    @Test
    public void theGameScreenGreetsThePlayer() {
        open("screen", "Anna");
        // A new player has no stored record, and GameServer reports a missing record as 0.
        assertEquals("Ciao Anna, il tuo record personale è: 0", text(R.id.TXT_Info));
        assertEquals("100", text(R.id.TXT_Timer));
        assertEquals("AVVIA PARTITA", text(R.id.TXT_Parola_Da_Cercare));
        assertTrue(hasBanner());
        // Every main view must fit inside the window. The AdView measures to zero, so the banner
        // takes no room from them.
        for (int id : new int[] {R.id.TXT_Info, R.id.TXT_Timer, R.id.TXT_Parola_Da_Cercare, R.id.Area_Parole, R.id.BTN_Nuova_Partita, R.id.BTN_Condividi_WhatsApp}) {
            assertOnScreen(id);
        }
    }

    @Test
    public void aNewGameHidesTheWordInTheGrid() {
        open("new-game", "Bruno");
        click(R.id.BTN_Nuova_Partita);
        assertEquals("100", text(R.id.TXT_Timer));
        assertEquals("0", text(R.id.TXT_Punti));
        assertTrue(hasBanner());
        // MATRICE has one entry per grid line, and 4 follows from the starting size set in
        // freshProcess.
        String[][] letters = ReflectionHelpers.getStaticField(Parole.class, "MATRICE");
        assertEquals(4, letters.length);
        String word = text(R.id.TXT_Parola_Da_Cercare);
        assertEquals(3, word.length());
        StringBuilder spelled = new StringBuilder();
        List<CELLA> cells = answer();
        for (int i = 0; i < cells.size(); i++) {
            CELLA c = cells.get(i);
            // The grid is indexed column first, so the cell at row 2, column 3 is letters[2][1].
            spelled.append(letters[c.COLONNA - 1][c.RIGA - 1]);
            if (i > 0) {
                // One straight line: every step moves by the same row and column offset.
                assertEquals(cells.get(1).RIGA - cells.get(0).RIGA, c.RIGA - cells.get(i - 1).RIGA);
                assertEquals(cells.get(1).COLONNA - cells.get(0).COLONNA, c.COLONNA - cells.get(i - 1).COLONNA);
            }
        }
        assertEquals(word, spelled.toString());
        // Three seconds of looper time take the 100-second countdown to 97, so it drops by one
        // each second.
        idle(3000);
        assertEquals("97", text(R.id.TXT_Timer));
    }

    @Test
    public void findingTheWordScoresAndTheGridGrows() {
        open("find", "Carla");
        click(R.id.BTN_Nuova_Partita);
        // A whole row, or a whole column for a word across, holds only one of the word's cells.
        CELLA first = answer().get(0);
        // If the first two cells share a row, the word runs across. Otherwise it runs down or
        // diagonally, and has one cell per row.
        boolean across = first.RIGA == answer().get(1).RIGA;
        // For example, for a word across row 2 from column 1, this drags column 1 from row 1 to
        // row 4. That line meets the word only in its first cell.
        assertEquals("NO", across ? drag(1, first.COLONNA, 4, first.COLONNA) : drag(first.RIGA, 1, first.RIGA, 4));
        idle(300);
        assertEquals("0", text(R.id.TXT_Punti));

        // After the first find, the score is 1 and words are still 3 letters. After the second,
        // words grow to 4 and the grid to 5 rows, matching ParoleTest's growth after the second
        // word.
        assertEquals("BRAVO!!!", findWord());
        assertEquals("1", text(R.id.TXT_Punti));
        assertTrue(hasBanner());
        assertEquals(3, text(R.id.TXT_Parola_Da_Cercare).length());
        assertEquals("BRAVO!!!", findWord());
        assertEquals("2", text(R.id.TXT_Punti));
        assertEquals(4, text(R.id.TXT_Parola_Da_Cercare).length());
        assertEquals(5, ((String[][]) ReflectionHelpers.getStaticField(Parole.class, "MATRICE")).length);
    }

    @Test
    public void aRotatedScreenKeepsOneTimer() {
        open("rotate", "Franco");
        click(R.id.BTN_Nuova_Partita);
        // recreate destroys and rebuilds the activity, as a rotation does. A countdown left by the
        // old instance would make the display fall faster than one per second.
        activity = controller.recreate().get();
        idle(3000);
        assertEquals("97", text(R.id.TXT_Timer));
    }

    @Test
    public void gameOverKeepsOnlyABetterRecord() {
        open("game-over", "Dario");
        click(R.id.BTN_Nuova_Partita);
        // 102 seconds runs past the 100-second countdown with a margin. A score of 0 does not beat
        // the stored 0, so GameServer never receives a record for this key.
        idle(102_000);
        assertEquals("0", text(R.id.TXT_Timer));
        assertEquals("PARTITA TERMINATA, NESSUN RECORD RAGGIUNTO, RIPROVA", ShadowToast.getTextOfLatestToast());
        assertNull(GameServer.RECORDS.get("game-over"));

        click(R.id.BTN_Nuova_Partita);
        // One found word gives a score of 1. That beats the stored 0, so this time the record
        // reaches the server and the greeting shows it.
        findWord();
        idle(102_000);
        assertEquals("PARTITA TERMINATA, NUOVO RECORD RAGGIUNTO", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(1), GameServer.RECORDS.get("game-over"));
        assertEquals("Ciao Dario, il tuo record personale è: 1", text(R.id.TXT_Info));
        assertEquals("AVVIA PARTITA", text(R.id.TXT_Parola_Da_Cercare));
    }

    @Test
    public void shareOpensTheChooserAndIsCounted() {
        open("share", "Elena");
        // The share is checked through the system chooser, which wraps the actual share intent as
        // EXTRA_INTENT.
        click(R.id.BTN_Condividi_WhatsApp);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.quavalin"));
        // GameServer counts each share (TIPO 21) under the sender's device key.
        assertEquals(Integer.valueOf(1), GameServer.SHARES.get("share"));
    }
}
