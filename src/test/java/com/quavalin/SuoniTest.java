/*
 * Checks Suoni, which plays the game's sounds through its MediaPlayer field sounds. withAudio
 * registers media info for the three raw sounds, stores the PREF_AUDIO choice, then builds Suoni.
 * With "SI", each call is checked for which sound plays and whether it loops, and applauso leaves
 * the earlier player released.
 */
package com.quavalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(AppTestRunner.class)
public class SuoniTest {
    private static DataSource sound(int id) {
        // This must equal the data source Suoni gives its player, or the comparison in
        // assertPlaying fails.
        return DataSource.toDataSource("android.resource://com.quavalin/" + id);
    }

    private static void assertPlaying(Suoni suoni, int id, boolean looping) {
        assertEquals(sound(id), shadowOf(suoni.sounds).getDataSource());
        assertTrue(suoni.sounds.isPlaying());
        assertEquals(looping, suoni.sounds.isLooping());
    }

    private static Suoni withAudio(String choice) {
        for (int id : new int[] {R.raw.tempo_che_scorre_short, R.raw.applauso, R.raw.rottura_vetro}) {
            // This gives each sound a duration of 1000 ms and no preparation delay.
            // ShadowMediaPlayer needs such info for a source before it can load it.
            ShadowMediaPlayer.addMediaInfo(sound(id), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        // commit finishes the write before returning, so the choice is stored before Suoni is
        // built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("PREF_AUDIO", choice).commit();
        return new Suoni(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eachCallPlaysItsSound() {
        Suoni suoni = withAudio("SI");
        suoni.startgame();
        assertPlaying(suoni, R.raw.tempo_che_scorre_short, true);
        suoni.pausagame();
        assertFalse(suoni.sounds.isPlaying());
        MediaPlayer replaced = suoni.sounds;
        suoni.applauso();
        assertPlaying(suoni, R.raw.applauso, false);
        // The END state means the player that was replaced was released, not just left stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(replaced).getState());
        suoni.errore();
        assertPlaying(suoni, R.raw.rottura_vetro, false);
        // After gameover, the current player is no longer playing.
        suoni.gameover();
        assertFalse(suoni.sounds.isPlaying());
    }

    @Test
    public void audioTurnedOffPlaysNothing() {
        Suoni suoni = withAudio("NO");
        // As on a device, starting a player with nothing to play reports an error and plays nothing.
        shadowOf(suoni.sounds).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        suoni.applauso();
        assertFalse(suoni.sounds.isPlaying());
    }
}
