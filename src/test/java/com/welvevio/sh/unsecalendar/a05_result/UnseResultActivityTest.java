/*
 * Robolectric tests for UnseResultActivity. A profile is saved before each test. reading() sends a
 * SelectedSubject and a fixed date through the loading screen, and show() opens the result screen
 * at a chosen resultNum, which selects the part of the parsed result to display. show() also
 * forces a layout pass on the list, so its rows exist as child views. assertShown checks the exact
 * set of visible sections out of seven. Each test takes one btype and walks through the positions
 * that switch between graph, lotto, table, grid and plain-text layouts.
 */
package com.welvevio.sh.unsecalendar.a05_result;

import static com.welvevio.sh.unsecalendar.Helpers.saveProfile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a04_loading.LoadingActivityTest;
import com.welvevio.sh.unsecalendar.util.data.SelectedSubject;
import com.welvevio.sh.unsecalendar.util.retrofit.result.unse.UnseJson;
import com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a027.A027unseresult;
import com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a101.A101unseresult;
import com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a104.A104month;
import com.welvevio.sh.unsecalendar.util.retrofit.result.unse.a104.A104unseresult;
import com.welvevio.sh.unsecalendar.util.retrofit.result.unse.b030.B030unseresult;
import com.welvevio.sh.unsecalendar.util.retrofit.result.unse.b033.B033unseresult;

import fortuneserver.FortuneServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnseResultActivityTest {
    /**
     * BALLS is indexed by number / 10, so 1–9 use ball_01, 10–19 use ball_02 and 40–49 use
     * ball_05. For example, 23 gives index 2, which is lotto_ball_03.
     */
    private static final int[] BALLS = {R.drawable.lotto_ball_01, R.drawable.lotto_ball_02, R.drawable.lotto_ball_03,
            R.drawable.lotto_ball_04, R.drawable.lotto_ball_05};
    /**
     * These are the ten lotto views in the same order as the entries of getLottonum().
     */
    private static final int[] LOTTO = {R.id.lotto1, R.id.lotto2, R.id.lotto3, R.id.lotto4, R.id.lotto5, R.id.lotto6,
            R.id.lotto7, R.id.lotto8, R.id.lotto9, R.id.lotto10};

    @BeforeClass
    public static void startServer() throws Exception {
        FortuneServer.ensureStarted();
    }

    @Before
    public void profile() {
        // Runs before every test, so each screen reads the same saved profile. The header name and
        // date assertions, and the substitution done in filled(), depend on these values.
        saveProfile("홍길동", "M", 1990, 3, 5, 1, 0);
    }

    /** The result screen's intent for a btype, through the loading screen and the ad as the app runs it. */
    private static Intent reading(String subjectName, String btype) throws Exception {
        SelectedSubject subject = new SelectedSubject();
        subject.setSubjectName(subjectName);
        subject.setBtype(btype);
        // The title and description set here are what the header assertions expect to see.
        subject.setTitle("제목");
        subject.setDescription("설명");
        subject.setResultImg(R.drawable.res_img_a_027_00);
        // The loading screen receives the subject and the selected date, performs the request, and
        // returns the result screen's intent with the parsed result attached.
        return LoadingActivityTest.load(new Intent().putExtra("selectedSubject", subject)
                .putExtra("selectYear", 2026).putExtra("selectMonth", 12).putExtra("selectDay", 17));
    }

    private static UnseJson result(Intent reading) {
        // The result is placed under the "result" extra by the loading flow and is read back here
        // to find the expected values.
        return (UnseJson) reading.getSerializableExtra("result");
    }

    private static Activity show(Intent reading, int resultNum) {
        // Copying the intent lets one reading be shown at several positions without changing the
        // original.
        Activity screen = Robolectric.buildActivity(UnseResultActivity.class,
                new Intent(reading).putExtra("resultNum", resultNum)).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv);
        // A RecyclerView creates child views only during a layout pass, and only for rows that fit
        // the given height. The large height keeps rows such as index 11 attached so getChildAt
        // can reach them.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 8000);
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(Activity screen, int i) {
        // Child i matches adapter position i only because the list is never scrolled.
        return ((RecyclerView) screen.findViewById(R.id.rv)).getChildAt(i);
    }

    private static int rows(Activity screen) {
        // The count comes from the adapter, so it does not depend on how many rows were laid out.
        return ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter().getItemCount();
    }

    private static void assertShown(Activity screen, int... ids) {
        // Each of the seven sections must be VISIBLE when it is listed and GONE otherwise. The
        // failure message names the section by its resource entry name.
        int[] all = {R.id.ll_graph1, R.id.ll_graph2, R.id.ll_lotto, R.id.rl_image, R.id.tv_starName, R.id.tv_content, R.id.rv};
        for (int id : all) {
            boolean shown = false;
            for (int want : ids) shown |= want == id;
            assertEquals(screen.getResources().getResourceEntryName(id), shown ? View.VISIBLE : View.GONE,
                    screen.findViewById(id).getVisibility());
        }
    }

    private static int icon(Activity screen) {
        return shadowOf(((ImageView) screen.findViewById(R.id.result_icon)).getDrawable()).getCreatedFromResId();
    }

    private static String filled(String text) {
        // Applies the same placeholder expansion the screen is expected to perform: {usernm}
        // becomes the profile name and {br} becomes a line break.
        return text.replace("{usernm}", "홍길동").replace("{br}", "\n");
    }

    @Test
    public void dailyFortuneShowsHeaderAndGraphLottoTableOrTextByPosition() throws Exception {
        Intent reading = reading("DailyUnse", "A027");
        A027unseresult a027 = result(reading).getA027unseresult();

        // Position 0 shows the graph, using todayjisu both as the progress value and as the
        // percent text.
        Activity graph = show(reading, 0);
        assertEquals("제목", text(graph, R.id.tv_title));
        assertEquals("설명", text(graph, R.id.tv_description));
        assertEquals("홍길동", text(graph, R.id.tv_name));
        assertEquals("음력 1990년 3월 5일", text(graph, R.id.tv_date));
        assertShown(graph, R.id.ll_graph1, R.id.tv_content);
        assertEquals(Integer.parseInt(a027.getTodayjisu()), ((ProgressBar) graph.findViewById(R.id.ll_graph1_graph)).getProgress());
        assertEquals(a027.getTodayjisu(), text(graph, R.id.ll_graph1_percent));
        String content = text(graph, R.id.tv_content);
        assertEquals(filled(a027.getArraydata().get(0).getCons()), content);
        // Confirms that the substitution actually happened: the text starts with the name,
        // contains a line break, and has no placeholder left.
        assertTrue(content.startsWith("홍길동님의") && content.contains("\n") && !content.contains("{"));

        // Position 3 swaps the graph for the lotto row, with one numbered ball per entry.
        Activity lotto = show(reading, 3);
        assertShown(lotto, R.id.ll_lotto, R.id.tv_content);
        for (int i = 0; i < 10; i++) {
            TextView ball = lotto.findViewById(LOTTO[i]);
            int number = Integer.parseInt(a027.getLottonum().get(i));
            assertEquals(String.valueOf(number), ball.getText().toString());
            assertEquals(BALLS[number / 10], shadowOf(ball.getBackground()).getCreatedFromResId());
        }

        // Position 7 lists upgradetable as rows, each showing its subtitle and content.
        Activity table = show(reading, 7);
        assertShown(table, R.id.rv, R.id.tv_content);
        assertEquals(a027.getUpgradetable().size(), rows(table));
        assertEquals(a027.getUpgradetable().get(0).getSubtitle(), text(row(table, 0), R.id.tv_title));
        assertEquals(a027.getUpgradetable().get(0).getCons(), text(row(table, 0), R.id.tv_content));

        // Position 5 shows only text, taken from arraydata at the same index.
        Activity plain = show(reading, 5);
        assertShown(plain, R.id.tv_content);
        assertEquals(filled(a027.getArraydata().get(5).getCons()), text(plain, R.id.tv_content));
    }

    @Test
    public void zodiacFortunesShowAnimalIconIntroAndYearsWithSuffixForDailyOnly() throws Exception {
        Intent daily = reading("DailyUnse", "B030");
        B030unseresult b030 = result(daily).getB030unseresult();
        // At position 8, B030 shows the image header, the expanded intro and one row per year.
        Activity screen = show(daily, 8);
        assertShown(screen, R.id.rl_image, R.id.tv_content, R.id.rv);
        // Pins the server's ttii value so that the expected icon, icon_b_030_07, is fixed for this
        // profile.
        assertEquals("6", b030.getTtii());
        assertEquals(R.drawable.icon_b_030_07, icon(screen));
        assertEquals(filled(b030.getIntro()), text(screen, R.id.tv_content));
        assertEquals(b030.getUnse().size(), rows(screen));
        // Daily B030 rows append "년생" to the year, while weekly B031 rows show the year alone.
        assertEquals(b030.getUnse().get(0).getYear() + "년생", text(row(screen, 0), R.id.tv_title));
        assertEquals(b030.getUnse().get(0).getCons(), text(row(screen, 0), R.id.tv_content));

        Intent weekly = reading("WeeklyUnse", "B031");
        Activity week = show(weekly, 1);
        assertEquals(R.drawable.icon_b_030_07, icon(week));
        assertEquals(result(weekly).getB031unseresult().getUnse().get(0).getYear(), text(row(week, 0), R.id.tv_title));
    }

    @Test
    public void starSignFortunesShowSignIconAndScoreGridOrText() throws Exception {
        // Pairs of score and the badge colour expected for it. Only scores that match one of these
        // values get their colour checked.
        String[] colors = {"30", "#565656", "45", "#ed97a7", "55", "#d8b676", "65", "#95c974", "80", "#68cad3", "95", "#82afce"};
        Intent weekly = reading("WeeklyUnse", "B033");
        B033unseresult b033 = result(weekly).getB033unseresult();
        Activity screen = show(weekly, 0);
        // Weekly B033 at position 0 shows the sign name and icon expected for the saved profile,
        // with scores in a two-column grid.
        assertShown(screen, R.id.rl_image, R.id.tv_starName, R.id.tv_content, R.id.rv);
        assertEquals("물고기자리", text(screen, R.id.tv_starName));
        assertEquals(R.drawable.icon_b_033_02, icon(screen));
        assertEquals(2, ((GridLayoutManager) ((RecyclerView) screen.findViewById(R.id.rv)).getLayoutManager()).getSpanCount());
        for (int i = 0; i < rows(screen); i++) {
            String score = b033.getUnse().get(i).getCons();
            assertEquals(b033.getUnse().get(i).getSubtitle(), text(row(screen, i), R.id.tv_title));
            // Each score is shown with "점" after it.
            assertEquals(score + "점", text(row(screen, i), R.id.tv_score));
            GradientDrawable badge = (GradientDrawable) row(screen, i).findViewById(R.id.tv_score).getBackground();
            for (int c = 0; c < colors.length; c += 2) {
                // The badge background is a GradientDrawable, and its fill colour is compared with
                // the colour paired to the score.
                if (colors[c].equals(score)) assertEquals(Color.parseColor(colors[c + 1]), badge.getColor().getDefaultColor());
            }
        }

        Intent monthly = reading("MonthlyUnse", "B028");
        // Monthly B028 at position 7 keeps the sign header but shows text only, without the list.
        Activity month = show(monthly, 7);
        assertShown(month, R.id.rl_image, R.id.tv_starName, R.id.tv_content);
        assertEquals("물고기자리", text(month, R.id.tv_starName));
        assertEquals(R.drawable.icon_b_033_02, icon(month));
        assertEquals(filled(result(monthly).getB028unseresult().getCons()), text(month, R.id.tv_content));

        Intent a103 = reading("MonthlyUnse", "A103");
        // A103 at position 6 shows plain text from arraydata at index 6.
        Activity text = show(a103, 6);
        assertShown(text, R.id.tv_content);
        assertEquals(filled(result(a103).getA103unseresult().getArraydata().get(6).getCons()), text(text, R.id.tv_content));
    }

    @Test
    public void newYearFortuneShowsKeywordsMonthRowsOrText() throws Exception {
        Intent reading = reading("NewYear", "A101");
        A101unseresult a101 = result(reading).getA101unseresult();

        // Position 0 lists each keyword as a row title and nothing else.
        Activity keywords = show(reading, 0);
        assertShown(keywords, R.id.rv);
        assertEquals(a101.getKeyword().size(), rows(keywords));
        assertEquals(a101.getKeyword().get(0), text(row(keywords, 0), R.id.tv_title));

        // Each pair is a screen position and the monthunse index it shows: 3 shows 0, 7 shows 1
        // and 9 shows 2.
        int[][] months = {{3, 0}, {7, 1}, {9, 2}};
        for (int[] m : months) {
            Activity screen = show(reading, m[0]);
            assertShown(screen, R.id.rv);
            // Every month view has twelve rows titled "01월" to "12월". The first row's title is
            // white, and it carries the day score and content of the first entry.
            assertEquals(12, rows(screen));
            assertEquals("01월", text(row(screen, 0), R.id.tv_title));
            assertEquals("12월", text(row(screen, 11), R.id.tv_title));
            assertEquals(Color.WHITE, ((TextView) row(screen, 0).findViewById(R.id.tv_title)).getCurrentTextColor());
            assertEquals(a101.getMonthunse().get(m[1]).getCons().get(0).getDayscore(), text(row(screen, 0), R.id.tv_subTitle));
            assertEquals(a101.getMonthunse().get(m[1]).getCons().get(0).getCons(), text(row(screen, 0), R.id.tv_content));
        }

        // Position 10 falls back to plain text from arraydata at index 10.
        Activity plain = show(reading, 10);
        assertShown(plain, R.id.tv_content);
        assertEquals(filled(a101.getArraydata().get(10).getCons()), text(plain, R.id.tv_content));
    }

    @Test
    public void tojeongShowsIntroUseCarefulListsAndEachMonthWithBars() throws Exception {
        Intent reading = reading("ToJeong", "A104");
        A104unseresult a104 = result(reading).getA104unseresult();

        // The first intro entry fills tv_content and the remaining entries become rows. So the row
        // count is one less than the intro size, and row 0 shows intro entry 1.
        Activity intro = show(reading, 0);
        assertShown(intro, R.id.tv_content, R.id.rv);
        assertEquals(filled(a104.getIntro().get(0).getCons()), text(intro, R.id.tv_content));
        assertEquals(a104.getIntro().size() - 1, rows(intro));
        assertEquals(a104.getIntro().get(1).getSubtitle(), text(row(intro, 0), R.id.tv_title));

        Activity use = show(reading, 1);
        assertShown(use, R.id.rv);
        assertEquals(a104.getUnseUse().get(0).getCons(), text(row(use, 0), R.id.tv_content));

        // Position 2 lists each careful item as a row title.
        Activity careful = show(reading, 2);
        assertShown(careful, R.id.rv);
        assertEquals(a104.getUnseCareful().size(), rows(careful));
        assertEquals(a104.getUnseCareful().get(0), text(row(careful, 0), R.id.tv_title));

        // Position 14 shows month index 11, the last of the twelve.
        Activity month = show(reading, 14);
        A104month december = a104.getMonth().get(11);
        assertShown(month, R.id.tv_content, R.id.rv, R.id.ll_graph2);
        assertEquals(filled(december.getCons0()), text(month, R.id.tv_content));
        // The month screen has five rows, and the fifth shows subtitle5. cons6 supplies the
        // graph's percent text and cons7, parsed as an integer, its progress.
        assertEquals(5, rows(month));
        assertEquals(december.getSubtitle5(), text(row(month, 4), R.id.tv_title));
        assertEquals(december.getCons6(), text(month, R.id.ll_graph2_percent1));
        assertEquals(Integer.parseInt(december.getCons7()), ((ProgressBar) month.findViewById(R.id.ll_graph2_graph2)).getProgress());
    }

    @Test
    public void shareOpensAChooserWithTheStoreLinkAndCloseFinishes() throws Exception {
        Activity screen = show(reading("MonthlyUnse", "A103"), 0);
        // Share is expected to open a chooser whose inner intent carries the store link. Close
        // finishes the screen.
        screen.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.welvevio.sh.unsecalendar",
                share.getStringExtra(Intent.EXTRA_TEXT));
        screen.findViewById(R.id.btn_close).performClick();
        assertTrue(screen.isFinishing());
    }
}
