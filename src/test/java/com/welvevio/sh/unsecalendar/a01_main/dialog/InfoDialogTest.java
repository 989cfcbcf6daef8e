/*
 * Robolectric tests of the profile dialog that the main screen's info button opens. Each test
 * builds a MainActivity and opens the dialog with openInfo. It then drives the sex, birth-date and
 * birth-time sub-dialogs by clicking views on whatever latestDialog returns. Afterwards it checks
 * the dialog's labels, the stored preferences and MainActivity's static fields. Tests expect OK to
 * save the profile and start a background calendar fetch, so FortuneServer.ensureStarted runs once
 * before the class's tests.
 */
package com.welvevio.sh.unsecalendar.a01_main.dialog;

import static com.welvevio.sh.unsecalendar.Helpers.latestDialog;
import static com.welvevio.sh.unsecalendar.Helpers.prefs;
import static com.welvevio.sh.unsecalendar.Helpers.pumpUntil;
import static com.welvevio.sh.unsecalendar.Helpers.saveProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a01_main.MainActivity;

import fortuneserver.FortuneServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class InfoDialogTest {
    @BeforeClass
    public static void startServer() throws Exception {
        FortuneServer.ensureStarted();
    }

    /**
     * Turns a TextView's CharSequence into a String so labels compare with plain string literals;
     * the id must name a TextView on that dialog or the cast fails.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the info button and treats the dialog latestDialog returns as the profile dialog, so
     * the activity must already be set up with its views attached.
     */
    private static Dialog openInfo(MainActivity main) {
        main.findViewById(R.id.btn_info).performClick();
        return latestDialog();
    }

    @Test
    public void okSavesTheEditedProfileReloadsTheCalendarAndUpdatesTheMainScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Removing the cached calendar first means the final pumpUntil can only pass on a calendar
        // written after OK.
        prefs().edit().remove("calendarJson").commit();
        Dialog info = openInfo(main);
        // With no saved name these are the defaults: male, the first of January 1990 on the solar
        // calendar, and birth-time entry 0.
        assertEquals("남자", text(info, R.id.tv_sex));
        assertEquals("1990 년 01 월 01 일 , 양력", text(info, R.id.tv_bornDate));
        assertEquals(MainActivity.s_data_bornTime[0], text(info, R.id.tv_bornTime));

        ((EditText) info.findViewById(R.id.et_name)).setText("이몽룡");
        // Each label opens its own sub-dialog, and OK there writes the choice back into the info
        // dialog's label before anything is saved.
        info.findViewById(R.id.tv_sex).performClick();
        Dialog sex = latestDialog();
        sex.findViewById(R.id.rl_female).performClick();
        sex.findViewById(R.id.ok).performClick();
        assertEquals("여자", text(info, R.id.tv_sex));

        // DatePicker months start at zero, so updateDate(1984, 2, 5) should show as 03 월 and be
        // saved as month 3. lunarPicker value 1 switches the suffix from 양력 to 음력.
        info.findViewById(R.id.tv_bornDate).performClick();
        Dialog date = latestDialog();
        ((DatePicker) date.findViewById(R.id.bornDatePicker)).updateDate(1984, 2, 5);
        ((NumberPicker) date.findViewById(R.id.lunarPicker)).setValue(1);
        date.findViewById(R.id.ok).performClick();
        assertEquals("1984 년 03 월 05 일 , 음력", text(info, R.id.tv_bornDate));

        // The picker value is used directly as the index into s_data_bornTime, so value 12 must
        // show s_data_bornTime[12] and be saved as time 12.
        info.findViewById(R.id.tv_bornTime).performClick();
        Dialog time = latestDialog();
        ((NumberPicker) time.findViewById(R.id.bornTimePicker)).setValue(12);
        time.findViewById(R.id.ok).performClick();
        assertEquals(MainActivity.s_data_bornTime[12], text(info, R.id.tv_bornTime));

        // Only OK persists. The dialog must close, every edited field must reach preferences (sex
        // as "F", lunar as 1), and the main screen must show the new name and date.
        info.findViewById(R.id.ok).performClick();
        assertFalse(info.isShowing());
        assertEquals("이몽룡", prefs().getString("name", null));
        assertEquals("F", prefs().getString("sex", null));
        assertEquals(1984, prefs().getInt("year", 0));
        assertEquals(3, prefs().getInt("month", 0));
        assertEquals(5, prefs().getInt("day", 0));
        assertEquals(1, prefs().getInt("lunar", 0));
        assertEquals(12, prefs().getInt("time", 0));
        assertEquals("이몽룡", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        // The main screen splits the profile: the name goes into tv_name and the calendar type
        // leads the date in tv_info.
        assertEquals("음력 1984 년 03 월 05 일 ", ((TextView) main.findViewById(R.id.tv_info)).getText().toString());
        // The header shows the current month, not the birth month, as year + "년 " + one-based
        // month + "월" with no zero padding; Calendar.MONTH 6 shows as 7월.
        GregorianCalendar now = new GregorianCalendar();
        assertEquals(now.get(Calendar.YEAR) + "년 " + (now.get(Calendar.MONTH) + 1) + "월",
                ((TextView) main.findViewById(R.id.tv_date)).getText().toString());
        // The reload is asynchronous, so the test waits until the cached calendar JSON contains
        // 쥐띠, the text expected for the newly saved birth year.
        pumpUntil(() -> prefs().getString("calendarJson", "").contains("쥐띠"));
    }

    @Test
    public void blankNameShowsToastKeepsDialogAndWritesNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog info = openInfo(main);
        ((EditText) info.findViewById(R.id.et_name)).setText("   ");
        info.findViewById(R.id.ok).performClick();
        assertEquals("사주 정보를 정확히 입력 해 주세요.", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isShowing());
        // A null name shows the refused OK wrote no part of the profile to preferences.
        assertNull(prefs().getString("name", null));
    }

    @Test
    public void subDialogCancelKeepsValuesAndCloseWithoutOkRestoresTheSavedProfile() {
        // The saved profile has time index 2, which the cancelled change to 7 must not replace.
        saveProfile("홍길동", "M", 1990, 3, 5, 0, 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog info = openInfo(main);

        info.findViewById(R.id.tv_bornTime).performClick();
        Dialog time = latestDialog();
        ((NumberPicker) time.findViewById(R.id.bornTimePicker)).setValue(7);
        time.findViewById(R.id.cancel).performClick();
        assertEquals(2, MainActivity.s_time);
        assertEquals(MainActivity.s_data_bornTime[2], text(info, R.id.tv_bornTime));

        info.findViewById(R.id.tv_sex).performClick();
        Dialog sex = latestDialog();
        sex.findViewById(R.id.rl_female).performClick();
        sex.findViewById(R.id.ok).performClick();
        info.findViewById(R.id.tv_bornDate).performClick();
        Dialog date = latestDialog();
        ((DatePicker) date.findViewById(R.id.bornDatePicker)).updateDate(2001, 10, 20);
        date.findViewById(R.id.ok).performClick();
        assertEquals("F", MainActivity.s_sex);
        assertEquals(2001, MainActivity.s_year);

        // The close button is not OK, so the statics must fall back to the saved M, 1990, 3, 5,
        // and the stored sex stays "M".
        info.findViewById(R.id.btn_close).performClick();
        latestDialog();
        assertEquals("M", MainActivity.s_sex);
        assertEquals(1990, MainActivity.s_year);
        assertEquals(3, MainActivity.s_month);
        assertEquals(5, MainActivity.s_day);
        assertEquals("M", prefs().getString("sex", null));
    }
}
