/*
 * Background task that, once executed with an Activity, keeps its worker thread sleeping in
 * five-hour steps until interrupted. Cancelling with interruption ends the sleep, logs the message
 * and finishes with a completion string; the other callbacks only delegate to AsyncTask.
 */
package com.quavalin;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

public class Task_Verifica extends AsyncTask<Activity, Integer, String> {

    //AGGIORNA OGNI 5 ORE (IN MILLISECONDI)
    private int SECONDI_CICLO_NOTIFICHE = 18000000;

    private SQL SQL_Dati = new SQL();

    NotificationManager notificationManager;
    Notification myNotification;

    Activity APP_Corrente;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Activity... param) {

        try{
            APP_Corrente = param[0];
            TextView view = (TextView)APP_Corrente.findViewById(R.id.TXT_Parola_Da_Cercare);

            // The loop has no exit condition, so the only way out is an InterruptedException, e.g.
            // from cancel(true); 18000000 ms is 5 × 3600 × 1000.
            while (true) {
                Thread.sleep(SECONDI_CICLO_NOTIFICHE);
            }

        }catch (InterruptedException e) {
            Log.i("LOG", "ERR: "+e.getLocalizedMessage());
            return "Lavoro Terminato!";
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
    }
}
