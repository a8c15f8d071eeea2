/*
 * Works placesActivity. Each of its pages has a collect button that first buys the place and later
 * collects its income, and a level-up button that asks for confirmation in a dialog. The tests set
 * cash and level on the static hero and read places[] afterwards. The first test's steps follow
 * the buying rules: the cash check comes before the level check.
 */
package gardaza.homelesslife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

/**
 * Buying a place, collecting its income and levelling it up.
 */
public class PlacesTest extends GameTestCase {

    @Test
    public void aPlaceIsBoughtOnlyWithTheMoneyAndLevelThenCollectedAndLevelledUp() {
        startGame();
        placesActivity places = open(placesActivity.class);
        View cafe = places.fragOne.getView();
        Button button = (Button) cafe.findViewById(R.id.collectMoney);
        button.performClick();
        // With only the starting 1 of cash, the first refusal is for money.
        assertEquals(string(R.string.nomoney), lastToast());
        MainTab.hero.money = 60000;
        button.performClick();
        // 60000 is enough money, but level 1 is too low, so nothing is bought.
        assertTrue(lastToast().startsWith(string(R.string.lowLevel)));
        assertFalse(MainTab.hero.places[0].owned);

        MainTab.hero.level = 8;
        button.performClick();
        assertTrue(MainTab.hero.places[0].owned);
        // At level 8 the place costs 50000 of the 60000, and the button turns into collect.
        assertEquals(10000, MainTab.hero.money, 0);
        assertEquals(string(R.string.collect), button.getText().toString());

        button.performClick();
        // The first collect adds 500 (10000 to 10500) and leaves collected at 0.
        assertEquals(10500, MainTab.hero.money, 0);
        assertEquals(0, MainTab.hero.places[0].collected);

        MainTab.hero.money = 30000;
        cafe.findViewById(R.id.plcLevelUp).performClick();
        Dialog levelUp = ShadowDialog.getLatestDialog();
        // Confirming the level-up takes 20000 of the 30000 and raises the level to 2.
        levelUp.findViewById(R.id.btn_yes).performClick();
        assertEquals(2, MainTab.hero.places[0].level);
        assertEquals(10000, MainTab.hero.money, 0);
    }

    @Test
    public void aRecreatedPlacesScreenKeepsItsPagesAndHeader() {
        startGame();
        ActivityController<placesActivity> places = Robolectric.buildActivity(placesActivity.class).setup();
        places.recreate();
        idleFor(10);
        places.get().findViewById(R.id.placemenu_adCompany).performClick();
        idleFor(10);
        // After recreate the menu item still moves the pager, to page 3, and the header shows the
        // starting cash.
        assertEquals(3, places.get().viewPager.getCurrentItem());
        assertEquals("1.0$", text(places.get(), R.id.mainCash));
    }

    @Test
    public void aPlacesLevelCountsOnceInItsCapacity() {
        startGame();
        MainTab.hero.places[0].owned = true;
        MainTab.hero.places[0].level = 2;
        // Both resumes must give capacity 20000 at level 2, so a later resume does not apply the
        // level again.
        for (int visit = 0; visit < 2; visit++) {
            JobsFragment.lastTime = new Date(System.currentTimeMillis() - 60000);
            game.pause().resume();
            assertEquals(20000, MainTab.hero.places[0].capacity);
        }
    }

    @Test
    public void collectingTheLastPlaceLeavesTheFirstPlacesIncome() {
        startGame();
        MainTab.hero.places[0].owned = true;
        MainTab.hero.places[0].collected = 300;
        MainTab.hero.places[3].owned = true;
        MainTab.hero.places[3].collected = 7000;
        placesActivity places = open(placesActivity.class);
        places.findViewById(R.id.placemenu_adCompany).performClick();
        idleFor(10);
        // Only places[3]'s 7000 goes into cash (1 + 7000 = 7001); places[0]'s 300 stays where it
        // was.
        places.fragFour.getView().findViewById(R.id.collectMoney).performClick();
        assertEquals(7001, MainTab.hero.money, 0);
        assertEquals(0, MainTab.hero.places[3].collected);
        assertEquals(300, MainTab.hero.places[0].collected);
    }
}
