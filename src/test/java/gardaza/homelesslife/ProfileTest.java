/*
 * Checks the profile page, page 0 of MainTab, and the screens its rows start: food, treatment, the
 * bitcoin store and the tutorial. The food and treatment tests tap list rows, then read the hero's
 * money, hunger and health. The hint tour and the typing tutorial run on timers, so those tests
 * move time on with idleFor. They look for text with shows, which searches the view tree for a
 * shown TextView.
 */
package gardaza.homelesslife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;

/**
 * The profile page, eating, being treated and the tutorial.
 */
public class ProfileTest extends GameTestCase {

    @Test
    public void theProfileShowsTheHeroAndItsRowsOpenTheirScreens() {
        startGame();
        View profile = page(0);
        // Starting hero: 50 of 300 health, 100 of 1200 experience, a cardboard box as lodging and
        // no partner.
        assertEquals("50/300", ((TextView) profile.findViewById(R.id.healthInfo)).getText().toString());
        assertEquals(300, ((ProgressBar) profile.findViewById(R.id.hungerProgress)).getMax());
        assertEquals("100/1200", ((TextView) profile.findViewById(R.id.expText)).getText().toString());
        assertEquals(string(R.string.Cardboard_Box), ((TextView) profile.findViewById(R.id.findLadging)).getText().toString());
        assertEquals(string(R.string.unKnown), ((TextView) profile.findViewById(R.id.partTx)).getText().toString());

        int[] rows = {R.id.hungerLayout, R.id.HealthLayout, R.id.lninner, R.id.question};
        // Paired by index with rows: each click must start the screen at the same index.
        Class<?>[] screens = {HungerActivity.class, moodActivity.class, inAppPurschac.class, tutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            profile.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theFirstRunTourShowsOneHintAfterAnother() {
        startGame();
        ViewGroup root = (ViewGroup) tab.getWindow().getDecorView();
        assertTrue(shows(root, string(R.string.hinttip12)));
        // The hint is the last child of the decor view; clicking it brings the next hint once the
        // delay has passed.
        root.getChildAt(root.getChildCount() - 1).performClick();
        idleFor(1000);
        assertFalse(shows(root, string(R.string.hinttip12)));
        assertTrue(shows(root, string(R.string.hinttip22)));
        root.getChildAt(root.getChildCount() - 1).performClick();
        // Tearing the activity down after the second hint is dismissed must keep the third from
        // appearing.
        game.pause().stop().destroy();
        idleFor(1000);
        assertFalse(shows(root, string(R.string.hinttip32)));
    }

    @Test
    public void eatingPaysFeedsAndCostsHealth() {
        startGame();
        MainTab.hero.money = 100;
        page(0).findViewById(R.id.hungerLayout).performClick();
        HungerActivity food = next(tab, HungerActivity.class);
        tapRow((ListView) food.findViewById(R.id.MoodList), R.id.textView1, string(R.string.Eathotdog));
        // A hotdog costs 5, raises hunger to 75 and takes 4 health from the starting 50.
        assertEquals(95, MainTab.hero.money, 0);
        assertEquals(75, MainTab.hero.hunger);
        assertEquals(46, MainTab.hero.health);

        tapRow((ListView) food.findViewById(R.id.MoodList), R.id.textView1, string(R.string.Eat_from_private_chef));
        // The private chef costs more than the 95 left, so it only toasts nomoney and cash is
        // unchanged.
        assertEquals(string(R.string.nomoney), lastToast());
        assertEquals(95, MainTab.hero.money, 0);
    }

    @Test
    public void aTreatmentPaysHealsAndCostsHunger() {
        startGame();
        MainTab.hero.money = 100;
        page(0).findViewById(R.id.HealthLayout).performClick();
        moodActivity health = next(tab, moodActivity.class);
        tapRow((ListView) health.findViewById(R.id.MoodList), R.id.textView1, string(R.string.Clinic));
        // The clinic costs 15, lifts health from 50 to 80 and takes 5 hunger.
        assertEquals(85, MainTab.hero.money, 0);
        assertEquals(80, MainTab.hero.health);
        assertEquals(45, MainTab.hero.hunger);
    }

    @Test
    public void theTutorialLeafsThroughThreePagesAndTypesItsText() {
        startGame();
        page(0).findViewById(R.id.question).performClick();
        tutActivity tutorial = next(tab, tutActivity.class);
        TextView typing = (TextView) tutorial.findViewById(R.id.superTextView);
        String whole = string(R.string.tut1);
        // Right after opening, only part of the text has been typed.
        assertTrue(typing.getText().length() < whole.length());
        typeOut(whole);
        assertEquals(whole, typing.getText().toString());

        // Moving to index 2 starts tut2 typing in superTextView2; tut3 is then checked as shown
        // somewhere in the pager.
        tutorial.viewPager.setCurrentItem(2);
        typeOut(string(R.string.tut2));
        assertEquals(string(R.string.tut2), text(tutorial, R.id.superTextView2));
        assertTrue(shows((ViewGroup) tutorial.viewPager, string(R.string.tut3)));
    }

    /**
     * Lets the typewriter type the whole text: one character every 45 ms.
     */
    static void typeOut(String text) {
        // Runs length + 1 steps, one more than there are characters, so the last one is typed
        // before the check.
        for (int i = 0; i <= text.length(); i++) {
            idleFor(45);
        }
    }

    /**
     * Depth-first: true when any shown TextView below group has exactly this text. Hidden views
     * never count.
     */
    static boolean shows(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && child.isShown() && ((TextView) child).getText().toString().equals(text)
                    || child instanceof ViewGroup && shows((ViewGroup) child, text)) {
                return true;
            }
        }
        return false;
    }
}
