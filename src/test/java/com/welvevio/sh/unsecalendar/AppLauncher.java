/*
 * Drives the real app inside Robolectric to show the main screen. It starts FortuneServer, builds
 * SplashActivity, and advances the paused main looper three seconds so the splash fires its next
 * Intent. It then builds MainActivity from that Intent and waits until the calendar adapter has
 * items. Finally it lays out the decor view at the configured window size, prints the header, the
 * profile and one line per week, and draws the view into a PNG.
 */
package com.welvevio.sh.unsecalendar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvevio.sh.unsecalendar.a00_splash.SplashActivity;
import com.welvevio.sh.unsecalendar.a01_main.MainActivity;

import fortuneserver.FortuneServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Not a test: runs the app in Robolectric as the launcher would (mvn -q -Prun test). Starts the
 * fortune server stand-in, opens SplashActivity, follows it to MainActivity after 3 s, waits for
 * the calendar, prints the main screen and saves target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h760dp")
public class AppLauncher {
    @Test
    public void run() throws Exception {
        FortuneServer.ensureStarted();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric's main looper is paused, so the splash delay only elapses when time is
        // advanced here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Passing the captured Intent keeps any extras the splash put on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView rv = main.findViewById(R.id.rv);
        Helpers.pumpUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        View root = main.getWindow().getDecorView();
        // Measuring and laying out again with exact specs puts the children at their final
        // positions before they are read and drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());

        System.out.println("header : " + text(main, R.id.tv_date));
        System.out.println("profile: " + text(main, R.id.tv_name) + " / " + text(main, R.id.tv_info));
        StringBuilder week = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            ViewGroup cell = (ViewGroup) rv.getChildAt(i);
            ImageView icon = cell.findViewById(R.id.weatherImg);
            // 0 stands for no icon, so filler cells print an empty column instead of a resource
            // name.
            int res = icon.getDrawable() == null ? 0 : shadowOf(icon.getDrawable()).getCreatedFromResId();
            String day = ((TextView) cell.findViewById(R.id.dateText)).getText().toString();
            week.append(String.format("%3s:%-14s", day.isEmpty() ? "-" : day, res == 0 ? "" : main.getResources().getResourceEntryName(res)));
            // Flushes after every seventh cell, at i = 6, 13, 20 and so on, so each printed line
            // is one week row.
            if (i % 7 == 6) {
                System.out.println(week);
                week.setLength(0);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/main.png");
        // Creates target/screenshots first, because FileOutputStream does not create missing
        // folders.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
