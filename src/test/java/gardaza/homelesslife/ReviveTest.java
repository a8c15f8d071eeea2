/*
 * Covers what follows the hero's death: the revive screen with its three ways out (paying
 * bitcoins, watching a video or starting over), the bitcoin store and Play Games reporting. die
 * brings the static hero down and returns the revive screen it starts. Each test calls it after
 * startGame, and some call it again for a second death. Store and Play Games results are read back
 * through BillingClient, Games.Achievements and LeaderboardsClient calls.
 */
package gardaza.homelesslife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Test;

/**
 * Dying and reviving, buying bitcoins, achievements and leaderboards.
 */
public class ReviveTest extends GameTestCase {

    private revive die() {
        // 1000 damage is more than the 300 maximum health, enough to bust the hero.
        MainTab.hero.damagethePoor(1000);
        assertTrue(MainTab.hero.isBusted);
        return next(tab, revive.class);
    }

    @Test
    public void twoBitcoinsRevive() {
        startGame();
        MainTab.hero.bitcoins = 3;
        revive dying = die();
        // Dying leaves health at 50.
        assertEquals(50, MainTab.hero.health);
        click(dying, R.id.resDia);
        // Reviving costs two bitcoins (3 to 1), clears isBusted and returns to MainTab.
        assertEquals(1, MainTab.hero.bitcoins);
        assertFalse(MainTab.hero.isBusted);
        next(dying, MainTab.class);

        revive again = die();
        click(again, R.id.resDia);
        // With one bitcoin left the revive is refused and the store opens.
        assertEquals(string(R.string.nobtc), lastToast());
        next(again, inAppPurschac.class);
    }

    @Test
    public void aVideoRevivesOnlyFiveLevelsAfterTheLastRevive() {
        startGame();
        MainTab.hero.level = 5;
        revive dying = die();
        click(dying, R.id.resAd);
        // At level 5 the video is refused with fivelevels; level 6 is allowed, and right after
        // that revive it is refused again.
        assertEquals(string(R.string.fivelevels), lastToast());
        assertTrue(MainTab.hero.isBusted);
        MainTab.hero.level = 6;
        click(dying, R.id.resAd);
        assertFalse(MainTab.hero.isBusted);
        next(dying, MainTab.class);

        revive again = die();
        click(again, R.id.resAd);
        assertEquals(string(R.string.fivelevels), lastToast());
        assertTrue(MainTab.hero.isBusted);
    }

    @Test
    public void startingOverGivesANewHero() {
        startGame();
        MainTab.hero.money = 5000;
        thePoor old = MainTab.hero;
        click(die(), R.id.suicide);
        MainTab restarted = next(tab, MainTab.class);
        assertTrue(MainTab.hero != old);
        // The new hero starts with 1 of cash, and the restarted MainTab shows it.
        assertEquals(1, MainTab.hero.money, 0);
        assertEquals("1.0$", text(restarted, R.id.mainCash));
    }

    @Test
    public void theUnpaidStoreGrantsNothingUnlessATestPaysForThePack() {
        startGame();
        inAppPurschac store = open(inAppPurschac.class);
        click(store, R.id.btcAln);
        assertEquals(0, MainTab.hero.bitcoins);
        // Only after this switch does a pack pay; btcBimg then gives 50 bitcoins and updates the
        // label.
        BillingClient.setAnswerPurchasesForTest(true);
        click(store, R.id.btcBimg);
        assertEquals(50, MainTab.hero.bitcoins);
        assertEquals("50", text(store, R.id.btcTxt));
    }

    @Test
    public void levelsUnlockAchievementsAndReachTheLevelBoardWhileConnected() {
        startGame();
        MainTab.mGoogleApiClient.connect();
        idleFor(10);
        MainTab.hero.level = 3;
        MainTab.hero.experience = 3600;
        // gainMoney also runs the level check: 3600 at level 3 reaches level 4 and unlocks an
        // achievement while the client is connected.
        MainTab.hero.gainMoney(1);
        assertEquals(4, MainTab.hero.level);
        assertTrue(Games.Achievements.isUnlocked("CgkIqqOiipEGEAIQBA"));

        MainTab.hero.level = 9;
        MainTab.hero.experience = 10800;
        MainTab.hero.gainMoney(1);
        // At level 9, 10800 gives level 10, and 10 is the score sent to the level board.
        assertEquals(Long.valueOf(10), LeaderboardsClient.getSubmittedScore(string(R.string.levelBoard)));
    }
}
