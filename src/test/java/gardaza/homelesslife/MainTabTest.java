/*
 * Tests MainTab as the home activity: its bottom navigation and view pager, the first-run sign-in
 * dialog, saving the hero and loading it in a new build. The save tests change the static
 * MainTab.hero, pause the activity, then read either the default shared preferences or the hero
 * that a newly built MainTab loads, so the pause must come before the read. The older MainActivity
 * start screen and the ProgressDialog loading dialog are checked on their own, with their own
 * static flags.
 */
package gardaza.homelesslife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * MainTab's pages and sign-in prompt, saving and loading the hero, the older start screen and
 * the loading dialog.
 */
public class MainTabTest extends GameTestCase {

    @Test
    public void bottomItemsSwitchThePagesAndTheFirstRunAsksToSignIn() {
        startGame();
        // The five tabs in page order, so an index in this array is the pager position it should
        // select.
        int[] items = {R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications,
                R.id.navigation_market, R.id.navigation_versus};
        // Clicked from last to first, so each click moves away from the page already shown and the
        // last check lands back on page 0.
        for (int page = items.length - 1; page >= 0; page--) {
            tab.findViewById(items[page]).performClick();
            // Lets the pager's page change run before its position is read.
            idleFor(10);
            assertEquals(page, tab.viewPager.getCurrentItem());
        }
        assertEquals(tab.getString(R.string.level) + 1, text(tab, R.id.level));
        assertEquals("1.0$", text(tab, R.id.mainCash));

        Dialog signIn = ShadowDialog.getLatestDialog();
        assertTrue(signIn.isShowing());
        // Answering no closes the dialog and clears the static wannaSignIn flag.
        signIn.findViewById(R.id.btn_no).performClick();
        assertFalse(signIn.isShowing());
        assertFalse(MainTab.wannaSignIn);

        // A successful result for request code 1000 connects the shared Google API client.
        tab.onActivityResult(1000, Activity.RESULT_OK, null);
        idleFor(10);
        assertTrue(MainTab.mGoogleApiClient.isConnected());
    }

    @Test
    public void aRecreatedMainTabKeepsItsPagesAndSaves() {
        startGame();
        page(2);
        Bundle saved = new Bundle();
        // Saves the instance state, then runs the activity down to destroy, so the next build has
        // only the bundle to go on.
        game.saveInstanceState(saved).pause().stop().destroy();
        // as a new process after the system ended the old one
        MainTab.maintb = null;
        game = Robolectric.buildActivity(MainTab.class).setup(saved);
        idleFor(10);
        // The page chosen before saving comes back from the bundle, and the navigation still works
        // afterwards.
        assertEquals(2, game.get().viewPager.getCurrentItem());
        game.get().findViewById(R.id.navigation_dashboard).performClick();
        idleFor(10);
        assertEquals(1, game.get().viewPager.getCurrentItem());
        MainTab.hero.money = 77;
        game.pause();
        // Pausing writes cash to the default preferences, encrypted, under "cash"; thePoor.decrypt
        // turns it back into 77.0.
        assertEquals("77.0", thePoor.decrypt(PreferenceManager.getDefaultSharedPreferences(game.get()).getString("cash", null)));
    }

    @Test
    public void pausingSavesTheHeroAndTheNextStartLoadsIt() {
        startGame();
        thePoor hero = MainTab.hero;
        hero.money = 1234.5;
        hero.day = 77;
        hero.reputation = 7;
        hero.weapons[2].changeHasBought(true);
        hero.transports[3].changeHasBought(true);
        hero.skills[4].learned = true;
        hero.partners[1].changeisOwn(true);
        for (int i = 0; i < 4; i++) {
            hero.places[i].owned = true;
            hero.places[i].level = i + 2;
            hero.places[i].collected = 100 * i;
        }
        // Pausing and stopping saves; the newly built MainTab then loads a different hero object
        // from that save.
        game.pause().stop();

        MainTab loaded = Robolectric.buildActivity(MainTab.class).setup().get();
        thePoor back = MainTab.hero;
        assertTrue(back != hero);
        assertEquals(1234.5, back.money, 0);
        assertEquals(77, back.day);
        assertEquals(7, back.reputation);
        // skills[12].price is never changed in this test, so 1000 is the value a loaded hero has
        // for it.
        assertEquals(1000, back.skills[12].price);
        assertTrue(back.weapons[2].hasBought && back.transports[3].hasBought && back.skills[4].learned);
        // Items left alone stay unbought after loading, so each item's flag is kept on its own.
        assertFalse(back.weapons[1].hasBought);
        assertTrue(back.partners[1].isOwn);
        assertFalse(back.partners[0].isOwn);
        for (int i = 0; i < 4; i++) {
            assertTrue(back.places[i].owned);
            assertEquals(i + 2, back.places[i].level);
            assertEquals(100 * i, back.places[i].collected);
        }
        assertEquals("1234.5$", text(loaded, R.id.mainCash));
    }

    @Test
    public void theOlderStartScreenAsksToSignIn() {
        MainActivity.wannaSignIn = true;
        MainActivity.isSignedInBefore = false;
        open(MainActivity.class);
        Dialog question = ShadowDialog.getLatestDialog();
        // Yes closes the dialog and sets both wannaSignIn and isSignedInBefore.
        question.findViewById(R.id.btn_yes).performClick();
        assertFalse(question.isShowing());
        assertTrue(MainActivity.wannaSignIn);
        assertTrue(MainActivity.isSignedInBefore);
    }

    @Test
    public void theLoadingDialogShowsItsAnimationAndMessage() {
        startGame();
        ProgressDialog loading = ProgressDialog.createDialog(tab);
        // A second dialog made without setMessage shows the default loading text.
        ProgressDialog newer = ProgressDialog.createDialog(tab);
        // setMessage returns the same dialog, so the calls can be chained.
        assertTrue(loading.setMessage("Saving") == loading);
        loading.show();
        // The animation is checked as running only after the window gets focus.
        loading.onWindowFocusChanged(true);
        assertTrue(loading.isShowing());
        assertEquals("Saving", ((TextView) loading.findViewById(R.id.id_tv_loadingmsg)).getText().toString());
        assertEquals(string(R.string.loading), ((TextView) newer.findViewById(R.id.id_tv_loadingmsg)).getText().toString());
        ImageView image = (ImageView) loading.findViewById(R.id.loadingImageView);
        assertTrue(((AnimationDrawable) image.getBackground()).isRunning());
    }
}
