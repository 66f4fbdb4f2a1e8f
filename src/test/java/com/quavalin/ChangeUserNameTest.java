/*
 * Checks the name-choosing screen against GameServer. choose sets the device's ANDROID_ID, types a
 * name and presses OK, and the tests then read the player map, the next started activity or the
 * latest alert dialog. A free name is stored and opens MainActivity with it as the UTENTE extra.
 * An empty name, a name owned by another key, and a key that already has a player each give their
 * own message.
 */
package com.quavalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import com.quavalin.stubs.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(AppTestRunner.class)
public class ChangeUserNameTest {
    private ChangeUserName activity;

    private void choose(String key, String name) {
        activity = Robolectric.setupActivity(ChangeUserName.class);
        // The key is set only after the activity is built, so only work done on the click can see
        // it.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, key);
        ((EditText) activity.findViewById(R.id.utente)).setText(name);
        activity.findViewById(R.id.ok).performClick();
    }

    private String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void aFreeNameIsStoredAndOpensTheGame() {
        choose("name-free", "Giulia");
        assertEquals("Giulia", GameServer.PLAYERS.get("name-free"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Giulia", next.getStringExtra("UTENTE"));
    }

    @Test
    public void refusedNamesAreTold() {
        choose("name-empty", "");
        assertEquals("Utente non valido !!!", message());

        // Paolo is registered under another key first, so the second key's attempt collides with
        // an existing owner.
        new SQL().Cliente_Inserisci("name-owner", "Paolo");
        choose("name-second", "Paolo");
        assertEquals("Utente già esistente !!!", message());
        assertNull(GameServer.PLAYERS.get("name-second"));

        choose("name-owner", "Pietro");
        assertEquals("Utente trovato !!! 'name-owner'", message());
        assertEquals("Paolo", GameServer.PLAYERS.get("name-owner"));
    }
}
