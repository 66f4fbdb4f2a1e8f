/*
 * Plays game sound effects through one MediaPlayer per instance, honouring an audio on/off
 * preference. The constructor reads PREF_AUDIO from the default shared preferences into the static
 * AUDIO flag, shared by every instance. When audio is on, each effect method resets the current
 * player, releases it, creates a new one from a raw resource with the shared left/right volumes,
 * and starts it.
 */
package com.quavalin;

import android.content.Context;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;

public class Suoni {

    MediaPlayer sounds = new MediaPlayer();
    Context contextCorr;
    static boolean AUDIO = true;
    static float VolumeDestro = 0.8f;
    static float VolumeSinistro = 0.8f;
    static String prefAudioBox="";

    public Suoni(Context context){
        contextCorr = context;
        //BOTTONI E AUDIO DEL GIOCO
        prefAudioBox=PreferenceManager.getDefaultSharedPreferences(contextCorr).getString("PREF_AUDIO", "-1");
        // Audio is off when the stored value contains NO or when the preference is missing, since
        // the default -1 also matches; any other value turns it on.
        if(prefAudioBox.contains("NO") || prefAudioBox.contains("-1")){
            AUDIO = false;
        }else{
            AUDIO = true;
        }
    }

    public void wingame(){
        sounds.reset();
        sounds.start();
    }
    /**
     * Looping track for the running game; it plays until pausagame or another effect resets the
     * player.
     */
    public void startgame(){
        sounds.reset();
        if(AUDIO){
            // The old player is released before the reference is replaced, freeing its native
            // resources; MediaPlayer.create returns a player that is already prepared, so start
            // can follow directly.
            sounds.release();
            sounds = MediaPlayer.create(contextCorr, R.raw.tempo_che_scorre_short);
            sounds.setLooping(true);
            sounds.setVolume(VolumeSinistro,VolumeDestro);
        }
        sounds.start();
    }
    public void applauso(){
        sounds.reset();
        if(AUDIO){
            sounds.release();
            sounds = MediaPlayer.create(contextCorr, R.raw.applauso);
            sounds.setLooping(false);
            sounds.setVolume(VolumeSinistro,VolumeDestro);
        }
        sounds.start();
    }
    public void errore(){
        sounds.reset();
        if(AUDIO){
            sounds.release();
            sounds = MediaPlayer.create(contextCorr, R.raw.rottura_vetro);
            sounds.setLooping(false);
            sounds.setVolume(VolumeSinistro,VolumeDestro);
        }
        sounds.start();
    }
    public void pausagame(){
        sounds.pause();
    }
    public void gameover(){
        sounds.reset();
        if(AUDIO){
        }
    }

}
