/*
 * Tests the alarm dialog opened from MainActivity's btn_alarm. open stores a push value, builds
 * the activity, clicks the button and returns the newest dialog; image reads which drawable
 * resource the dialog's own btn_alarm shows. Each toggle must flip push between on and off, swap
 * the image, and queue an unsubscribe or subscribe operation for topic all. ok must close the
 * dialog.
 */
package com.welvevio.sh.unsecalendar.a01_main.dialog;

import static com.welvevio.sh.unsecalendar.Helpers.latestDialog;
import static com.welvevio.sh.unsecalendar.Helpers.prefs;
import static com.welvevio.sh.unsecalendar.Helpers.pumpUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a01_main.MainActivity;

import fortuneserver.FortuneServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmDialogTest {
    @BeforeClass
    public static void startServer() throws Exception {
        FortuneServer.ensureStarted();
    }

    /**
     * The activity and the dialog both have a view with id btn_alarm; searching the dialog finds
     * the dialog's own one.
     */
    private static int image(Dialog dialog) {
        return shadowOf(((ImageView) dialog.findViewById(R.id.btn_alarm)).getDrawable()).getCreatedFromResId();
    }

    private static Dialog open(String push) {
        // commit writes synchronously, so the value is stored before the activity is built and
        // reads it.
        prefs().edit().putString("push", push).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_alarm).performClick();
        return latestDialog();
    }

    @Test
    public void eachTapFlipsThePreferenceTheTopicAndTheImage() throws Exception {
        SharedPreferences topics = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        Dialog dialog = open("on");
        assertEquals(R.drawable.btn_alarm_on, image(dialog));

        dialog.findViewById(R.id.btn_alarm).performClick();
        assertEquals("off", prefs().getString("push", null));
        assertEquals(R.drawable.btn_alarm_off, image(dialog));
        // The topic change reaches the queue preference after the click returns, so the test pumps
        // until the entry appears.
        pumpUntil(() -> topics.getString("topic_operation_queue", "").contains("U!all"));

        dialog.findViewById(R.id.btn_alarm).performClick();
        assertEquals("on", prefs().getString("push", null));
        assertEquals(R.drawable.btn_alarm_on, image(dialog));
        pumpUntil(() -> topics.getString("topic_operation_queue", "").contains("S!all"));

        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void storedOffShowsTheOffImage() {
        assertEquals(R.drawable.btn_alarm_off, image(open("off")));
    }
}
