/*
 * Robolectric tests that run a tarot reading from card selection to the result screen. reading()
 * opens CardSelectActivity, picks one or three cards and passes the pick through
 * LoadingActivityTest.load, which returns the intent the loading screen would start. The tests
 * then check the request body that FortuneServer recorded and build TarotResultActivity from that
 * intent to inspect card faces, texts, section visibility, sharing and closing. FortuneServer is
 * started once per class. Its requests list is shared by every reading, so tests that index into
 * it clear it first.
 */
package com.welvevio.sh.unsecalendar.a05_result;

import static com.welvevio.sh.unsecalendar.a03_cardselect.CardSelectActivityTest.FACES;
import static com.welvevio.sh.unsecalendar.a03_cardselect.CardSelectActivityTest.pick;
import static com.welvevio.sh.unsecalendar.a03_cardselect.CardSelectActivityTest.tarot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a03_cardselect.CardSelectActivity;
import com.welvevio.sh.unsecalendar.a04_loading.LoadingActivityTest;
import com.welvevio.sh.unsecalendar.util.retrofit.result.tarot.TarotJson;

import fortuneserver.FortuneServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TarotResultActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        FortuneServer.ensureStarted();
    }

    /** Picks the cards for a btype and position, loads the reading through the ad, and returns the result intent. */
    public static Intent reading(String btype, int position) throws Exception {
        // setup() drives the card screen through create, start and resume, so pick() can act on a
        // fully built layout; tarot() builds the starting intent from the btype and the position.
        CardSelectActivity cards = Robolectric.buildActivity(CardSelectActivity.class, tarot(btype, position)).setup().get();
        // A200 and A205 are three-card spreads and every other btype takes one card. For example,
        // reading("A205", 0) picks 3 cards and reading("A213", 0) picks 1.
        int count = btype.equals("A200") || btype.equals("A205") ? 3 : 1;
        return LoadingActivityTest.load(pick(cards, count));
    }

    private static int face(Activity screen, int id) {
        ImageView card = screen.findViewById(id);
        // An empty slot yields 0 instead of failing on a null drawable. Otherwise the value is the
        // resource id the drawable was built from, which can be compared with entries of FACES.
        return card.getDrawable() == null ? 0 : shadowOf(card.getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void oneCardReadingShowsTheCardAndItsTextAfterTheAd() throws Exception {
        // Clearing here makes index 0 this test's own request and not one left over from an
        // earlier test.
        FortuneServer.requests.clear();
        Intent result = reading("A213", 0);
        String[] picked = result.getStringArrayExtra("selectedCardNum");
        // A one-card request is the btype and the single picked number joined as form fields, with
        // no position suffix for A213.
        assertEquals("bType=A213&selectedNum=" + picked[0], FortuneServer.requests.get(0));
        assertEquals(TarotResultActivity.class.getName(), result.getComponent().getClassName());

        TarotResultActivity screen = Robolectric.buildActivity(TarotResultActivity.class, result).setup().get();
        assertEquals("타로", text(screen, R.id.tv_title));
        assertEquals("설명", text(screen, R.id.tv_description));
        // A single card is expected in the middle slot card2, while card1 stays without a
        // drawable.
        assertEquals(FACES[Integer.parseInt(picked[0])], face(screen, R.id.card2));
        assertEquals(0, face(screen, R.id.card1));
        String cons1 = ((TarotJson) result.getSerializableExtra("result")).getTarotresult().getCons1();
        // The first text section must name the picked card, looked up by its number in
        // CardSelectActivity's cardname array.
        assertTrue(cons1.contains(new CardSelectActivity().cardname[Integer.parseInt(picked[0])]));
        assertEquals(cons1, text(screen, R.id.tv_content1));
        // Both the second section and its title are hidden for a one-card reading.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_content2).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_title1).getVisibility());

        screen.findViewById(R.id.share).performClick();
        // The share button is expected to start a chooser whose wrapped intent carries the store
        // link as its text.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.welvevio.sh.unsecalendar",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        screen.findViewById(R.id.btn_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void requestJoinsThreeCardsAndNumbersYearlyAndMonthlyTarotByPosition() throws Exception {
        FortuneServer.requests.clear();
        String[] three = reading("A200", 0).getStringArrayExtra("selectedCardNum");
        String[] yearly = reading("A212", 0).getStringArrayExtra("selectedCardNum");
        String[] lastYearly = reading("A212", 4).getStringArrayExtra("selectedCardNum");
        String[] monthly = reading("A214", 2).getStringArrayExtra("selectedCardNum");

        // Three picked numbers are joined with "!" in the order they were picked.
        assertEquals("bType=A200&selectedNum=" + three[0] + "!" + three[1] + "!" + three[2], FortuneServer.requests.get(0));
        // Yearly and monthly btypes get a two-digit suffix equal to position plus one: A212 at 0
        // becomes A21201, A212 at 4 becomes A21205, and A214 at 2 becomes A21403.
        assertEquals("bType=A21201&selectedNum=" + yearly[0], FortuneServer.requests.get(1));
        assertEquals("bType=A21205&selectedNum=" + lastYearly[0], FortuneServer.requests.get(2));
        assertEquals("bType=A21403&selectedNum=" + monthly[0], FortuneServer.requests.get(3));
    }

    @Test
    public void threeCardsInTheirOrderAndTwoSectionsOnlyAtPositionZeroOfYearlyAndMonthly() throws Exception {
        Intent three = reading("A205", 0);
        String[] picked = three.getStringArrayExtra("selectedCardNum");
        Activity cards = Robolectric.buildActivity(TarotResultActivity.class, three).setup().get();
        // The display order differs from the pick order: the second pick goes to card1 on the
        // left, the first to card2 in the middle and the third to card3.
        assertEquals(FACES[Integer.parseInt(picked[1])], face(cards, R.id.card1));
        assertEquals(FACES[Integer.parseInt(picked[0])], face(cards, R.id.card2));
        assertEquals(FACES[Integer.parseInt(picked[2])], face(cards, R.id.card3));

        // At position 0, the monthly reading shows the second section and its title, filled from
        // cons2.
        Intent first = reading("A214", 0);
        Activity two = Robolectric.buildActivity(TarotResultActivity.class, first).setup().get();
        assertEquals(View.VISIBLE, two.findViewById(R.id.ll_content2).getVisibility());
        assertEquals(View.VISIBLE, two.findViewById(R.id.tv_title1).getVisibility());
        assertEquals(((TarotJson) first.getSerializableExtra("result")).getTarotresult().getCons2(), text(two, R.id.tv_content2));

        // A yearly reading at position 1 hides the second section and leaves its text empty, so
        // the two-section layout belongs only to position 0.
        Activity one = Robolectric.buildActivity(TarotResultActivity.class, reading("A212", 1)).setup().get();
        assertEquals(View.GONE, one.findViewById(R.id.ll_content2).getVisibility());
        assertEquals(View.GONE, one.findViewById(R.id.tv_title1).getVisibility());
        assertEquals("", text(one, R.id.tv_content2));
    }
}
