/*
 * Tests MainActivity against FortuneServer. It covers the profile text from saved preferences, the
 * month grid built from the server's JSON and cached under calendarJson, and the colours and icons
 * per cell. It also covers the toast-and-close path on a dead server or an error status, view
 * recycling across filler cells, and the double back press. launchWithCalendar is the shared entry
 * point: it builds the activity, pumps until the adapter has items, then forces a tall layout so
 * every cell becomes a child.
 */
package com.welvevio.sh.unsecalendar.a01_main;

import static com.welvevio.sh.unsecalendar.Helpers.prefs;
import static com.welvevio.sh.unsecalendar.Helpers.pumpUntil;
import static com.welvevio.sh.unsecalendar.Helpers.saveProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.util.retrofit.calendar.LoadCalendar;

import fortuneserver.FortuneServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class MainActivityTest {
    /**
     * Maps a cell's daynum to the drawable the cell must show: daynum 1 expects icon_a_108_08,
     * down to 7 expecting icon_a_108_01. Index 0 holds 0, not a drawable.
     */
    private static final int[] ICON_BY_DAYNUM = {0, R.drawable.icon_a_108_08, R.drawable.icon_a_108_06,
            R.drawable.icon_a_108_05, R.drawable.icon_a_108_04, R.drawable.icon_a_108_03, R.drawable.icon_a_108_02,
            R.drawable.icon_a_108_01};

    @BeforeClass
    public static void startServer() throws Exception {
        FortuneServer.ensureStarted();
    }

    public static MainActivity launchWithCalendar() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = main.findViewById(R.id.rv);
        pumpUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        // A 1000 by 3000 pixel layout leaves room for a child view per cell, which the tests
        // compare one to one with the JSON cells.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return main;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsSavedProfileAndThisMonthsGridFromTheServer() throws Exception {
        // Lunar flag 1 yields the 음력 prefix, and month 3 and day 5 are zero-padded to 03 and 05 in
        // the profile line.
        saveProfile("홍길동", "M", 1990, 3, 5, 1, 4);
        MainActivity main = launchWithCalendar();
        GregorianCalendar now = new GregorianCalendar();

        assertEquals("홍길동", text(main, R.id.tv_name));
        assertEquals("음력 1990 년 03 월 05 일 ", text(main, R.id.tv_info));
        assertEquals(now.get(Calendar.YEAR) + "년 " + (now.get(Calendar.MONTH) + 1) + "월", text(main, R.id.tv_date));

        RecyclerView rv = main.findViewById(R.id.rv);
        assertEquals(1, rv.getItemDecorationCount());
        JsonArray cells = JsonParser.parseString(prefs().getString("calendarJson", null)).getAsJsonArray();
        assertEquals(cells.size(), rv.getAdapter().getItemCount());
        assertEquals(cells.size(), rv.getChildCount());
        for (int i = 0; i < rv.getChildCount(); i++) {
            JsonObject cell = cells.get(i).getAsJsonObject();
            assertEquals(now.get(Calendar.MONTH) + 1, cell.get("month").getAsInt());
            // A non-filler cell's intromini containing 말띠 shows that birth year 1990 went out in
            // the request; fillers, with day 0, are exempt.
            assertTrue("the request carried bYear 1990 (말띠)", cell.get("day").getAsInt() == 0
                    || cell.get("intromini").getAsString().contains("말띠"));
            TextView date = rv.getChildAt(i).findViewById(R.id.dateText);
            int day = cell.get("day").getAsInt();
            assertEquals(day == 0 ? "" : String.valueOf(day), date.getText().toString());
            // Column 0 is Sunday, as cell 14 of December 2026 shows below, and must be #FF7777;
            // column 6, for example cells 6, 13 and 20, must be #7777FF.
            if (i % 7 == 0) assertEquals(Color.parseColor("#FF7777"), date.getCurrentTextColor());
            if (i % 7 == 6) assertEquals(Color.parseColor("#7777FF"), date.getCurrentTextColor());
            ImageView icon = rv.getChildAt(i).findViewById(R.id.weatherImg);
            if (day > 0) assertEquals(ICON_BY_DAYNUM[cell.get("daynum").getAsInt()],
                    shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void profileLineZeroPadsSingleDigitsOnlyAndIsLeftAsLaidOutWithoutProfile() throws Exception {
        MainActivity blank = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("이름을 입력해 주세요", text(blank, R.id.tv_name));
        assertEquals("사주 정보를 입력해 주세요", text(blank, R.id.tv_info));

        // 12 and 25 already have two digits and lunar 0 gives 양력, so the line reads "양력 1995 년 12
        // 월 25 일 " with its trailing space.
        saveProfile("김", "F", 1995, 12, 25, 0, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("양력 1995 년 12 월 25 일 ", text(main, R.id.tv_info));
    }

    @Test
    public void serverDownShowsToastAndClosesAfterFourSeconds() throws Exception {
        // Stopping the server makes the calendar request fail; finally restarts it because the
        // other tests share the same static server.
        FortuneServer.stop();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            pumpUntil(() -> "서버에 연결 할 수 없습니다.".equals(ShadowToast.getTextOfLatestToast()));
            // 3900 ms followed by 100 ms brackets the four-second close: the activity is still
            // open just before and finishing at 4000 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
            assertFalse(main.isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertTrue(main.isFinishing());
        } finally {
            FortuneServer.ensureStarted();
        }
    }

    @Test
    public void errorStatusShowsToastAndClosesAsWhenTheServerIsDown() throws Exception {
        // The activity must react to status 500 as it does to a dead server. The field is static,
        // so finally resets it to 0 before later tests run.
        FortuneServer.errorStatus = 500;
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            pumpUntil(() -> "서버에 연결 할 수 없습니다.".equals(ShadowToast.getTextOfLatestToast()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
            assertTrue(main.isFinishing());
        } finally {
            FortuneServer.errorStatus = 0;
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCellReboundFromASundayToAWeekdayFillerTakesItsColourAndNoIcon() throws Exception {
        MainActivity main = launchWithCalendar();
        RecyclerView rv = main.findViewById(R.id.rv);
        RecyclerView.Adapter<?> shown = rv.getAdapter();
        new LoadCalendar(main, rv, 2026, 11).loadJson(); // December 2026: cells 0 and 1 are fillers, 14 is Sunday the 13th
        // Waits for loadJson to swap in a new adapter; the identity check keeps the test from
        // reading the adapter shown before.
        pumpUntil(() -> rv.getAdapter() != shown);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
        // Binds the Sunday cell first, which colours its text and sets an icon, then rebinds the
        // same holder to filler cell 1. The filler must reset both: its colour must match a fresh
        // holder's and it must show no drawable.
        adapter.bindViewHolder(holder, 14);
        adapter.bindViewHolder(holder, 1);
        RecyclerView.ViewHolder fresh = adapter.createViewHolder(rv, 0);
        assertEquals(((TextView) fresh.itemView.findViewById(R.id.dateText)).getCurrentTextColor(),
                ((TextView) holder.itemView.findViewById(R.id.dateText)).getCurrentTextColor());
        assertNull(((ImageView) holder.itemView.findViewById(R.id.weatherImg)).getDrawable());
    }

    @Test
    public void backNeedsASecondPressWithinTwoSeconds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only warns; a second press within two seconds, here immediately,
        // finishes the activity.
        main.onBackPressed();
        assertEquals("뒤로가기 버튼을 한번 더 누르시면 종료됩니다. ", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
