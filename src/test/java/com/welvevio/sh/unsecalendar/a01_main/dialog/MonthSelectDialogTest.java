/*
 * Robolectric tests of the month picker that the main screen's month_select view opens. open takes
 * the dialog from latestDialog and lays out its ListView by hand so rows exist as child views.
 * assertRow then reads each row's radio drawable and text colour to tell checked rows from
 * unchecked ones. The tests expect six consecutive months starting at the current one. A tap
 * should move the check, and OK should load the checked month, or only show a toast when no
 * profile is saved.
 */
package com.welvevio.sh.unsecalendar.a01_main.dialog;

import static com.welvevio.sh.unsecalendar.Helpers.latestDialog;
import static com.welvevio.sh.unsecalendar.Helpers.prefs;
import static com.welvevio.sh.unsecalendar.Helpers.pumpUntil;
import static com.welvevio.sh.unsecalendar.Helpers.saveProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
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
public class MonthSelectDialogTest {
    @BeforeClass
    public static void startServer() throws Exception {
        FortuneServer.ensureStarted();
    }

    private static Dialog open(MainActivity main) {
        main.findViewById(R.id.month_select).performClick();
        Dialog dialog = latestDialog();
        ListView lv = dialog.findViewById(R.id.lv);
        // Measuring and laying out at 800×2000 is meant to create a row view for every item, so
        // getChildAt(position) matches the adapter position.
        lv.measure(0, 0);
        lv.layout(0, 0, 800, 2000);
        return dialog;
    }

    /**
     * A checked row shows radio_btn_on with black text and an unchecked row radio_btn_off with
     * #cacaca text. The drawable is identified by the resource id it was created from.
     */
    private static void assertRow(ListView lv, int position, boolean checked) {
        View row = lv.getChildAt(position);
        ImageView radio = row.findViewById(R.id.radio);
        assertEquals(checked ? R.drawable.radio_btn_on : R.drawable.radio_btn_off,
                shadowOf(radio.getDrawable()).getCreatedFromResId());
        assertEquals(Color.parseColor(checked ? "#000000" : "#cacaca"),
                ((TextView) row.findViewById(R.id.dateText)).getCurrentTextColor());
    }

    @Test
    public void sixMonthsFromNowFirstCheckedAndOkLoadsTheCheckedMonth() throws Exception {
        saveProfile("홍길동", "M", 1990, 3, 5, 0, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = open(main);
        ListView lv = dialog.findViewById(R.id.lv);

        assertEquals(6, lv.getAdapter().getCount());
        GregorianCalendar now = new GregorianCalendar();
        // Months are counted as year*12 + zero-based month, and previous starts one below the
        // current month, so row 0 must be the current month itself.
        int previous = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) - 1;
        for (int i = 0; i < 6; i++) {
            // Splitting a label on "년 " or on "월" yields the year text, then the one-based month
            // text; the -1 below aligns it with Calendar.MONTH.
            String[] yearMonth = ((String) lv.getAdapter().getItem(i)).split("년 |월");
            int months = Integer.parseInt(yearMonth[0]) * 12 + Integer.parseInt(yearMonth[1]) - 1;
            // Crossing a year end works because a December row gives y*12+11, and the next row,
            // January of y+1, gives (y+1)*12+0, exactly one more.
            assertEquals("each row is the month after the one above, across a year end", previous + 1, months);
            previous = months;
        }
        assertRow(lv, 0, true);
        assertRow(lv, 1, false);

        // The tap goes through the list's click path; laying out again rebinds the rows so the
        // moved check becomes visible.
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        lv.layout(0, 0, 800, 2000);
        assertRow(lv, 0, false);
        assertRow(lv, 1, true);

        // Clearing the cache lets the following pumpUntil detect only the calendar loaded for the
        // chosen month.
        prefs().edit().remove("calendarJson").commit();
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        String next = (String) lv.getAdapter().getItem(1);
        assertEquals(next, ((TextView) main.findViewById(R.id.tv_date)).getText().toString());
        pumpUntil(() -> prefs().getString("calendarJson", null) != null);
        String[] yearMonth = next.split("년 |월");
        // The first cell of the cached calendar array must carry the year and month parsed from
        // the checked row's label.
        assertEquals(Integer.parseInt(yearMonth[1]), JsonParser.parseString(prefs().getString("calendarJson", null))
                .getAsJsonArray().get(0).getAsJsonObject().get("month").getAsInt());
        assertEquals(Integer.parseInt(yearMonth[0]), JsonParser.parseString(prefs().getString("calendarJson", null))
                .getAsJsonArray().get(0).getAsJsonObject().get("year").getAsInt());
    }

    @Test
    public void okWithoutProfileShowsToastAndLoadsNothing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String header = ((TextView) main.findViewById(R.id.tv_date)).getText().toString();
        pumpUntil(() -> prefs().getString("calendarJson", null) != null);
        prefs().edit().remove("calendarJson").commit();
        Dialog dialog = open(main);
        ((ListView) dialog.findViewById(R.id.lv)).setItemChecked(2, true);
        dialog.findViewById(R.id.ok).performClick();

        assertEquals("생년월일 정보를 먼저 입력 해 주세요.", ShadowToast.getTextOfLatestToast());
        // The dialog closes even though the load is refused, and the header keeps the text
        // captured before opening it.
        assertFalse(dialog.isShowing());
        assertEquals(header, ((TextView) main.findViewById(R.id.tv_date)).getText().toString());
        // The real 300 ms sleep gives any background load a chance to write calendarJson before
        // its absence is checked.
        Thread.sleep(300);
        latestDialog();
        assertNull(prefs().getString("calendarJson", null));
    }
}
