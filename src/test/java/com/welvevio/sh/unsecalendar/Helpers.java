package com.welvevio.sh.unsecalendar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** What the tests share: the app's preferences, a saved profile, the newest dialog, and the main looper. */
public final class Helpers {
    private Helpers() {
    }

    public static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    /** Stores a profile as InfoDialog's OK does. */
    public static void saveProfile(String name, String sex, int year, int month, int day, int lunar, int time) {
        prefs().edit().putString("name", name).putString("sex", sex).putInt("year", year).putInt("month", month)
                .putInt("day", day).putInt("lunar", lunar).putInt("time", time).commit();
    }

    public static Dialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Runs the paused main looper until a condition holds, as a device's looper would, with a deadline. */
    public static void pumpUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not reached in time", done.getAsBoolean());
    }
}
