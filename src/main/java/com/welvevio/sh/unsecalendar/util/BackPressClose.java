/*
 * Two-press back handling: the first press shows a toast, and a second press within 2000 ms
 * finishes the activity.
 */
package com.welvevio.sh.unsecalendar.util;

import android.app.Activity;
import android.widget.Toast;

public class BackPressClose {
    private long backKeyPressedTime = 0;

    private final Activity activity;

    public BackPressClose(Activity context) {
        activity = context;
    }

    public void onBackPressed() {
        // Presses at 1000 and 2500 ms finish the activity; presses at 1000 and 3500 ms show the
        // toast again.
        if (System.currentTimeMillis() > backKeyPressedTime + 2000) {
            backKeyPressedTime = System.currentTimeMillis();
            showGuide();
            return;
        }
        activity.finish();
    }
    private void showGuide() {
        Toast.makeText(activity, "뒤로가기 버튼을 한번 더 누르시면 종료됩니다. ", Toast.LENGTH_SHORT).show();
    }
}
