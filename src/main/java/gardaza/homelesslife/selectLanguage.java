/*
 * Language picker. A tap stores 1 for the Turkish button or 2 for the English one under "lang" in
 * the default shared preferences. It then restarts splash and closes itself.
 */
package gardaza.homelesslife;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Asks for the language: stores "lang" 1 (Turkish) or 2 (English) where splash reads it, then
 * goes back through splash, which applies it.
 */
public class selectLanguage extends AppCompatActivity implements View.OnClickListener {
    Button turkishButton;
    Button englishButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        turkishButton = (Button) findViewById(R.id.turkishBt);
        englishButton = (Button) findViewById(R.id.englishBt);
        turkishButton.setOnClickListener(this);
        englishButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than turkishBt counts as English.
        int language = v.getId() == R.id.turkishBt ? 1 : 2;
        // commit writes synchronously, so the value is stored before splash starts and reads it.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("lang", language).commit();
        startActivity(new Intent(this, splash.class));
        // Finishing removes this screen, so going back does not return to the picker.
        finish();
    }
}
