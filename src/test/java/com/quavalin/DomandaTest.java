/*
 * Checks Domanda's answer helpers with no screen or server. Each result is five strings: a heading
 * in the chosen language, then one slot per letter A to D. The first result reads the slots from
 * the TXT_Risposta_x_Esatta fields and the second from TXT_Risposta_x_Data, and unset slots stay
 * null. Cerca_Valore maps a letter to its answer text and E to an empty string.
 */
package com.quavalin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class DomandaTest {
    @Test
    public void resultsFollowTheLanguageAndTheKey() {
        Domanda domanda = new Domanda();
        domanda.Risposta_Esatta = "ACBD";
        domanda.Lingua = "IT";
        domanda.TXT_Risposta_A_Esatta = "1";
        domanda.TXT_Risposta_D_Esatta = "4";
        domanda.TXT_Risposta_B_Data = "2";
        domanda.TXT_Risposta_C_Data = "3";
        assertArrayEquals(new String[] {"Corrette", "1", null, null, "4"}, domanda.Risultato_Corretto());
        assertArrayEquals(new String[] {"Tue", null, "2", "3", null}, domanda.Risultato_Sbagliato());

        domanda.Lingua = "EN";
        assertEquals("Correct", domanda.Risultato_Corretto()[0]);
        assertEquals("Your", domanda.Risultato_Sbagliato()[0]);

        // With the key "AB", both arrays come back all null, heading included, even though the
        // texts above are still set.
        domanda.Risposta_Esatta = "AB";
        assertArrayEquals(new String[5], domanda.Risultato_Corretto());
        assertArrayEquals(new String[5], domanda.Risultato_Sbagliato());
    }

    @Test
    public void aLetterFindsItsAnswer() {
        Domanda domanda = new Domanda();
        domanda.TXT_Risposta_A = "Roma";
        domanda.TXT_Risposta_B = "Milano";
        domanda.TXT_Risposta_C = "Napoli";
        domanda.TXT_Risposta_D = "Torino";
        assertEquals("Roma", domanda.Cerca_Valore("A"));
        assertEquals("Milano", domanda.Cerca_Valore("B"));
        assertEquals("Napoli", domanda.Cerca_Valore("C"));
        assertEquals("Torino", domanda.Cerca_Valore("D"));
        assertEquals("", domanda.Cerca_Valore("E"));
    }
}
