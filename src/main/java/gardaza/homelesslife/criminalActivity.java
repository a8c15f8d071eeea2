/*
 * Shows the criminal skill list together with the hero's cash, bank balance, health, hunger,
 * experience, level and rent status, and lets the player buy a skill by tapping its row. Every
 * figure is read from the static MainTab.hero. onCreate fills the views once, the item click
 * handler redraws most of them after a purchase, and onPostResume refreshes the rent, experience
 * and level whenever the screen resumes. The banner ad stays hidden until it finishes loading.
 */
package gardaza.homelesslife;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class criminalActivity extends AppCompatActivity
implements View.OnClickListener {

    skillAdapter skillAdapter;
    TextView levelText;
    TextView healthText;
    Toast toast;
    TextView rentText;
    TextView hungerText;
    TextView bankText;
    ListView skillList;
    Button backButton;
    TextView cashText;
    ProgressBar healthBar;
    ProgressBar hungerBar;
    ProgressBar expBar;
    AdView adView;
    MainTab mainTab;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.backBt:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.layout_criminal);
        // The adapter is built from whatever the hero returns for the CRIMINAL_SKILLS key.
        skillAdapter=new skillAdapter(this,MainTab.hero.getSkills(thePoor.CRIMINAL_SKILLS));
        skillList = (ListView) findViewById(R.id.CrimSkilList);

        skillList.setAdapter(skillAdapter);
        cashText=(TextView)findViewById(R.id.cashh);
        cashText.setText(MainTab.hero.money+"$");
        healthBar = (ProgressBar) findViewById(R.id.prghp);
        backButton = (Button) findViewById(R.id.backBt);
        healthText = (TextView) findViewById(R.id.healthInfo);
        hungerText = (TextView) findViewById(R.id.hungerInfo);

        healthText.setText(MainTab.hero.health + "/" + MainTab.hero.maxHealth);
        hungerText.setText(MainTab.hero.hunger + "/" + MainTab.hero.maxHunger);
        // This instance is used only for rentInfo and for reaching hero, which is the same static
        // object as MainTab.hero.
        mainTab=new MainTab();

        rentText = (TextView) findViewById(R.id.rentT);

        // When rentInfo has text, the rent line is shown with its label. Otherwise it is made
        // INVISIBLE rather than GONE, so the layout keeps its space.
        if (mainTab.rentInfo() != "") {
            rentText.setVisibility(View.VISIBLE);
            rentText.setText(getString(R.string.rentT)+mainTab.rentInfo());

        }
        else {
            rentText.setVisibility(View.INVISIBLE);
        }
        expBar=(ProgressBar)findViewById(R.id.expProgress);
        // The max is set before the progress so that the progress is not clamped to the bar's
        // earlier, smaller max.
        expBar.setMax(MainTab.hero.maxExperience);
        expBar.setProgress(MainTab.hero.experience);
        levelText=(TextView)findViewById(R.id.levelT);

        levelText.setText(getResources().getString(R.string.level)+mainTab.hero.level);
        adView=(AdView)findViewById(R.id.adView);
        // The ad starts GONE so that it takes no space. onAdLoaded shows it, and a failed load
        // keeps it gone.
        adView.setVisibility(View.GONE);
        AdRequest request = new AdRequest
                .Builder()
                .setRequestAgent("android_studio:ad_template")
                .build();

        adView.loadAd(request);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                adView.setVisibility(View.GONE);
            }
        });
        backButton.setOnClickListener(this);
        hungerBar= (ProgressBar) findViewById(R.id.prghng);
        healthBar.setProgress(MainTab.hero.health);
        bankText= (TextView) findViewById(R.id.findBank);
        bankText.setText(MainTab.hero.bankMoney+"$");
        hungerBar.setProgress(MainTab.hero.hunger);
        skillList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                TextView skillItem = (TextView) view.findViewById(R.id.textView);
                ImageView statusImage = (ImageView)view.findViewById(R.id.imageView2);
                // The skill is found by the label shown in the tapped row, so that label must
                // match a name that findEducByName recognises.
                Skills skill2Learn= MainTab.hero.findEducByName(skillItem.getText().toString()) ;
                // There are three outcomes: an already learned skill only shows a toast, a price
                // above the cash shows a toast, and otherwise the skill is bought. An exact amount
                // is enough, so with 100 in cash and a price of 100 the skill is learned and
                // spendMoney is charged 100.
                if(skill2Learn.learned==true) {
                    toastM.showToast(toast, getString(R.string.Has));
                }
                else if((skill2Learn.price>MainTab.hero.money)) {
                    toastM.showToast(toast,getString(R.string.nomoney));
                }
                else {
                    skill2Learn.learned = true;
                    MainTab.hero.spendMoney(skill2Learn.price);
                    cashText.setText(MainTab.hero.money+"$");
                    // The checked icon is set directly on the tapped row's view, not through the
                    // adapter.
                    statusImage.setImageResource(R.drawable.checked);
                    toastM.showToast(toast," ",R.drawable.confirmed);
                    // After a purchase the cash, stat texts, rent, experience and level are
                    // rewritten. The health and hunger bars and the bank text are not.
                    healthText.setText(MainTab.hero.health + "/" + MainTab.hero.maxHealth);
                    hungerText.setText(MainTab.hero.hunger + "/" + MainTab.hero.maxHunger);

                    if (mainTab.rentInfo() != "") {
                        rentText.setVisibility(View.VISIBLE);
                        rentText.setText(getString(R.string.rentT)+mainTab.rentInfo());

                    }
                    else {
                        rentText.setVisibility(View.INVISIBLE);
                    }
                    expBar.setProgress(MainTab.hero.experience);
                    expBar.setMax(MainTab.hero.maxExperience);
                    levelText.setText(getResources().getString(R.string.level)+mainTab.hero.level);
                }
            }
        });

    }
    protected void onPostResume() {
        super.onPostResume();

        // Replaces the screen's transition with the platform's slide-in-left and slide-out-right
        // animations.
        overridePendingTransition(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
        // Values that may have changed while another screen was on top are refreshed on every
        // resume.
        if (mainTab.rentInfo() != "") {
            rentText.setVisibility(View.VISIBLE);
            rentText.setText(getString(R.string.rentT)+mainTab.rentInfo());

        }
        else {
            rentText.setVisibility(View.INVISIBLE);
        }
        expBar.setProgress(MainTab.hero.experience);
        expBar.setMax(MainTab.hero.maxExperience);
        levelText.setText(getResources().getString(R.string.level)+mainTab.hero.level);

    }
}
