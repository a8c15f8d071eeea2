package gardaza.homelesslife;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Random;

/**
 * Starts each test from a fresh install: the game's statics as a new process has them, then
 * MainTab as the player reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {
    ActivityController<MainTab> game;
    MainTab tab;

    @Before
    public void freshInstall() {
        thePoor.name = null;
        MainTab.hasDied = false;
        MainTab.isItFirstSeason = true;
        MainTab.mute = false;
        MainTab.isSignedInBefore = false;
        MainTab.wannaSignIn = true;
        MainTab.isSlang = false;
        MainTab.CASE = 0;
        // Null, so the first Jobs page visit pays no place income.
        JobsFragment.lastTime = null;
        horseRace.token = 0;
        // Billing answers no purchases.
        BillingClient.setAnswerPurchasesForTest(false);
    }

    /**
     * MainTab on a first run; the first hint of the tour is up once the time has passed.
     */
    MainTab startGame() {
        game = Robolectric.buildActivity(MainTab.class).setup();
        tab = game.get();
        // Idles 1000 ms, so the tour's delayed first hint is up.
        idleFor(1000);
        return tab;
    }

    /**
     * Shows a page of MainTab, as its bottom item does, and gives the page's view.
     */
    View page(int position) {
        tab.setPage(position);
        idleFor(10);
        android.support.v4.app.Fragment[] pages = {tab.fragmentProfile, tab.fragmentJobs, tab.fragmentSkills,
                tab.fragmentMarket, tab.fragmentSettings};
        return pages[position].getView();
    }

    /**
     * A Random that gives these numbers, in turn, for the game to draw.
     */
    static Random fixed(final int... draws) {
        return new Random() {
            int next = 0;

            @Override
            public int nextInt(int bound) {
                // bound is ignored, so each draw must lie below the bound the game asks for.
                // Drawing more than given throws ArrayIndexOutOfBoundsException.
                return draws[next++];
            }
        };
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Builds the activity that the given one has just started, as the system would.
     */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        return nextController(from, expected).get();
    }

    static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> expected) {
        // Consumes the started intent; with none started, intent is null and the test fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Built with that intent, so its extras reach the new screen.
        ActivityController<T> started = Robolectric.buildActivity(expected, intent).setup();
        idleFor(10);
        return started;
    }

    static <T extends Activity> T open(Class<T> screen) {
        T started = Robolectric.buildActivity(screen).setup().get();
        idleFor(10);
        return started;
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idleFor(10);
    }

    /**
     * Taps the row of the list that shows the given name, as the list itself would.
     */
    static void tapRow(ListView list, int nameId, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A fresh row is built only to read its name.
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(nameId)).getText().toString().equals(name)) {
                // The id passed equals the position.
                list.performItemClick(row, i, i);
                idleFor(10);
                return;
            }
        }
        // Fails when no row shows the name.
        throw new AssertionError("no row " + name);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toasttext)).getText().toString();
    }

    static String string(int id) {
        // Read through MainTab.resource, so the strings match the game's language.
        return MainTab.resource.getString(id);
    }
}
