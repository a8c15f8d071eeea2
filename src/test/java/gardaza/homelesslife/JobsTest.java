/*
 * Drives the jobs page and the criminal jobs screen through the GameTestCase helpers, then checks
 * the shared static MainTab.hero, toasts and started screens. Each test calls startGame, sets hero
 * fields directly or taps list rows, and reads the results afterwards. Random events after a job
 * come from the jobs fragment's random field, so a test assigns it before calling work. The
 * assertions assume the hero that startGame leaves, for example 1.0$ of cash, and the later tests
 * call the hero's day, level and requirement methods directly.
 */
package gardaza.homelesslife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import java.util.Date;

/**
 * The jobs page, its random events and the criminal jobs, and the rules they rest on:
 * requirements, levels, days, rent and interest.
 */
public class JobsTest extends GameTestCase {

    /**
     * Taps the row whose textView1 shows this job's name, in the list on page 1, the jobs page.
     */
    private void work(String job) {
        tapRow((ListView) page(1).findViewById(R.id.JobsList), R.id.textView1, job);
    }

    @Test
    public void workingAJobPaysGivesExperienceAndCostsHungerAndHealth() {
        startGame();
        // With fixed(5) no random screen follows the job, as the last assertion checks, so only
        // begging's own pay and costs are measured.
        tab.fragmentJobs.random = fixed(5);
        work(string(R.string.Beg));
        // Begging pays 1 on top of the starting 1, adds 20 experience to the starting 100, takes 5
        // hunger and 5 health, and counts one day.
        assertEquals(2, MainTab.hero.money, 0);
        assertEquals(120, MainTab.hero.experience);
        assertEquals(45, MainTab.hero.hunger);
        assertEquals(45, MainTab.hero.health);
        assertEquals(1, MainTab.hero.day);
        assertEquals("2.0$", text(tab, R.id.mainCash));
        assertNull(shadowOf(tab).getNextStartedActivity());
    }

    @Test
    public void aJobWithMissingRequirementsPaysNothingAndSaysWhatIsMissing() {
        startGame();
        // Taxi driver needs four things the starting hero lacks; the toast lists each on its own
        // line after You_Need, and cash stays at 1.
        work(string(R.string.Taxi_driver));
        assertEquals(1, MainTab.hero.money, 0);
        assertEquals(string(R.string.You_Need) + "\n " + string(R.string.Rent_Basement) + "\n " + string(R.string.Shoes)
                + "\n " + string(R.string.Basic_mathematics) + "\n " + string(R.string.Study_at_school) + "\n", lastToast());
    }

    @Test
    public void anAcceptedPartnerOfferOwnsThePartnerAndLetsTheHouseBeBought() {
        startGame();
        MainTab.hero.money = 70000;
        // With fixed(0, 2) begging brings up the partner offer, whose text is prt1.
        tab.fragmentJobs.random = fixed(0, 2);
        work(string(R.string.Beg));
        randomScreen offer = next(tab, randomScreen.class);
        assertEquals(string(R.string.prt1), text(offer, R.id.lin1));
        click(offer, R.id.yes);
        assertTrue(MainTab.hero.partners[0].isOwn);
        // 70000, plus 1 from begging, minus the partner's price of 25000 gives 45001.
        assertEquals(45001, MainTab.hero.money, 0);
        // With the partner already owned, the same random values start no screen.
        tab.fragmentJobs.random = fixed(0, 2);
        work(string(R.string.Beg));
        assertNull(shadowOf(tab).getNextStartedActivity());

        // With that partner owned the house row buys lodgings[3]; ShopTest shows the same row
        // refused without one.
        LadgingActivity lodging = open(LadgingActivity.class);
        tapRow((ListView) lodging.findViewById(R.id.ladgingList), R.id.textView, string(R.string.Buy_House));
        assertTrue(MainTab.hero.lodgings[3].hasBought);
    }

    @Test
    public void minutesAwayFillAnOwnedPlaceThatItsButtonCollects() {
        startGame();
        MainTab.hero.places[0].owned = true;
        // The last visit is set to 10 minutes and 1 second ago. Pausing and resuming fills only
        // owned places for that time away, so places[0] gets 330 and the unowned places[1] stays
        // at 0.
        JobsFragment.lastTime = new Date(System.currentTimeMillis() - 10 * 60000 - 1000);
        game.pause().resume();
        assertEquals(330, MainTab.hero.places[0].collected);
        assertEquals(0, MainTab.hero.places[1].collected);

        // placesImg opens placesActivity; its first page's button moves the 330 into cash (1 + 330
        // = 331) and empties collected.
        page(1).findViewById(R.id.placesImg).performClick();
        placesActivity places = next(tab, placesActivity.class);
        places.fragOne.getView().findViewById(R.id.collectMoney).performClick();
        assertEquals(331, MainTab.hero.money, 0);
        assertEquals(0, MainTab.hero.places[0].collected);
    }

    @Test
    public void aCriminalJobPaysWhenNotCaught() {
        startGame();
        // Gives the hero what Steal bicycle asks for, as in the caught test, so the tap runs the
        // job.
        MainTab.hero.transports[1].changeHasBought(true);
        MainTab.hero.weapons[0].changeHasBought(true);
        MainTab.hero.skills[8].learned = true;
        Jobs bicycle = MainTab.hero.findJobByName(string(R.string.Steal_bicycle));
        bicycle.risk = 1;
        page(1).findViewById(R.id.crimeTx).performClick();
        CjobActivity crime = next(tab, CjobActivity.class);
        // risk 1 is caught one time in a hundred, and a catch takes the weapon: three tries with it
        // are enough
        for (int i = 0; i < 3 && MainTab.hero.money < 2; i++) {
            MainTab.hero.money = 1;
            MainTab.hero.weapons[0].changeHasBought(true);
            tapRow((ListView) crime.findViewById(R.id.JobsList), R.id.textView1, bicycle.name);
        }
        // The theft pays 30 on top of the 1 the loop resets, and the crime screen's own cash label
        // shows the new total.
        assertEquals(31, MainTab.hero.money, 0);
        assertTrue(MainTab.hero.weapons[0].hasBought);
        assertEquals("31.0$", text(crime, R.id.cashh));
    }

    @Test
    public void aCaughtCriminalLosesWeaponsAndCashAndIsArrested() {
        startGame();
        MainTab.hero.money = 500;
        MainTab.hero.transports[1].changeHasBought(true);
        MainTab.hero.weapons[0].changeHasBought(true);
        MainTab.hero.skills[8].learned = true;
        Jobs bicycle = MainTab.hero.findJobByName(string(R.string.Steal_bicycle));
        // A risk of 100 makes the catch certain, so a single tap is enough.
        bicycle.risk = 100;
        CjobActivity crime = open(CjobActivity.class);
        tapRow((ListView) crime.findViewById(R.id.JobsList), R.id.textView1, bicycle.name);
        // The catch takes all 500 of cash and the weapon, then starts the arrest screen, which
        // names the job in lin2 and shows a back button that finishes it.
        assertEquals(0, MainTab.hero.money, 0);
        assertFalse(MainTab.hero.weapons[0].hasBought);
        randomScreen arrest = next(crime, randomScreen.class);
        assertEquals(bicycle.name, text(arrest, R.id.lin2));
        assertEquals(View.VISIBLE, arrest.findViewById(R.id.backBt).getVisibility());
        click(arrest, R.id.backBt);
        assertTrue(arrest.isFinishing());
    }

    @Test
    public void requirementsAreReadRowByCategoryAndLevel() {
        startGame();
        // Bank clerk asks for lodgings[2], transports[1], transports[3], skills[3] and skills[11];
        // with all but the last, only Driving license is listed.
        Jobs clerk = MainTab.hero.findJobByName(string(R.string.Bank_clerk));
        MainTab.hero.lodgings[2].changeHasBought(true);
        MainTab.hero.transports[1].changeHasBought(true);
        MainTab.hero.transports[3].changeHasBought(true);
        MainTab.hero.skills[3].learned = true;
        assertEquals(string(R.string.You_Need) + "\n " + string(R.string.Driving_license) + "\n",
                MainTab.hero.checkRequirements(clerk.requirements));
        MainTab.hero.skills[11].learned = true;
        // Once nothing is missing, checkRequirements returns the plain string Okay instead of a
        // list.
        assertEquals("Okay", MainTab.hero.checkRequirements(clerk.requirements));
    }

    @Test
    public void theJobThatCrossesTheThresholdLevelsUp() {
        startGame();
        tab.fragmentJobs.random = fixed(5);
        // 1190 plus the 20 that begging gives is 1210, past the 1200 threshold. The level goes to
        // 2 and experience is set to 0, so the 10 over is not carried.
        MainTab.hero.experience = 1190;
        work(string(R.string.Beg));
        assertEquals(2, MainTab.hero.level);
        assertEquals(0, MainTab.hero.experience);
    }

    @Test
    public void aLevelIsGainedAtTheThresholdOnly() {
        startGame();
        // At level 1 the threshold is 1200: 1199 stays at level 1, while 1200 gives level 2,
        // resets experience and raises maxExperience to 2400.
        MainTab.hero.experience = 1199;
        MainTab.hero.levelup();
        assertEquals(1, MainTab.hero.level);
        MainTab.hero.experience = 1200;
        MainTab.hero.levelup();
        assertEquals(2, MainTab.hero.level);
        assertEquals(0, MainTab.hero.experience);
        assertEquals(2400, MainTab.hero.maxExperience);
    }

    @Test
    public void daysAgeTheHeroRunOutTheRentAndGrowTheBank() {
        startGame();
        thePoor hero = MainTab.hero;
        hero.lodgings[1].changeHasBought(true);
        // With two days of rent left, the first day keeps the basement and the second takes it
        // away.
        hero.basementRentDays = 2;
        hero.agethePoor();
        assertTrue(hero.lodgings[1].hasBought);
        hero.agethePoor();
        assertFalse(hero.lodgings[1].hasBought);

        // Days 2 to 29 are 28 more calls, 30 in all; after them the bank balance reads 3.03 and
        // the hero is 18.
        for (int day = 2; day < 30; day++) {
            hero.agethePoor();
        }
        assertEquals(3.03, hero.bankMoney, 0);
        assertEquals(18, hero.age);
        // 336 more calls make 366 in all; by then the age is 19 and day is back at 0.
        for (int day = 30; day < 366; day++) {
            hero.agethePoor();
        }
        assertEquals(19, hero.age);
        assertEquals(0, hero.day);
    }
}
