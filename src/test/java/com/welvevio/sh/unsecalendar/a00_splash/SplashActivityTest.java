/*
 * Checks the first launch end to end. Setting up SplashActivity must store push as on and queue a
 * subscribe operation for topic all in the Google Play services topic preferences. After three
 * seconds of looper time, it must start MainActivity and finish itself. The started MainActivity
 * then has to fetch a calendar whose cell count is a whole number of weeks, and cache that
 * calendar in preferences.
 */
package com.welvevio.sh.unsecalendar.a00_splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.welvevio.sh.unsecalendar.Helpers;
import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a01_main.MainActivity;

import fortuneserver.FortuneServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        FortuneServer.ensureStarted();
    }

    @Test
    public void firstLaunchSubscribesStoresPushAndOpensMainWithItsCalendar() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SharedPreferences pref = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);
        assertEquals("on", pref.getString("push", null));
        SharedPreferences topics = app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        // The queue entry may appear after setup returns, so the test pumps the looper until it is
        // there.
        Helpers.pumpUntil(() -> topics.getString("topic_operation_queue", "").contains("S!all"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView rv = main.findViewById(R.id.rv);
        Helpers.pumpUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // A multiple of 7 means fillers pad the grid to full weeks, for example 35 or 42 cells.
        assertEquals(0, rv.getAdapter().getItemCount() % 7);
        assertTrue(pref.getString("calendarJson", "").contains("daynum"));
    }
}
