/*
 * Drives the app from StartActivity to MainActivity the way a launch would, against a local
 * ConfigServer on a free port. After the consent tap it follows each started intent, building the
 * activity it names with that intent, until a MainActivity is running. Background work gets real
 * time through short sleeps between steps of the main looper's fake clock. At the end it lists the
 * visible texts and renders the screen to a PNG.
 */
package com.dortebex.szaidii.othahi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortebex.szaidii.othahi.activity.StartActivity;

import configserver.ConfigServer;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (not part of the test run): the app as a phone would run it, from StartActivity through
 * the consent dialog and the splash to MainActivity, against the config server stand-in on
 * 127.0.0.1. Prints the screen it ends on with its visible texts and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, so runs never collide on a fixed one.
        ConfigServer server = ConfigServer.start(0);
        // Set before the first activity is built, so the base URL the app reads already points at
        // the local server.
        System.setProperty("api.baseUrl", server.baseUrl());
        Activity current = Robolectric.buildActivity(StartActivity.class).setup().get();
        System.out.println("StartActivity: consent dialog shown, tapping 同意");
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_accept).performClick();
        // Follow the app's own flow: each screen starts the next (the 500 ms delay, the splash ad's 3 s).
        while (!(current instanceof MainActivity)) {
            // Up to 400 rounds of 50 ms fake time and 10 ms real sleep, 20 s of app time, enough
            // for the 500 ms delay and the 3 s splash; peek leaves the intent queued.
            Activity from = current;
            for (int i = 0; i < 400 && shadowOf(from).peekNextStartedActivity() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
            // Unlike peek, this removes the intent, so each one is followed once.
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " opened nothing");
            System.out.println(from.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
            // The intent is passed on so its extras reach the next screen.
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        // One more second lets the final screen finish posted work before it is read and drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View decor = current.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(decor, texts);
        System.out.println("Now showing: " + current.getClass().getName() + "\nVisible texts:" + texts);
        // With the xhdpi qualifier the 360 x 640 dp screen is 720 x 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory is absent relative to the working
        // directory.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/start.png");
        server.stop();
    }

    /**
     * Depth-first, so texts come out in layout order; only shown TextViews with non-empty text
     * count, and buttons qualify since they are TextViews.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
