/*
 * Checks SQL's direct calls against GameServer: the name check that also claims the name, invite
 * counting, and the result when no server answers.
 */
package com.quavalin;

import static org.junit.Assert.assertEquals;

import com.quavalin.stubs.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

@RunWith(AppTestRunner.class)
public class SQLTest {
    @Test
    public void theUpdateCheckGivesTheServersNumberAndInvitesAreCounted() {
        SQL sql = new SQL();
        // TIPO 4 returns how many other keys hold the name. update-a finds none and takes Gino, so
        // update-b then finds one.
        assertEquals(0, sql.Cliente_Check_UPDATE("update-a", "Gino"));
        assertEquals(1, sql.Cliente_Check_UPDATE("update-b", "Gino"));
        sql.Aggiorna_Inviti("update-a");
        assertEquals(Integer.valueOf(1), GameServer.INVITES.get("update-a"));
    }

    @Test
    public void noAnswerGivesMinusOne() {
        String server = ReflectionHelpers.getStaticField(SQL.class, "Indirizzo_WEB");
        // Nothing listens on port 1 of the loopback address, so the connection is refused. The
        // address is restored in finally for later tests.
        ReflectionHelpers.setStaticField(SQL.class, "Indirizzo_WEB", "http://127.0.0.1:1/");
        try {
            assertEquals(-1, new SQL().Cliente_Check_UPDATE("update-c", "Gino"));
        } finally {
            ReflectionHelpers.setStaticField(SQL.class, "Indirizzo_WEB", server);
        }
    }
}
