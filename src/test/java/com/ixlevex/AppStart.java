/*
 * Walks the app's start-up screen by screen, starting from SplashActivity with phone-state and
 * location permissions already granted. For up to five screens it lets the main looper and
 * background threads run, prints the window's shown texts and saves a 480×800 PNG of it under
 * target/. It then builds the next activity the app started. Only the application class and the
 * first screen are asserted; the rest is output to inspect.
 */
package com.ixlevex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlevex.ui.startup.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: Robolectric creates MyApplication from the manifest, launches the launcher
 * activity and follows the activities the app itself starts, printing each screen's texts and
 * saving it as target/screen-N-Name.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);

        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        List<String> seen = new ArrayList<>();
        // Stops after five screens or once no start is queued; Splash followed by one more
        // activity ends after two.
        for (int screen = 1; activity != null && screen <= 5; screen++) {
            settle();
            show(screen, activity);
            seen.add(activity.getClass().getSimpleName());
            // Each call takes the oldest queued start intent; its component must be explicit,
            // because getComponent() returns null otherwise.
            Intent next = shadowOf(app).getNextStartedActivity();
            activity = next == null ? null : (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("Screens: " + seen);
        assertTrue(seen.get(0).equals("SplashActivity"));
    }

    /** Lets the main looper and the app's background work (network, database) run for a while. */
    private static void settle() throws InterruptedException {
        // Twenty rounds give 4 s of main-looper time and about 2 s of real time for the background
        // threads.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(100);
        }
    }

    private static void show(int screen, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + screen + ": " + activity.getClass().getName() + " " + texts);
        // Measuring with exact specs and laying out first gives the tree a size to draw at,
        // whatever the emulated display.
        int width = 480, height = 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; without a target directory there, opening
        // the stream throws.
        File file = new File("target/screen-" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is hidden, so hidden subtrees are
        // skipped; empty texts are left out below.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
