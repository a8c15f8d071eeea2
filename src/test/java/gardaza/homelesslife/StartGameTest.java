/*
 * Drives a first launch through Robolectric: the splash screen leads to the language choice, a
 * language button stores the choice and returns to the splash screen, which then opens MainTab.
 * The English test passes each screen through show, which idles briefly, gathers the visible texts
 * of the screen and of a dialog it owns through the recursive collect, prints them, and renders
 * the window into a PNG. The Turkish test checks only localized texts and saves no pictures.
 */
package gardaza.homelesslife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starting and choosing a language, and the README's start command: a first launch as a player
 * makes it, from splash through the language choice (English) to MainTab. Each screen's name and
 * visible texts are printed and its picture is saved under target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartGameTest extends GameTestCase {
    /**
     * JUnit makes a new instance for each test, so numbering starts again at 1 in every test.
     */
    private int shots = 0;

    @Test
    public void firstLaunchGoesThroughTheLanguageChoiceToMainTab() throws Exception {
        splash first = show(Robolectric.buildActivity(splash.class).setup().get());
        idleFor(1100);
        assertEquals(600, first.logoImage.getLayoutParams().width);
        Thread.sleep(1500);
        selectLanguage language = show(next(first, selectLanguage.class));
        click(language, R.id.englishBt);
        // The English button is expected to store 2 under "lang" in the default shared
        // preferences.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(language).getInt("lang", 0));

        splash again = show(next(language, splash.class));
        Thread.sleep(1500);
        MainTab main = show(next(again, MainTab.class));
        idleFor(1000);
        // A second capture of the same screen after idling includes any dialog shown by then, such
        // as the one asserted below; the English run saves it as 05-MainTab.png after 01-splash,
        // 02-selectLanguage, 03-splash and 04-MainTab.
        show(main);
        assertEquals("Unknown", text(main, R.id.nameText));
        assertEquals("Level 1", text(main, R.id.level));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void choosingTurkishShowsTheGameInTurkish() throws Exception {
        splash first = open(splash.class);
        Thread.sleep(1500);
        selectLanguage language = next(first, selectLanguage.class);
        click(language, R.id.turkishBt);
        splash again = next(language, splash.class);
        Thread.sleep(1500);
        MainTab main = next(again, MainTab.class);
        assertEquals("Seviye 1", text(main, R.id.level));
        // hero is static on MainTab, so this checks that game data, not only a view, follows the
        // chosen language.
        assertEquals("Yalınayak", MainTab.hero.transports[0].name);
    }

    /**
     * Prints the screen's name and visible texts (and those of a dialog over it) and saves its
     * picture.
     */
    private <T extends Activity> T show(T screen) throws IOException {
        idleFor(10);
        StringBuilder texts = new StringBuilder();
        View decor = screen.getWindow().getDecorView();
        collect(decor, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is global, so the owner check keeps a dialog opened by an earlier
        // screen, or one with no owner, out of this screen's texts.
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == screen) {
            collect(dialog.getWindow().getDecorView(), texts.append(" | dialog:"));
        }
        System.out.println("== " + screen.getClass().getSimpleName() + ":" + texts);
        // 1080 by 1920 pixels is the configured 360dp by 640dp at xxhdpi's factor of 3.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Real pixels come only because the class runs in NATIVE graphics mode.
        decor.draw(new Canvas(picture));
        File dir = new File("target/screens");
        dir.mkdirs();
        // %02d pads the counter, so the third shot of a splash screen is 03-splash.png and names
        // sort in capture order up to 99; a later run overwrites files of the same name.
        String name = String.format("%02d-%s.png", ++shots, screen.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless, so the quality value 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return screen;
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is false if this view or any ancestor is hidden, so returning here skips the
        // whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        // Views are visited depth first in child order, so texts appear in layout order and empty
        // ones are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
