package com.quavalin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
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

@RunWith(AppTestRunner.class)
public class RichiediConfermaDownloadTest {
    @Test
    public void theNewVersionIsSavedAndHandedToTheInstaller() throws Exception {
        Robolectric.buildActivity(RichiediConfermaDownload.class).create();
        // The download thread hands its work to the main looper, which ends in quit().
        assertThrows(SecurityException.class, () -> {
            for (int i = 0; i < 500; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        });
        File apk = new File(Environment.getExternalStorageDirectory(), "Dommy/Dommy.apk");
        assertArrayEquals(GameServer.PLACEHOLDER_APK, Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.fromFile(apk), install.getData());
    }
}
