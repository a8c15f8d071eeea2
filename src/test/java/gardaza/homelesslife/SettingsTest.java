/*
 * Exercises page 4 of MainTab, the settings page: mute, the rewarded video, Google sign-in and the
 * language choice. The tests click its rows, then read the static MainTab fields, the click sound
 * pool and the activities started.
 */
package gardaza.homelesslife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The settings page.
 */
public class SettingsTest extends GameTestCase {

    @Test
    public void muteSilencesThePageClick() {
        startGame();
        ShadowSoundPool sounds = shadowOf(tab.clickSound);
        // Opening the page plays the page click sound, so the record is cleared before checking
        // that mute stops it.
        View settings = page(4);
        assertTrue(sounds.wasResourcePlayed(R.raw.fragclick));
        settings.findViewById(R.id.muteLn).performClick();
        assertTrue(MainTab.mute);
        sounds.clearPlayed();
        page(1);
        assertFalse(sounds.wasResourcePlayed(R.raw.fragclick));
    }

    @Test
    public void theRewardedVideoAddsATenthOfTheCash() {
        startGame();
        MainTab.hero.money = 1000;
        View ad = page(4).findViewById(R.id.adLn);
        ad.performClick();
        // Each video adds a tenth of the current cash: 1000 to 1100, then 1100 to 1210.
        assertEquals(1100, MainTab.hero.money, 0);
        ad.performClick();
        assertEquals(1210, MainTab.hero.money, 0);
    }

    @Test
    public void signingInThenOutSwitchesTheLabel() {
        startGame();
        View settings = page(4);
        TextView label = (TextView) settings.findViewById(R.id.signT);
        assertEquals(string(R.string.signn), label.getText().toString());
        settings.findViewById(R.id.signRl).performClick();
        // The row starts the sign-in activity; after idling, the client is connected and the label
        // reads sign out.
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, shadowOf(tab).getNextStartedActivity().getAction());
        idleFor(10);
        assertTrue(MainTab.mGoogleApiClient.isConnected());
        assertEquals(string(R.string.sign_out), label.getText().toString());
        // Signing out disconnects, clears isSignedInBefore and puts back the sign-in label.
        settings.findViewById(R.id.signBt).performClick();
        assertFalse(MainTab.mGoogleApiClient.isConnected());
        assertFalse(MainTab.isSignedInBefore);
        assertEquals(string(R.string.signn), label.getText().toString());
    }

    @Test
    public void theLanguageRowAsksForTheLanguageAgain() throws InterruptedException {
        startGame();
        // Even with a language saved and the app marked as opened before, the row leads from
        // splash to the language screen.
        PreferenceManager.getDefaultSharedPreferences(tab).edit().putInt("lang", 2).putBoolean("isOpenedBefore", true)
                .commit();
        page(4).findViewById(R.id.chLn).performClick();
        splash start = next(tab, splash.class);
        // A real wait of 1.5 seconds before the splash is expected to have moved on.
        Thread.sleep(1500);
        next(start, selectLanguage.class);
    }
}
