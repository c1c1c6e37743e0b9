package com.cmcc.btcpredictor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cmcc.btcpredictor.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import stubserver.PredictorServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would: the launcher activity named in the manifest, then prints what
 * its first screen shows and saves target/screenshot.png. Run by name only (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // The stand-in servers (stubs/server), reached through the host names in stubs/hosts
        PredictorServer.start();
        // The user grants the storage permissions the app asks for, so it logs in
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The activity marked as launcher in the manifest; if there is none, launcher is null and
        // this line fails.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(main, launcher).setup().get();
        // Set after setup, because starting the app installs its own handler.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // About two seconds of real time for the login thread, with the main looper run after each
        // step.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        System.out.println("== logged in: Constants.gUserInfo = " + Constants.gUserInfo);
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + main.getSimpleName() + " shows:");
        for (String text : AppTestSupport.texts(root)) {
            System.out.println("  " + text);
        }
        // Needs a laid-out root of nonzero size; NATIVE graphics makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory, which must already contain target.
        File png = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }
}
