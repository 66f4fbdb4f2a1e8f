/*
 * Sends numbered operation requests to a remote server as URL-encoded HTTP POST forms and turns
 * the replies into strings, numbers or objects. Each public method first replaces the shared
 * Elenco_Parametri list with a TIPO code and its arguments, then calls one of the two private
 * senders, which read that list. Because the list is an instance field, concurrent calls on one
 * instance would overwrite each other's parameters. CONNETTI_SERVER returns the whole body as a
 * string, while SELECT_CONNETTI_SERVER returns the raw stream, which Leggi_Frasi and Utente_Info
 * read and parse as a JSON array. Network failures are logged and reported as null.
 */
package com.quavalin;

import android.os.StrictMode;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SQL{

    /**
     * The server address comes from the quavalin.server system property, falling back to a
     * built-in default when the property is unset; being static, it is the endpoint for every
     * instance.
     */
    private static String Indirizzo_WEB=System.getProperty("quavalin.server", "https://www.game-server.example/app/100secondi/operazioni_100secondi.php");

    /**
     * Form fields for the next request; each public method rebuilds it before sending, and both
     * senders encode it as the POST body.
     */
    private ArrayList< NameValuePair > Elenco_Parametri;
    public int iByte;

    /**
     * Posts the current parameters and hands back the response body stream unread, so the caller
     * must read and close it; returns null after logging if building or executing the request
     * throws.
     */
    private InputStream SELECT_CONNETTI_SERVER(){

        // A permit-all StrictMode policy for the calling thread lets this blocking network call
        // run on whatever thread invokes it, including the UI thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        try{
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Indirizzo_WEB);
            httppost.setEntity(new UrlEncodedFormEntity(Elenco_Parametri));

            HttpResponse response = httpclient.execute(httppost);
            HttpEntity entity = response.getEntity();

            return entity.getContent();

        }catch(Exception e){
            Log.e("CONNETTI_SERVER", "Errore nella connessione http "+e.toString());
            return null;
        }
    }

    /**
     * Same post as SELECT_CONNETTI_SERVER, but BasicResponseHandler reads the whole body into a
     * String and throws for status codes of 300 or above, so such replies also end as null.
     */
    private String CONNETTI_SERVER(){

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        try{
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Indirizzo_WEB);
            httppost.setEntity(new UrlEncodedFormEntity(Elenco_Parametri));

            ResponseHandler<String> responseHandler = new BasicResponseHandler();
            return httpclient.execute(httppost, responseHandler);

        }catch(Exception e){
            Log.e("CONNETTI_SERVER", "Errore nella connessione http "+e.toString());
            return null;
        }
    }


    //TIPO 6
    public String Check_Cell(String ID_Cell){

        // Returns the server's raw reply for this device key, or null if the request failed; Start
        // treats an empty reply as an unregistered device.
        Elenco_Parametri =  new ArrayList< NameValuePair >(2);
        Elenco_Parametri.add(new BasicNameValuePair("TIPO", "6"));
        Elenco_Parametri.add(new BasicNameValuePair("ID_CELL", String.valueOf(ID_Cell)));

        return CONNETTI_SERVER();
    }

    //TIPO 5
    public boolean Cliente_Inserisci(String ID_Cell, String UTENTE){

        Elenco_Parametri =  new ArrayList< NameValuePair >(3);
        Elenco_Parametri.add(new BasicNameValuePair("TIPO", "5"));
        Elenco_Parametri.add(new BasicNameValuePair("ID_CELL", String.valueOf(ID_Cell)));
        Elenco_Parametri.add(new BasicNameValuePair("UTENTE", String.valueOf(UTENTE)));

        // Success means only that the reply is non-empty: a failed request (null) and an empty
        // body both give false, whatever the server's content.
        String Risultato  = CONNETTI_SERVER();
        if(Risultato == null)
            return false;
        else if(Risultato.length()==0)
            return false;
        else
            return true;
    }

    //TIPO 13
    public void Aggiorna_Record(String ID_Cell, int RECORD){

        Elenco_Parametri =  new ArrayList< NameValuePair >(3);
        Elenco_Parametri.add(new BasicNameValuePair("TIPO", "13"));
        Elenco_Parametri.add(new BasicNameValuePair("ID_CELL", String.valueOf(ID_Cell)));
        Elenco_Parametri.add(new BasicNameValuePair("RECORD", String.valueOf(RECORD)));

        CONNETTI_SERVER();
    }

    //TIPO 4
    public long Cliente_Check_UPDATE(String ID_Cell, String UTENTE){

        Elenco_Parametri =  new ArrayList< NameValuePair >(3);
        Elenco_Parametri.add(new BasicNameValuePair("TIPO", "4"));
        // Single quotes in the user name are doubled before sending, e.g. O'Neil becomes O''Neil.
        Elenco_Parametri.add(new BasicNameValuePair("UTENTE", UTENTE.replace("'","''")));
        Elenco_Parametri.add(new BasicNameValuePair("ID_CELL", ID_Cell));

        String result  = CONNETTI_SERVER();

        // A failed request maps to -1; otherwise the reply must be exactly a decimal integer, or
        // parseLong throws NumberFormatException.
        if(result==null) result="-1";
        return Long.parseLong(result);
    }

    //TIPO 12
    public void Aggiorna_Inviti(String ID_Cell){

        Elenco_Parametri =  new ArrayList< NameValuePair >(2);
        Elenco_Parametri.add(new BasicNameValuePair("TIPO", "12"));
        Elenco_Parametri.add(new BasicNameValuePair("ID_CELL", String.valueOf(ID_Cell)));

        CONNETTI_SERVER();
    }

    //TIPO 18
    public String[] Leggi_Frasi(Integer NUMERO_PAROLE, Integer LUNGHEZZA){

        Elenco_Parametri =  new ArrayList< NameValuePair >(3);
        Elenco_Parametri.add(new BasicNameValuePair("TIPO", "18"));
        Elenco_Parametri.add(new BasicNameValuePair("NUMERO_PAROLE", NUMERO_PAROLE.toString()));
        Elenco_Parametri.add(new BasicNameValuePair("LUNGHEZZA", LUNGHEZZA.toString()));

        // One slot per requested word; slots the reply does not fill stay null, and the whole
        // array stays null-filled when the request fails or the JSON cannot be parsed.
        String[] Frase = new String[NUMERO_PAROLE];
        String result = null;
        InputStream is = SELECT_CONNETTI_SERVER();
    /*CONNETTI + LEGGI*/
        if (is != null){
            try{
                // Each line gets its newline re-added, so the body is kept apart from line-ending
                // style; a read error leaves an empty string, which then fails JSON parsing and is
                // silently ignored.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while((line = reader.readLine()) != null){
                    sb.append(line + "\n");
                }
                is.close();
                result = sb.toString();
            }catch(Exception e){
                Log.e("Classe SQL (Exception)", "Errore nel convertire il risultato "+e.toString());
                result="";
            }
            try{
                // Expects an array of objects each holding a Parola string, e.g.
                // [{"Parola":"casa"},{"Parola":"mare"}] fills Frase[0] and Frase[1].
                JSONArray jArray = new JSONArray(result);

                for(int i=0; i<jArray.length();i++){
                    JSONObject json_data = jArray.getJSONObject(i);
                    Frase[i] = json_data.getString("Parola");
                }
            }catch(JSONException e1){
            }
        }

        return Frase;
    }

    //TIPO 22
    public UTENTE Utente_Info(String ID_Cell){

        Elenco_Parametri =  new ArrayList< NameValuePair >(2);
        Elenco_Parametri.add(new BasicNameValuePair("TIPO", "22"));
        Elenco_Parametri.add(new BasicNameValuePair("ID_CELL", ID_Cell));

        // Fields stay at their defaults (null strings, record 0) when the request or parsing
        // fails, so callers always get a non-null object.
        UTENTE User = new UTENTE();
        String result = null;
        InputStream is = SELECT_CONNETTI_SERVER();
    /*CONNETTI + LEGGI*/
        if (is != null){
            try{
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while((line = reader.readLine()) != null){
                    sb.append(line + "\n");
                }
                is.close();
                result = sb.toString();
            }catch(Exception e){
                Log.e("Classe SQL (Exception)", "Errore nel convertire il risultato "+e.toString());
                result="";
            }
            try{
                JSONArray jArray = new JSONArray(result);
                // Only the first element of the reply array is used; Record_Personale arrives as a
                // string and goes through Integer.parseInt, which throws NumberFormatException
                // rather than JSONException on non-numeric text.
                JSONObject json_data = jArray.getJSONObject(0);
                User.Utente = json_data.getString("Utente");
                User.Record_Personale = Integer.parseInt(json_data.getString("Record_Personale"));
                User.ID_CELL = json_data.getString("ID_CELL");
            }catch(JSONException e1){
            }
        }

        return User;
    }

    //TIPO 21
    public void Aggiorna_Invii_WhatsApp(String ID_Cell){

        Elenco_Parametri =  new ArrayList< NameValuePair >(2);
        Elenco_Parametri.add(new BasicNameValuePair("TIPO", "21"));
        Elenco_Parametri.add(new BasicNameValuePair("ID_CELL", String.valueOf(ID_Cell)));

        CONNETTI_SERVER();
    }
}
