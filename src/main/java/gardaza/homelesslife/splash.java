/*
 * Shows a splash screen with a growing logo, then after one second opens either the language
 * picker or the main screen. onCreate reads the saved "lang" and "isOpenedBefore" preferences into
 * fields, a background thread picks the next screen from them, and save writes them back. The
 * picker opens only when the app was not opened before and no language is stored. Otherwise
 * MainTab opens, after the locale is switched for language 1 or 2. onPause saves and finishes, so
 * the splash never stays behind the next screen.
 */
package gardaza.homelesslife;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import java.util.Locale;

public class splash extends AppCompatActivity {

    ImageView logoImage;
    boolean openedBefore = false;
    MainTab mainTab;
    MyApplication application;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * Stored language code: 0 means none chosen, 1 switches to "tr" and 2 to "en". save writes it
     * under "lang".
     */
    int language = 0;

    /**
     * Only updates the field; the value reaches storage on the next save call.
     */
    public void ChangeLanguage(int lang) {

        language = lang;

    }

    /**
     * Captured in onCreate so the background thread has a context to pass to save.
     */
    Context baseContext;

    @Override
    protected  void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        application = new MyApplication();
        mainTab = new MainTab();

        logoImage = (ImageView)findViewById(R.id.logoimage);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();

        try {
            // A missing key yields the default 0, and an error while reading also falls back to 0,
            // which sends a first launch to the language picker.
            language = preferences.getInt("lang", 0);
        }catch (NullPointerException | NumberFormatException e) {
            language = 0;
        }

        openedBefore = preferences.getBoolean("isOpenedBefore", false);
        // The logo resizes to 600 by 600 over 1000 ms, matching the one-second wait below.
        final ResizeAnimation resizeAnimation = new ResizeAnimation(logoImage, 600, 600);
        resizeAnimation.setDuration(1000);

        logoImage.startAnimation(resizeAnimation);

        baseContext = this.getBaseContext();

        // When MainTab reports isSlang, both stored values are reset so this launch goes to the
        // picker, and the flag is cleared through sLangs(false).
        if(mainTab.isSlang) {

            openedBefore = false;
            language = 0;
            mainTab.sLangs(false);

        }

        // Show the splash for a second, then open the language selection on first launch or the main screen
        Thread thread = new Thread() {

            public void run() {

                try {
                    // The finally block runs even if the sleep is interrupted, so the next screen
                    // still opens.
                    sleep(1000);
                } catch(InterruptedException e) {

                    e.printStackTrace();

                } finally {

                    // A splash left during its second (Back or Home finished it) opens nothing.
                    if (isFinishing()) return;
                    if(!openedBefore && language == 0) {

                        Intent intent = new Intent(splash.this, selectLanguage.class);
                        // Marked and saved before the picker starts, so the next launch goes to
                        // MainTab even if no language ends up stored.
                        openedBefore = true;
                        save(baseContext);
                        startActivity(intent);

                    } else {

                        // Reached when the app was opened before or a language is stored; with
                        // language 0 here, MainTab starts with the current locale unchanged.
                        Intent intent = new Intent(splash.this, MainTab.class);
                        openedBefore = true;
                        save(baseContext);

                        if (language == 1) {

                            // Sets both the JVM default locale and the base context's resource
                            // configuration before MainTab starts.
                            Locale locale = new Locale("tr");
                            Locale.setDefault(locale);
                            Configuration con = new Configuration();
                            con.locale = locale;
                            getBaseContext().getResources().updateConfiguration(con, getBaseContext().getResources().getDisplayMetrics());

                        }

                        if (language == 2) {

                            Locale locale = new Locale("en");
                            Locale.setDefault(locale);
                            Configuration con = new Configuration();
                            con.locale = locale;
                            getBaseContext().getResources().updateConfiguration(con, getBaseContext().getResources().getDisplayMetrics());

                        }

                        // finish runs before startActivity so the splash leaves the back stack;
                        // the picker branch relies on onPause to finish it instead.
                        finish();
                        startActivity(intent);

                    }
                }
            }
        };
        thread.start();
    }

    @Override
    protected void onPause() {

        super.onPause();
        // Saving here keeps both flags even when the user leaves during the wait, and finishing
        // means a later return starts from a fresh splash.
        save(this);
        finish();
    }

    /**
     * Writes both fields under the same keys onCreate reads. commit writes synchronously, so the
     * values are stored by the time this method returns.
     */
    public void save(Context context) {

        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isOpenedBefore", openedBefore);
        editor.putInt("lang", language);

        editor.commit();

    }

}
