/*
 * Lists the hero's treatments and applies one when it is tapped: its price is charged and health
 * and hunger change. It reads and writes the static MainTab.hero and shows health and hunger as
 * progress bars. A click sound plays through a SoundPool that is loaded in onCreate and released
 * in onDestroy.
 */
package gardaza.homelesslife;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

public class moodActivity extends AppCompatActivity implements View.OnClickListener {
    treatAdapter adapter;
    ListView moodList;
    ProgressBar healthBar;
    ProgressBar hungerBar;
    TextView cashText;
    TextView bankText;
    Toast toast;
    MainTab mainTab;
    /**
     * At most one stream plays at a time; the pool is released in onDestroy.
     */
    SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    int soundId;
    Button backButton;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.backBt:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_health);
        // The adapter gets MainTab.hero.treatments, the same collection the click handler searches
        // by name.
        adapter = new treatAdapter(this, MainTab.hero.treatments);


        soundId = soundPool.load(this, R.raw.otherclick, 1);

        moodList = (ListView) findViewById(R.id.MoodList);
        moodList.setAdapter(adapter);

        backButton = (Button) findViewById(R.id.backBt);
        backButton.setOnClickListener(this);

        cashText = (TextView) findViewById(R.id.cashh);
        cashText.setText("Cash:  " + MainTab.hero.money);

        healthBar = (ProgressBar) findViewById(R.id.prghp);
        hungerBar = (ProgressBar) findViewById(R.id.prghng);
        healthBar.setMax(MainTab.hero.maxHealth);
        hungerBar.setMax(MainTab.hero.maxHunger);
        healthBar.setProgress(MainTab.hero.health);
        hungerBar.setProgress(MainTab.hero.hunger);

        bankText = (TextView) findViewById(R.id.findBank2);
        bankText.setText(MainTab.hero.bankMoney + "");

        mainTab = new MainTab();

        // The treatment is found through findTreatmentsByName from the name text in the tapped
        // row, not by position. Only a price above the hero's money is refused, with the nomoney
        // toast. With 30 money, a treatment priced 30 is bought and one priced 31 is refused.
        moodList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TextView name = view.findViewById(R.id.textView1);
                Treatments selectedTreatments =  MainTab.hero.findTreatmentsByName(name.getText().toString());

                if (selectedTreatments.price > MainTab.hero.money) {
                    toastM.showToast(toast, getString(R.string.nomoney));
                } else {
                if (MainTab.mute == false) {
                    soundPool.play(soundId, 0.5f, 0.5f, 0, 0, 1);
                }
                // Money is spent first, then the hunger and health amounts are applied; the bars
                // and cash text are read back afterwards, so they show values after all three
                // calls.
                MainTab.hero.spendMoney(selectedTreatments.price);
                MainTab.hero.starvethePoor(selectedTreatments.hungerAmount);
                MainTab.hero.healthePoor(selectedTreatments.healthAmount);
                healthBar.setProgress(MainTab.hero.health);
                hungerBar.setProgress(MainTab.hero.hunger);
                cashText.setText(getString(R.string.Cash_) + MainTab.hero.money);
                }
            }
        });
    }

    /**
     * Plays the slide transition each time the activity returns to the foreground.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * Frees the pool's native resources before destruction; soundId no longer refers to a loaded
     * sound afterwards.
     */
    @Override
    protected void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }
}
