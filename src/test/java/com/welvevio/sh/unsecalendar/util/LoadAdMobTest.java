/*
 * Tests that LoadAdMob starts the result screen only after the ad has run its course. Nothing is
 * started, and the loading activity stays open, until queued main-looper work is run. After that,
 * the result intent is started from the application with FLAG_ACTIVITY_NEW_TASK and the loading
 * activity is finishing.
 */
package com.welvevio.sh.unsecalendar.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.welvevio.sh.unsecalendar.a05_result.UnseResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadAdMobTest {
    @Test
    public void resultScreenStartsOnlyOnceTheAdIsDismissedAndTheLoadingScreenFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        Activity loading = Robolectric.buildActivity(Activity.class).setup().get();
        new LoadAdMob().loadAd(app, loading, new Intent(app, UnseResultActivity.class));
        // Right after loadAd returns, nothing has been started yet, because the ad callbacks wait
        // on the main looper.
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertFalse(loading.isFinishing());

        // Running the queued main-looper tasks lets the ad show and be dismissed, which triggers
        // the start and the finish.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(UnseResultActivity.class.getName(), started.getComponent().getClassName());
        // The start goes through the application context, which has no task of its own, so the
        // new-task flag is expected.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(loading.isFinishing());
    }
}
