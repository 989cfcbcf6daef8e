/*
 * Robolectric tests of the loading screen, which requests a reading from the local FortuneServer
 * and forwards the answer. tapSubject and load are shared helpers. tapSubject returns the intent a
 * subject tap starts, and load runs LoadingActivity until it finishes and returns the intent it
 * started. Tests read FortuneServer.requests for the query strings sent, and stop the server or
 * set errorStatus to force failures. The preference "saveResult" is the store checked before
 * requesting again. Server changes are undone in finally blocks so later tests see a working
 * server.
 */
package com.welvevio.sh.unsecalendar.a04_loading;

import static com.welvevio.sh.unsecalendar.Helpers.prefs;
import static com.welvevio.sh.unsecalendar.Helpers.pumpUntil;
import static com.welvevio.sh.unsecalendar.Helpers.saveProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a02_subject.SubjectActivity;
import com.welvevio.sh.unsecalendar.a02_subject.SubjectActivityTest;
import com.welvevio.sh.unsecalendar.a05_result.UnseResultActivity;
import com.welvevio.sh.unsecalendar.util.data.SelectedSubject;

import fortuneserver.FortuneServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        FortuneServer.ensureStarted();
    }

    /** Taps title `index` of subject section `section` on the day's subject screen. */
    public static Intent tapSubject(SubjectActivity subject, int section, int index) {
        // The outer list's child at section, then that section's grid child at index. Both depend
        // on the layout done in openFirstDay.
        RecyclerView grid = ((RecyclerView) subject.findViewById(R.id.rv)).getChildAt(section).findViewById(R.id.rv);
        grid.getChildAt(index).performClick();
        return shadowOf(subject).getNextStartedActivity();
    }

    /** Runs a loading screen until it has handed over to the next screen, and returns that intent. */
    public static Intent load(Intent intent) throws Exception {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
        // Finishing marks the hand-over. Only afterwards does getNextStartedActivity hold the
        // intent, or null if the screen closed without one.
        pumpUntil(loading::isFinishing);
        return shadowOf(loading).getNextStartedActivity();
    }

    /**
     * Builds a DailyUnse (A027) intent with a fixed selected year and month, so tests vary only
     * position and day.
     */
    private static Intent dailyUnse(int position, int day) {
        SelectedSubject subject = new SelectedSubject();
        subject.setSubjectName("DailyUnse");
        subject.setBtype("A027");
        return new Intent().putExtra("selectedSubject", subject).putExtra("position", position)
                .putExtra("selectYear", 2026).putExtra("selectMonth", 12).putExtra("selectDay", day);
    }

    @Test
    public void fortuneTitleLoadsTheReadingAndShowsItAfterTheAd() throws Exception {
        saveProfile("홍길동", "M", 1990, 3, 5, 1, 4);
        SubjectActivity subject = SubjectActivityTest.openFirstDay();
        Intent intent = tapSubject(subject, 0, 0);
        assertEquals(LoadingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("position", -1));
        assertEquals(1, intent.getIntExtra("selectDay", 0));
        assertEquals("A027", ((SelectedSubject) intent.getSerializableExtra("selectedSubject")).getBtype());

        Intent result = load(intent);
        assertEquals(UnseResultActivity.class.getName(), result.getComponent().getClassName());
        // A successful load must leave the answer in saveResult under its a027unseresult key.
        assertTrue(prefs().getString("saveResult", "").contains("a027unseresult"));
        UnseResultActivity screen = Robolectric.buildActivity(UnseResultActivity.class, result).setup().get();
        assertEquals("총론", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_graph1).getVisibility());
        // The content starts with the profile name and a fixed phrase, followed by a newline.
        assertTrue(((TextView) screen.findViewById(R.id.tv_content)).getText().toString().startsWith("홍길동님의 오늘의 총론\n"));
    }

    @Test
    public void requestCarriesTheProfileWithTheHourSlotDoubledAndTheYearForYearlyReadings() throws Exception {
        // Saved with lunar 2 and time index 4, so the query must carry bLunar=2 and bHour=8, the
        // index doubled.
        saveProfile("홍길동", "F", 1984, 7, 9, 2, 4);
        // Clearing the log makes indices 0 and 1 refer to this test's two loads.
        FortuneServer.requests.clear();
        load(dailyUnse(0, 17));
        SelectedSubject newYear = new SelectedSubject();
        newYear.setSubjectName("NewYear");
        newYear.setBtype("A101");
        // Only the NewYear subject is expected to add unseYear, equal to the selected year, after
        // the fixed parameter order.
        load(dailyUnse(1, 17).putExtra("selectedSubject", newYear));

        assertEquals("bType=A027&bSex=F&bYear=1984&bMonth=7&bDay=9&bHour=8&bLunar=2&dYear=2026&dMonth=12&dDay=17",
                FortuneServer.requests.get(0));
        assertEquals("bType=A101&bSex=F&bYear=1984&bMonth=7&bDay=9&bHour=8&bLunar=2&dYear=2026&dMonth=12&dDay=17"
                + "&unseYear=2026", FortuneServer.requests.get(1));
    }

    @Test
    public void storedAnswerIsReusedForTheSameKeyOnly() throws Exception {
        saveProfile("홍길동", "M", 1990, 3, 5, 0, 0);
        FortuneServer.requests.clear();
        load(dailyUnse(0, 17));
        // Same day and profile with another position must send no request. The stored answer comes
        // back with resultNum set to the new position 3 and ten lottonum entries.
        Intent again = load(dailyUnse(3, 17));
        assertEquals(1, FortuneServer.requests.size());
        assertEquals(3, again.getIntExtra("resultNum", -1));
        assertEquals(10, ((com.welvevio.sh.unsecalendar.util.retrofit.result.unse.UnseJson) again
                .getSerializableExtra("result")).getA027unseresult().getLottonum().size());

        // A different day gives a new key, containing selectDay18btypeA027, and a second request.
        load(dailyUnse(0, 18));
        assertEquals(2, FortuneServer.requests.size());
        assertTrue(prefs().getString("saveResult", "").contains("selectDay18btypeA027"));
        // Changing only the sex must also miss the store, so the profile is part of the key as
        // well.
        saveProfile("홍길동", "F", 1990, 3, 5, 0, 0);
        load(dailyUnse(0, 18));
        assertTrue(FortuneServer.requests.get(2).contains("bSex=F"));
    }

    @Test
    public void serverDownShowsToastAndClosesAfterThreeSeconds() throws Exception {
        // With the server stopped, a toast appears and the screen must still be open at 2900 ms
        // but finishing at 3000 ms. finally restarts the server.
        FortuneServer.stop();
        try {
            LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, dailyUnse(0, 17)).setup().get();
            pumpUntil(() -> "서버에 연결 할 수 없습니다.".equals(ShadowToast.getTextOfLatestToast()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
            assertFalse(loading.isFinishing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertTrue(loading.isFinishing());
        } finally {
            FortuneServer.ensureStarted();
        }
    }

    @Test
    public void errorStatusIsNeitherShownNorStoredAndClosesAsWhenTheServerIsDown() throws Exception {
        SelectedSubject tarot = new SelectedSubject();
        tarot.setSubjectName("DailyTarot");
        tarot.setBtype("A200");
        // Status 500 must behave like an unreachable server for both a reading and a tarot intent:
        // toast, close after 3 s, no next screen and nothing stored.
        FortuneServer.errorStatus = 500;
        try {
            for (Intent intent : new Intent[]{dailyUnse(0, 17),
                    new Intent().putExtra("selectedSubject", tarot).putExtra("selectedCardNum", new String[]{"5"})}) {
                // Resetting toasts keeps the wait for the second intent from matching the first
                // intent's toast.
                ShadowToast.reset();
                LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
                pumpUntil(() -> "서버에 연결 할 수 없습니다.".equals(ShadowToast.getTextOfLatestToast()));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
                assertTrue(loading.isFinishing());
                assertNull(shadowOf(loading).getNextStartedActivity());
            }
            assertNull(prefs().getString("saveResult", null));
        } finally {
            FortuneServer.errorStatus = 0;
        }
    }

    @Test
    public void aStoredEmptyAnswerIsFetchedAgain() throws Exception {
        saveProfile("홍길동", "M", 1990, 3, 5, 0, 0);
        // A stored entry with the exact key but a null result must count as missing, so one
        // request is sent and a real result is forwarded.
        prefs().edit().putString("saveResult", "{ saveResult :  { saveResultInfo : sexMyear1990month3day5time0lunar0"
                + "selectYear2026selectMonth12selectDay17btypeA027, result : null}}").commit();
        FortuneServer.requests.clear();
        Intent result = load(dailyUnse(0, 17));
        assertEquals(1, FortuneServer.requests.size());
        assertNotNull(result.getSerializableExtra("result"));
    }
}
