/*
 * A Robolectric test that goes from a three-card tarot result to StoryActivity. It presses the
 * story button, takes the intent the result screen started, and builds StoryActivity from it. The
 * story screen's image, title, story, keyword and definition are compared with StorytellingDataRaw
 * entries for the first picked card. Finally the test checks that close finishes the screen.
 */
package com.welvevio.sh.unsecalendar.a06_story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevio.sh.unsecalendar.R;
import com.welvevio.sh.unsecalendar.a03_cardselect.CardSelectActivityTest;
import com.welvevio.sh.unsecalendar.a05_result.TarotResultActivity;
import com.welvevio.sh.unsecalendar.a05_result.TarotResultActivityTest;
import com.welvevio.sh.unsecalendar.a06_story.storytellingdata.StorytellingDataRaw;

import fortuneserver.FortuneServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoryActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        FortuneServer.ensureStarted();
    }

    @Test
    public void storyButtonShowsTheFirstPickedCardsStory() throws Exception {
        // An A200 reading picks three cards, but only the first is expected to be passed on to the
        // story.
        Intent result = TarotResultActivityTest.reading("A200", 0);
        int first = Integer.parseInt(result.getStringArrayExtra("selectedCardNum")[0]);
        TarotResultActivity screen = Robolectric.buildActivity(TarotResultActivity.class, result).setup().get();
        screen.findViewById(R.id.btn_story).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // The card number travels as a string extra, not an int.
        assertEquals(String.valueOf(first), intent.getStringExtra("storytellingCard"));

        StoryActivity story = Robolectric.buildActivity(StoryActivity.class, intent).setup().get();
        // A fresh StorytellingDataRaw provides the expected texts, with every array indexed by
        // card number.
        StorytellingDataRaw raw = new StorytellingDataRaw();
        assertEquals(CardSelectActivityTest.FACES[first],
                shadowOf(((ImageView) story.findViewById(R.id.selectcardimg)).getDrawable()).getCreatedFromResId());
        // The title is the card's name followed by a fixed suffix.
        assertEquals(raw.cardName[first] + " 카드의 스토리텔링", ((TextView) story.findViewById(R.id.storytitle)).getText().toString());
        assertEquals(raw.cardStorytelling[first], ((TextView) story.findViewById(R.id.story)).getText().toString());
        assertEquals(raw.cardKeyword[first], ((TextView) story.findViewById(R.id.keyword)).getText().toString());
        assertEquals(raw.cardDefine[first], ((TextView) story.findViewById(R.id.define)).getText().toString());
        story.findViewById(R.id.btn_close).performClick();
        assertTrue(story.isFinishing());
    }
}
