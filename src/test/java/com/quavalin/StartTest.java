/*
 * Checks the launch screen's routing by device key. Start's onCreate ends in a quit that
 * AppTestRunner turns into SecurityException, so launch expects that exception and then reads the
 * activity Start asked the application to open. A key with no player leads to ChangeUserName. A
 * key registered first leads to MainActivity with the name as UTENTE.
 */
package com.quavalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class StartTest {
    private Intent launch(String key) {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, key);
        // The quit stops onCreate, yet the activity Start already asked to open stays recorded on
        // the application.
        assertThrows(SecurityException.class, () -> Robolectric.buildActivity(Start.class).create());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aPhoneWithNoPlayerChoosesAName() {
        Intent next = launch("start-new");
        assertEquals(ChangeUserName.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPhoneWithAPlayerOpensTheGame() {
        new SQL().Cliente_Inserisci("start-known", "Marta");
        Intent next = launch("start-known");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Marta", next.getStringExtra("UTENTE"));
    }
}
