/*
 * Checks the update screen's download. Creating RichiediConfermaDownload fetches from the
 * quavalin.download address, and GameServer answers a GET on its download path carrying Basic
 * authorization with PLACEHOLDER_APK. The file lands at Dommy/Dommy.apk on external storage. Once
 * the main looper runs the download's end, the app quits, and AppTestRunner turns that into a
 * SecurityException. An install intent for the file is expected after a good download and none
 * after a failed one.
 */
package com.quavalin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.quavalin.stubs.GameServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProgressDialog;

@RunWith(AppTestRunner.class)
public class RichiediConfermaDownloadTest {
    private static void runUntilQuit() {
        // The download thread hands its end to the main looper, which ends in quit().
        assertThrows(SecurityException.class, () -> {
            // This allows up to 500 rounds of 10 ms, about five seconds, for the thread to post
            // its end. If quit never comes, assertThrows fails.
            for (int i = 0; i < 500; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        });
    }

    @Test
    public void theNewVersionIsSavedAndHandedToTheInstaller() throws Exception {
        File apk = new File(Environment.getExternalStorageDirectory(), "Dommy/Dommy.apk");
        Robolectric.buildActivity(RichiediConfermaDownload.class).create();
        // The download runs off the main thread, while the progress dialog shows.
        for (int i = 0; i < 500 && apk.length() < GameServer.PLACEHOLDER_APK.length; i++) {
            Thread.sleep(10);
        }
        assertArrayEquals(GameServer.PLACEHOLDER_APK, Files.readAllBytes(apk.toPath()));
        assertTrue(ShadowProgressDialog.getLatestDialog().isShowing());
        runUntilQuit();
        // The installer is started from the application context, so its intent is read there
        // rather than from the activity.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.fromFile(apk), install.getData());
    }

    @Test
    public void aFailedDownloadOpensNoInstaller() {
        String address = System.getProperty("quavalin.download");
        // The ".missing" path no longer matches DOWNLOAD_PATH, so GameServer answers 401 with an
        // empty body.
        System.setProperty("quavalin.download", address + ".missing");
        try {
            Robolectric.buildActivity(RichiediConfermaDownload.class).create();
            runUntilQuit();
        } finally {
            // The address is restored even if an assertion fails, so later tests in this JVM
            // download from the real path.
            System.setProperty("quavalin.download", address);
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
