/*
 * Downloads a new APK as soon as the screen opens and hands it to the package installer. onCreate
 * shows a progress dialog and starts a worker thread. The thread writes the response of a
 * Basic-authenticated HTTP request to Dommy/Dommy.apk on external storage. It then switches to the
 * UI thread to close the dialog, open the installer if the file exists, and quit.
 */
package com.quavalin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class RichiediConfermaDownload extends Activity implements View.OnClickListener {
	@Override
	public void onCreate(Bundle savedInstanceState) {
	  	super.onCreate(savedInstanceState);

	  	try {
	  		// The final false makes the dialog non-cancelable, so Back cannot dismiss it and the
	  		// screen stays blocked until the worker finishes.
	  		final ProgressDialog dialogPR     = ProgressDialog.show(RichiediConfermaDownload.this, "Loading ...", "Download new version", false, false);
	  	
		  	Runnable runnable = new Runnable() {
	  			@Override
	  			public void run() {
	  	  		        	File SDCardDir = Environment.getExternalStorageDirectory();
	  	  		        	
	  	  		        	File dirDommy = new File(SDCardDir.getAbsolutePath() + "/Dommy/");
	  	  		        	// When the folder already exists, mkdir returns false, which is
	  	  		        	// ignored and the folder is reused.
	  	  		        	dirDommy.mkdir();
	  	  		        	File apkFile = new File(dirDommy, "Dommy.apk");

	  	  		        	try {
	  	  		        		// The quavalin.download system property can override the download
	  	  		        		// URL.
	  	  		        		URL url = new URL(System.getProperty("quavalin.download", "https://downloads.example/app/dommy/Dommy.apk"));
	  	  		        		URLConnection ucon = url.openConnection();
	  	  		        		String userpass = "USERNAME" + ":" + "PASSWORD";
	  	  		        		// Credentials are sent in an Authorization header, Base64-encoded
	  	  		        		// without line breaks.
	  	  		        		String basicAuth = "Basic " + Base64.encodeToString(userpass.getBytes(), Base64.NO_WRAP);
	  	  		        		ucon.setRequestProperty("Authorization", basicAuth);
  		
	  	  		        		FileOutputStream outstream = new FileOutputStream(apkFile);
	  	  		        		// Reads in chunks of up to 2,000,000 bytes; the loop ends when
	  	  		        		// read returns -1 at the end of the stream.
	  	  		        		byte[] buffer = new byte[2000000];
	  	  		        		int len = 0;
	  	  		        		
	  	  		        		InputStream content = null;
	  		
	  	  		        		try {
	  		                		content = ucon.getInputStream();
	  		            		} catch (IOException e) {
	  		                		// Logs and then rethrows, so the outer catch still deletes the
	  		                		// file.
	  		                		Log.d("ERR", e.getMessage());
	  		                		throw e;
	  		            		}
	  		            
	  	  		        		while ((len = content.read(buffer)) > 0) {
	  	  		        			outstream.write(buffer, 0, len);
	  	  		        		}
	  	  		        		//clean up
	  	  		        		outstream.close();
	  	  		        	}catch(Exception ex){
	  	  		        		// A failed or partial download is no version to install.
	  	  		        		apkFile.delete();
	  	  		        	}
	  				// Dismissing the dialog touches views, which must happen on the UI thread.
	  				runOnUiThread(new Runnable() {
	  		            @Override
	  		            public void run() {
	  	  		        	dialogPR.dismiss();
	  	  		        	// The file's existence is the success signal, because a failed
	  	  		        	// download has already deleted it.
	  	  		        	if (apkFile.exists()) {
	  	  		        		Intent intent = new Intent(Intent.ACTION_VIEW);
	  	  		        		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
	  	  		        		// Starts the installer in its own task.
	  	  		        		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	  		        
	  	  		        		startActivity(intent);
	  	  		        	}
	  	  		        	// Quits whether or not the installer was opened.
	  	  		        	quit();
	  	  		        }
	  	  		    });
	  	  		 }
	  		  };
	  		  new Thread(runnable).start();
	  		}catch (Exception ex) {
	  	}
	}
	
	DialogInterface.OnClickListener dialogClickVERSIONE = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which){
				// Yes closes the activity and ends the process; No does nothing.
				case DialogInterface.BUTTON_POSITIVE:
					finish();
					System.exit(0);
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					break;
			}
  		}
	};
	
	@Override
	public void onClick(View v) {
	}
	
	protected void quit() {
		 this.finish();   
		 System.exit(0);
		 super.finish();
	}
}
