/*
 * Tests of the gambling screens, with money, tokens and bitcoins set directly on MainTab.hero.
 * Screens opened by a tap are built through next or nextController. Where the outcome must be
 * known, a fixed Random replaces the screen's draws. In the horse race test, days are passed by
 * aging the hero.
 */
package gardaza.homelesslife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The horse race, the token store, the slots and the dice.
 */
public class GamblingTest extends GameTestCase {

    /**
     * Opens the gambling place from the jobs page tile, as a player would.
     */
    private gamblePlace openGambling() {
        startGame();
        page(1).findViewById(R.id.gambleTx).performClick();
        return next(tab, gamblePlace.class);
    }

    @Test
    public void aHorseBetTakesTokensAndIsSettledOnItsRaceDay() {
        gamblePlace gambling = openGambling();
        MainTab.hero.tokens = 500;
        click(gambling, R.id.horseImg);
        ActivityController<horseRace> race = nextController(gambling, horseRace.class);
        int daysLeft = race.get().daysLeft;
        // A race is scheduled 10 to 29 days ahead.
        assertTrue(daysLeft >= 10 && daysLeft < 30);
        tapRow((ListView) race.get().findViewById(R.id.horseList), R.id.hName, "JAGUAR");
        // Confirming the bet closes the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The bet took 100 of the 500 tokens.
        assertEquals(400, MainTab.hero.tokens);
        assertTrue(MainTab.hero.horses[0].bet);
        race.pause().stop().destroy();

        // Ages the hero one day short of the race, then rebuilds the screen to see the countdown.
        for (int day = 1; day < daysLeft; day++) {
            MainTab.hero.agethePoor();
        }
        ActivityController<horseRace> early = Robolectric.buildActivity(horseRace.class).setup();
        // One day left, and the bet is still open.
        assertEquals(1, early.get().daysLeft);
        assertTrue(MainTab.hero.horses[0].bet);
        early.pause().stop().destroy();

        MainTab.hero.agethePoor();
        double before = MainTab.hero.money;
        // On race day, opening the screen settles the bet.
        horseRace raceDay = open(horseRace.class);
        // The winner is random, so the test accepts either outcome: a 52500 prize or the lose
        // toast.
        if (MainTab.hero.money > before) {
            assertEquals(before + 52500, MainTab.hero.money, 0);
        } else {
            assertEquals(string(R.string.youlose), lastToast());
        }
        assertFalse(MainTab.hero.horses[0].bet);
        // After settling, the bet and the stored token are cleared and a new race is scheduled.
        assertEquals(0, horseRace.token);
        assertTrue(raceDay.daysLeft >= 10 && raceDay.daysLeft < 30);
    }

    @Test
    public void theTokenStoreSellsForCashOrBitcoinsAndSendsToTheBitcoinStore() {
        gamblePlace gambling = openGambling();
        click(gambling, R.id.tstoreLn);
        tokenStore store = next(gambling, tokenStore.class);
        MainTab.hero.money = 300000;
        MainTab.hero.bitcoins = 1;
        // The cash purchase takes 300000 and gives 500 tokens.
        click(store, R.id.tokenaLN);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertEquals(500, MainTab.hero.tokens);
        assertEquals(0, MainTab.hero.money, 0);
        click(store, R.id.tokenaimg);
        // The bitcoin purchase takes 1 bitcoin and gives 500 tokens.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals(1000, MainTab.hero.tokens);
        assertEquals(0, MainTab.hero.bitcoins);

        click(store, R.id.tokenaTx);
        // With no bitcoins left, the purchase only toasts and opens inAppPurschac.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals(1000, MainTab.hero.tokens);
        assertEquals(string(R.string.nobtc), lastToast());
        next(store, inAppPurschac.class);
    }

    @Test
    public void aSlotsPlayTakesTheStakeAndShowsThreeReels() {
        gamblePlace gambling = openGambling();
        MainTab.hero.tokens = 250;
        click(gambling, R.id.slotImg);
        GambleActivity slots = next(gambling, GambleActivity.class);
        click(slots, R.id.playBt);
        // The play took 100 of the 250 tokens.
        assertEquals(150, MainTab.hero.tokens);
        // The first result line holds three reels separated by " | ".
        assertEquals(3, text(slots, R.id.resultTx).split("\n")[0].split(" \\| ").length);
        assertEquals(string(R.string.tokens) + 150, text(slots, R.id.tokenText));
    }

    @Test
    public void threeAlikePayTheSlotsStakeFiveTimes() {
        startGame();
        MainTab.hero.tokens = 100;
        GambleActivity slots = open(GambleActivity.class);
        // All three draws pick SYMBOLS[4], "STAR", so the ratio is 5 and the prize 1 * 25000 * 5 =
        // 125000 on top of the 1 already held.
        slots.random = fixed(4, 4, 4);
        click(slots, R.id.playBt);
        assertEquals(125001, MainTab.hero.money, 0);
        assertEquals("STAR | STAR | STAR\n" + string(R.string.wonyou) + "125000.0$", text(slots, R.id.resultTx));
    }

    @Test
    public void aDicePlayLosesOnATie() {
        gamblePlace gambling = openGambling();
        MainTab.hero.tokens = 100;
        click(gambling, R.id.dicerimg);
        Dicer dice = next(gambling, Dicer.class);
        // The player throws 2+3+2 = 7 and the house 4+1+2 = 7; a tie loses, so money stays at 1.
        dice.random = fixed(2, 3, 4, 1);
        click(dice, R.id.playBt);
        assertEquals(0, MainTab.hero.tokens);
        assertEquals(1, MainTab.hero.money, 0);
        assertTrue(text(dice, R.id.resultTx).endsWith(string(R.string.youlose)));
    }

    @Test
    public void aHigherThrowPaysTheDiceStakeTwice() {
        startGame();
        MainTab.hero.tokens = 100;
        Dicer dice = open(Dicer.class);
        // The player throws 5+5+2 = 12 and the house 0+1+2 = 3. A win pays ratio 2: 1 * 25000 * 2
        // = 50000, giving 50001.
        dice.random = fixed(5, 5, 0, 1);
        click(dice, R.id.playBt);
        assertEquals(50001, MainTab.hero.money, 0);
        assertTrue(text(dice, R.id.resultTx).startsWith(string(R.string.yourDice) + 12));
    }

    @Test
    public void tooFewTokensSendToTheTokenStore() {
        startGame();
        MainTab.hero.tokens = 99;
        GambleActivity slots = open(GambleActivity.class);
        click(slots, R.id.playBt);
        // 99 is under the stake of 100, so no tokens are taken.
        assertEquals(99, MainTab.hero.tokens);
        assertEquals(string(R.string.notoken), lastToast());
        next(slots, tokenStore.class);
    }
}
