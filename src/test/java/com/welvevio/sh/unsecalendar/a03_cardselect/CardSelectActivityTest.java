/*
 * Robolectric tests of the tarot card-picking screen, plus helpers that other tests reuse. tarot
 * builds a start intent for a btype. order reads the activity's private list field by reflection
 * to learn which card id lies under each slot. pick taps slots and then advances the main looper
 * 1.5 s, after which the screen is expected to hand over to LoadingActivity. The tests check that
 * the card count follows the btype, that shuffling works only before the first pick, and that the
 * picked ids arrive in slot order.
 */
package com.welvevio.sh.unsecalendar.a03_cardselect;

import static com.welvevio.sh.unsecalendar.Helpers.saveProfile;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a02_subject.SubjectActivity;
import com.welvevio.sh.unsecalendar.a02_subject.SubjectActivityTest;
import com.welvevio.sh.unsecalendar.a04_loading.LoadingActivity;
import com.welvevio.sh.unsecalendar.a04_loading.LoadingActivityTest;
import com.welvevio.sh.unsecalendar.util.data.SelectedSubject;

import fortuneserver.FortuneServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardSelectActivityTest {
    /**
     * FACES[n] is the face drawable for card id n. Ids from the activity's list are parsed as
     * integers and used as the index here and into cardname.
     */
    public static final int[] FACES = {R.drawable.card_00, R.drawable.card_01, R.drawable.card_02, R.drawable.card_03,
            R.drawable.card_04, R.drawable.card_05, R.drawable.card_06, R.drawable.card_07, R.drawable.card_08,
            R.drawable.card_09, R.drawable.card_10, R.drawable.card_11, R.drawable.card_12, R.drawable.card_13,
            R.drawable.card_14, R.drawable.card_15, R.drawable.card_16, R.drawable.card_17, R.drawable.card_18,
            R.drawable.card_19, R.drawable.card_20, R.drawable.card_21};
    /**
     * The first four slots in tap order; SLOTS[3] also serves as the probe for whether slots are
     * still enabled.
     */
    private static final int[] SLOTS = {R.id.tarotcard1, R.id.tarotcard2, R.id.tarotcard3, R.id.tarotcard4};

    @BeforeClass
    public static void startServer() throws Exception {
        FortuneServer.ensureStarted();
    }

    /**
     * The subject name follows the btype: A212 gives YearlyTarot, A214 MonthlyTarot, and anything
     * else DailyTarot. Title, description and result image are fixed.
     */
    public static Intent tarot(String btype, int position) {
        SelectedSubject subject = new SelectedSubject();
        subject.setSubjectName(btype.equals("A212") ? "YearlyTarot" : btype.equals("A214") ? "MonthlyTarot" : "DailyTarot");
        subject.setBtype(btype);
        subject.setTitle("타로");
        subject.setDescription("설명");
        subject.setResultImg(R.drawable.res_img_a_213_00);
        return new Intent().putExtra("selectedSubject", subject).putExtra("position", position);
    }

    @SuppressWarnings("unchecked")
    private static List<String> order(CardSelectActivity cards) throws Exception {
        // Reflection ties this helper to the private field name "list". Copying into a new
        // ArrayList freezes the order, so a later shuffle cannot change a list already captured
        // for comparison.
        Field list = CardSelectActivity.class.getDeclaredField("list");
        list.setAccessible(true);
        return new ArrayList<>((List<String>) list.get(cards));
    }

    /** Picks the first `count` slots, as taps, and returns the intent started 1.5 s after the last. */
    public static Intent pick(CardSelectActivity cards, int count) {
        // Slots are tapped in array order, and a count of 0 taps nothing. More than four would
        // overrun SLOTS.
        for (int i = 0; i < count; i++) cards.findViewById(SLOTS[i]).performClick();
        // idleFor runs every main-looper task due within 1500 ms, the delay the tests expect
        // before the next screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return shadowOf(cards).getNextStartedActivity();
    }

    @Test
    public void tarotTitleOpensTheCardsAndThePickGoesToLoading() throws Exception {
        saveProfile("홍길동", "M", 1990, 3, 5, 0, 0);
        SubjectActivity subject = SubjectActivityTest.openFirstDay();
        // Section 1, item 0 on the day screen is expected to be the first Daily 타로 subject, which
        // opens card selection rather than loading.
        Intent intent = LoadingActivityTest.tapSubject(subject, 1, 0);
        assertEquals(CardSelectActivity.class.getName(), intent.getComponent().getClassName());
        CardSelectActivity cards = Robolectric.buildActivity(CardSelectActivity.class, intent).setup().get();
        assertEquals("오늘의 타로", ((TextView) cards.findViewById(R.id.tv_title)).getText().toString());
        // Daily tarot asks for one card.
        assertEquals("1장", ((TextView) cards.findViewById(R.id.tv_cardCount)).getText().toString());
        assertEquals(R.drawable.res_img_a_213_00,
                shadowOf(((android.widget.ImageView) cards.findViewById(R.id.subjectImg)).getDrawable()).getCreatedFromResId());
        // The second slot shows the card at list index 1.
        String card = order(cards).get(1);

        cards.findViewById(R.id.tarotcard2).performClick();
        assertEquals(cards.cardname[Integer.parseInt(card)] + " 카드", ShadowToast.getTextOfLatestToast());
        // At 1400 ms the face is turned and the deck disabled, but nothing has started yet. The
        // extra 100 ms reaches the 1500 ms hand-over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        ImageButton picked = cards.findViewById(R.id.tarotcard2);
        assertEquals(FACES[Integer.parseInt(card)], shadowOf(picked.getDrawable()).getCreatedFromResId());
        assertFalse(((ImageButton) cards.findViewById(R.id.tarotcard22)).isEnabled());
        assertNull(shadowOf(cards).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Intent loading = shadowOf(cards).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), loading.getComponent().getClassName());
        // Position and btype pass through from the subject screen, and selectedCardNum holds the
        // one picked id.
        assertEquals(0, loading.getIntExtra("position", -1));
        assertEquals("A213", ((SelectedSubject) loading.getSerializableExtra("selectedSubject")).getBtype());
        assertArrayEquals(new String[]{card}, loading.getStringArrayExtra("selectedCardNum"));
        assertTrue(cards.isFinishing());
    }

    @Test
    public void threeCardsForA200AndA205OneOtherwise() throws Exception {
        // A200 and A205 should ask for three cards and A212 for one.
        for (String btype : new String[]{"A200", "A205", "A212"}) {
            CardSelectActivity cards = Robolectric.buildActivity(CardSelectActivity.class, tarot(btype, 0)).setup().get();
            int count = btype.equals("A212") ? 1 : 3;
            assertEquals(count + "장", ((TextView) cards.findViewById(R.id.tv_cardCount)).getText().toString());
            List<String> order = order(cards);
            // One pick short of the count must start nothing and leave the slots enabled; for A212
            // that means no taps at all.
            assertNull("nothing starts before the last pick", pick(cards, count - 1));
            assertTrue(((ImageButton) cards.findViewById(SLOTS[3])).isEnabled());
            // The final pick disables the remaining slots at once. After 1500 ms the intent must
            // list the ids under the tapped slots, in tap order.
            cards.findViewById(SLOTS[count - 1]).performClick();
            assertFalse(((ImageButton) cards.findViewById(SLOTS[3])).isEnabled());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            assertArrayEquals(order.subList(0, count).toArray(new String[0]),
                    shadowOf(cards).getNextStartedActivity().getStringArrayExtra("selectedCardNum"));
        }
    }

    @Test
    public void shuffleReordersBeforeTheFirstPickAndIsRefusedAfter() throws Exception {
        // Before any pick, shuffle must reorder the captured list.
        CardSelectActivity cards = Robolectric.buildActivity(CardSelectActivity.class, tarot("A200", 0)).setup().get();
        List<String> before = order(cards);
        cards.findViewById(R.id.shuffle).performClick();
        List<String> shuffled = order(cards);
        assertNotEquals(before, shuffled);

        // After one pick, shuffle is refused with a toast and the order stays as it was.
        cards.findViewById(R.id.tarotcard1).performClick();
        cards.findViewById(R.id.shuffle).performClick();
        assertEquals("카드 섞기는 카드 선택전에 가능해요.", ShadowToast.getTextOfLatestToast());
        assertEquals(shuffled, order(cards));
    }
}
