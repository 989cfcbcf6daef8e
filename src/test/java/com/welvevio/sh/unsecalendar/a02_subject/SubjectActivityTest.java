/*
 * Robolectric tests, plus helpers other tests reuse, for the screen opened by tapping a day icon
 * on the main calendar. tapFirstDay reads the cached calendar JSON to find the first real day and
 * clicks its icon. openFirstDay builds SubjectActivity from the intent MainActivity started and
 * lays out its list. The arrays are parallel expectations: section i should have title SECTIONS[i]
 * and the subjects GetDataModel gives for TYPES[i]. The header icon is looked up by the cell's
 * daynum.
 */
package com.welvevio.sh.unsecalendar.a02_subject;

import static com.welvevio.sh.unsecalendar.Helpers.prefs;
import static com.welvevio.sh.unsecalendar.Helpers.saveProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a01_main.MainActivity;
import com.welvevio.sh.unsecalendar.a01_main.MainActivityTest;
import com.welvevio.sh.unsecalendar.util.data.GetDataModel;
import com.welvevio.sh.unsecalendar.util.data.Subject;

import fortuneserver.FortuneServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubjectActivityTest {
    /**
     * Listed in the order the sections are expected to render; index i pairs with TYPES[i].
     */
    private static final String[] SECTIONS = {"Daily 운세", "Daily 타로", "Weekly 운세", "Monthly 운세", "Monthly 타로",
            "Yearly 타로", "토정비결", "신년운세"};
    private static final String[] TYPES = {"DailyUnse", "DailyTarot", "WeeklyUnse", "MonthlyUnse", "MonthlyTarot",
            "YearlyTarot", "ToJeong", "NewYear"};
    /**
     * Indexed by a cell's daynum: 1 maps to icon_a_108_08_b and so on down to 7, which maps to
     * icon_a_108_01_b. Entry 0 is only a filler so the indexes line up.
     */
    private static final int[] BIG_ICON_BY_DAYNUM = {0, R.drawable.icon_a_108_08_b, R.drawable.icon_a_108_06_b,
            R.drawable.icon_a_108_05_b, R.drawable.icon_a_108_04_b, R.drawable.icon_a_108_03_b,
            R.drawable.icon_a_108_02_b, R.drawable.icon_a_108_01_b};

    @BeforeClass
    public static void startServer() throws Exception {
        FortuneServer.ensureStarted();
    }

    /** Taps the icon of the first cell that has a day, and returns that cell's position. */
    public static int tapFirstDay(MainActivity main) {
        // Requires calendarJson in preferences and rows laid out from child index 0, because the
        // returned cell position is also used as the child index.
        RecyclerView rv = main.findViewById(R.id.rv);
        JsonArray cells = JsonParser.parseString(prefs().getString("calendarJson", null)).getAsJsonArray();
        int position = 0;
        while (cells.get(position).getAsJsonObject().get("day").getAsInt() == 0) position++;
        rv.getChildAt(position).findViewById(R.id.weatherImg).performClick();
        return position;
    }

    /**
     * Relies on a saved profile. Without one the tap only shows a toast, getNextStartedActivity
     * returns null and building the activity fails.
     */
    public static SubjectActivity openFirstDay() throws Exception {
        MainActivity main = MainActivityTest.launchWithCalendar();
        tapFirstDay(main);
        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rv = subject.findViewById(R.id.rv);
        rv.measure(0, 0);
        // A 6000-pixel height is meant to create child views for all eight sections so tests can
        // reach them by index.
        rv.layout(0, 0, 1000, 6000);
        return subject;
    }

    @Test
    public void dayIconOpensTheDaysFortuneSubjects() throws Exception {
        // The profile has lunar flag 1, so tv_info should read 음력 with the name in front and a
        // zero-padded month and day.
        saveProfile("홍길동", "M", 1990, 3, 5, 1, 4);
        MainActivity main = MainActivityTest.launchWithCalendar();
        int position = tapFirstDay(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SubjectActivity.class.getName(), intent.getComponent().getClassName());
        JsonObject cell = JsonParser.parseString(prefs().getString("calendarJson", null)).getAsJsonArray()
                .get(position).getAsJsonObject();
        // The intent carries the tapped cell's position plus its year and month. The day must be
        // 1, since the first non-padding cell is the first of the month.
        assertEquals(position, intent.getIntExtra("position", -1));
        assertEquals(cell.get("year").getAsInt(), intent.getIntExtra("selectYear", 0));
        assertEquals(cell.get("month").getAsInt(), intent.getIntExtra("selectMonth", 0));
        assertEquals(1, intent.getIntExtra("selectDay", 0));

        SubjectActivity subject = Robolectric.buildActivity(SubjectActivity.class, intent).setup().get();
        ImageView icon = subject.findViewById(R.id.weatherImg);
        assertEquals(BIG_ICON_BY_DAYNUM[cell.get("daynum").getAsInt()], shadowOf(icon.getDrawable()).getCreatedFromResId());
        TextView sinsal = subject.findViewById(R.id.dayDescription1);
        // The sinsal line is hidden when the cell's sinsal string is empty and shown otherwise.
        assertEquals(cell.get("sinsal").getAsString().isEmpty() ? View.GONE : View.VISIBLE, sinsal.getVisibility());
        assertEquals(cell.get("intromini").getAsString(),
                ((TextView) subject.findViewById(R.id.dayDescription2)).getText().toString());
        assertEquals("홍길동 음력 1990 년 03 월 05 일 ", ((TextView) subject.findViewById(R.id.tv_info)).getText().toString());
        // The date header is "year. month. day" with no padding, so month 3 appears as "3".
        assertEquals(cell.get("year").getAsInt() + ". " + cell.get("month").getAsInt() + ". 1",
                ((TextView) subject.findViewById(R.id.tv_date)).getText().toString());

        RecyclerView rv = subject.findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 6000);
        // Every section needs a four-column grid whose item count equals its title list length.
        // Only the first item's title and icon are compared.
        assertEquals(8, rv.getChildCount());
        for (int i = 0; i < 8; i++) {
            View section = rv.getChildAt(i);
            assertEquals(SECTIONS[i], ((TextView) section.findViewById(R.id.title)).getText().toString());
            RecyclerView grid = section.findViewById(R.id.rv);
            assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            Subject expected = new GetDataModel(TYPES[i]).getSubjectDataModel();
            assertEquals(expected.getTitleList().length, grid.getAdapter().getItemCount());
            View first = grid.getChildAt(0);
            assertEquals(expected.getTitleList()[0], ((TextView) first.findViewById(R.id.title)).getText().toString());
            assertEquals(expected.getIconList()[0],
                    shadowOf(((ImageView) first.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        }
        subject.findViewById(R.id.btn_close).performClick();
        assertTrue(subject.isFinishing());
    }

    @Test
    public void dayIconWithoutProfileShowsToastAndOpensNothing() throws Exception {
        MainActivity main = MainActivityTest.launchWithCalendar();
        tapFirstDay(main);
        assertEquals("생년월일 정보를 먼저 입력 해 주세요.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
