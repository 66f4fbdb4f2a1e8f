/*
 * Tests the word grid view Parole on its own. newGrid builds a grid at the starting size and lays
 * it out at 400 by 400 pixels, and drag's arithmetic takes each cell as 100 pixels, four to a
 * side. answer plants the hidden word's cells in Parole's static list. drag sends DOWN and UP
 * straight to onTouchEvent, and draw renders to a bitmap and reports any toast.
 */
package com.quavalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(AppTestRunner.class)
public class ParoleTest {
    private Parole grid;

    @Before
    public void newGrid() {
        // This static is changed by other tests in the same JVM, so it is reset before each grid
        // is built.
        Parole.FRQ_ATTUALE = 1;
        grid = new Parole(RuntimeEnvironment.getApplication(), Parole.DIMENSIONE_START);
        grid.layout(0, 0, 400, 400);
    }

    /** Puts the word to find on these 1-based cells, given as row, column pairs. */
    private void answer(int... cells) {
        ArrayList<CELLA> word = new ArrayList<>();
        for (int i = 0; i < cells.length; i += 2) {
            CELLA cell = new CELLA();
            cell.RIGA = cells[i];
            cell.COLONNA = cells[i + 1];
            word.add(cell);
        }
        ReflectionHelpers.setStaticField(Parole.class, "Posizione_Parola_Esatta", word);
    }

    /** The toast that a drag from one cell to another gives once drawn, or null for none. */
    private String drag(int rowFrom, int columnFrom, int rowTo, int columnTo) {
        // Row 2, column 3 becomes x = 250, y = 150: the centre of that 100-pixel cell.
        grid.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, columnFrom * 100 - 50, rowFrom * 100 - 50, 0));
        grid.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, columnTo * 100 - 50, rowTo * 100 - 50, 0));
        return draw();
    }

    /** The toast that the next draw gives, or null for none. */
    private String draw() {
        // The reset makes a count of zero mean that this draw showed nothing, rather than a toast
        // left from before.
        ShadowToast.reset();
        grid.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        // Returning null rather than a text keeps "no verdict" apart from "NO".
        return ShadowToast.shownToastCount() == 0 ? null : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void everyStraightLineThatCoversTheWordWins() {
        answer(2, 1, 2, 2, 2, 3);
        assertEquals("BRAVO!!!", drag(2, 1, 2, 3));
        // A drag from column 4 back to column 1 covers the word plus one extra cell, in reverse,
        // and still wins.
        assertEquals("BRAVO!!!", drag(2, 4, 2, 1));
        answer(1, 4, 2, 4, 3, 4);
        assertEquals("BRAVO!!!", drag(3, 4, 1, 4));
        answer(2, 2, 3, 3, 4, 4);
        assertEquals("BRAVO!!!", drag(2, 2, 4, 4));
        assertEquals("BRAVO!!!", drag(4, 4, 2, 2));
        answer(1, 3, 2, 2, 3, 1);
        assertEquals("BRAVO!!!", drag(1, 3, 3, 1));
        assertEquals("BRAVO!!!", drag(3, 1, 1, 3));
    }

    @Test
    public void aFingerLiftedBeyondTheGridEndsOnItsEdgeCell() {
        answer(2, 2, 2, 3, 2, 4);
        // Column 5 puts x at 450, past the 400-pixel edge, and row -1 puts y at -150. Both land on
        // the nearest edge cell.
        assertEquals("BRAVO!!!", drag(2, 2, 2, 5));
        answer(1, 1, 2, 1, 3, 1);
        assertEquals("BRAVO!!!", drag(3, 1, -1, 1));
    }

    @Test
    public void otherSelectionsLoseOrAreIgnored() {
        answer(2, 1, 2, 2, 2, 3);
        // A line of the right length on the wrong row is judged "NO".
        assertEquals("NO", drag(3, 1, 3, 3));
        // A later redraw judges no selection again.
        assertNull(draw());
        // A line covering only two of the word's three cells gives no toast at all.
        assertNull(drag(2, 1, 2, 2));
        // From (1,1) to (3,4) is neither straight across, down nor diagonal, so it is ignored.
        assertNull(drag(1, 1, 3, 4));
    }

    @Test
    public void theGridGrowsAfterTheSecondWordThenEveryThird() {
        int[] sizes = new int[5];
        for (int i = 0; i < sizes.length; i++) {
            grid.Avanza_Gioco_Da_Fuori();
            sizes[i] = Parole.DIMENSIONE;
            // Each new word is one letter shorter than the grid's side.
            assertEquals(Parole.DIMENSIONE - 1, grid.PAROLA_ESTRATTA.length());
        }
        // Five advances give 4, 5, 5, 5 and 6: the grid grows at the second word, then at the
        // fifth.
        assertEquals("[4, 5, 5, 5, 6]", Arrays.toString(sizes));
    }
}
