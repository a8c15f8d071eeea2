/*
 * Runs the education screen. It fills labels and bars from the shared static MainTab.hero and
 * lists the hero's education skills through skillAdapter. Tapping a row looks up the skill by the
 * row's displayed name and checks it in order: already learned, not enough money, then three age
 * gates keyed by price. Only if all checks pass is the skill bought. onPostResume re-reads the
 * stats, so changes made on other screens show when the player returns here.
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

/**
 * Every view field is bound in onCreate, and later handlers use them without rebinding, so the
 * views must exist in layout_education.
 */
public class educationActivity extends AppCompatActivity implements View.OnClickListener{
    skillAdapter skillsAdapter;
    AdView adView;
    Toast toast;
    Button backButton;
    ListView eduList;
    TextView  rentText, cashText,bankText,levelText,healthText,hungerText;
    ProgressBar healthBar,hungerBar,expBar;
    MainTab mainTab;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backBt:
                this.finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_education);
        // The adapter and the click handler both work on skills held by MainTab.hero, so marking
        // one learned changes the same object the list shows.
        skillsAdapter=new skillAdapter(this,MainTab.hero.getSkills(thePoor.EDUCATION));
        cashText =(TextView)findViewById(R.id.cashh);
        cashText.setText(MainTab.hero.money + "$");
        healthBar=(ProgressBar)findViewById(R.id.prghp);
        backButton=(Button)findViewById(R.id.backBt);
        backButton.setOnClickListener(educationActivity.this);
        hungerBar =(ProgressBar)findViewById(R.id.prghng);
        // Each bar sets its max before its progress, so a value above the default maximum of 100
        // is not clamped.
        healthBar.setMax(MainTab.hero.maxHealth);
        healthBar.setProgress(MainTab.hero.health);
        hungerBar.setMax(MainTab.hero.maxHunger);
        healthText=(TextView)findViewById(R.id.healthInfo);
        hungerText=(TextView)findViewById(R.id.hungerInfo);
        healthText.setText(MainTab.hero.health + "/" + MainTab.hero.maxHealth);
        hungerText.setText(MainTab.hero.hunger + "/" + MainTab.hero.maxHunger);
        // This fresh MainTab is used here only for rentInfo(); all hero values are read through
        // the static MainTab.hero.
        mainTab=new MainTab();
        rentText=(TextView)findViewById(R.id.rentT);
        // The rent label is hidden with INVISIBLE rather than GONE, so the layout keeps its space
        // and nearby views do not shift.
        if(mainTab.rentInfo() != ""){
            rentText.setVisibility(View.VISIBLE);
            rentText.setText(getString(R.string.rentT) + mainTab.rentInfo());
        }else{
            rentText.setVisibility(View.INVISIBLE);
        }
        adView=(AdView)findViewById(R.id.adView);
        // The ad view starts GONE and is shown only when the listener reports a successful load; a
        // failed load keeps it hidden.
        adView.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        adView.loadAd(adRequest);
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
        expBar=(ProgressBar)findViewById(R.id.expProgress);
        // The experience bar sets its max before its progress, as the health bar does, so a large
        // experience value is not clamped to 100.
        expBar.setMax(MainTab.hero.maxExperience);
        expBar.setProgress(MainTab.hero.experience);
        levelText=(TextView)findViewById(R.id.levelT);
        levelText.setText( getResources().getString(R.string.level) + MainTab.hero.level);
        bankText=(TextView)findViewById(R.id.findBank);
        bankText.setText(MainTab.hero.bankMoney + "$");
        // The hunger progress is set here, well after its max was set, so it is measured against
        // maxHunger.
        hungerBar.setProgress(MainTab.hero.hunger);
        eduList=(ListView)findViewById(R.id.eduList);
        eduList.setAdapter(skillsAdapter);
        eduList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The skill is found from the row's visible name, so that text must match a name
                // findEducByName knows; the result is used at once without a check.
                TextView nameText =(TextView)view.findViewById(R.id.textView);
                ImageView statusImage=(ImageView)view.findViewById(R.id.imageView2);
                Skills education=MainTab.hero.findEducByName(nameText.getText().toString());
                // The checks run in order and the first match wins. For example, a 45000 skill
                // with enough money at age 22 shows educ2warn, but at age 23 it is bought.
                if(education.learned){
                    toastM.showToast(toast , getString(R.string.Has));
                }else if(education.price > MainTab.hero.money){
                    toastM.showToast(toast , getString(R.string.nomoney));
                }else if(education.price == 16000 && MainTab.hero.age <=20){
                    toastM.showToast(toast , getString(R.string.educ1warn));
                }else if(education.price == 45000 && MainTab.hero.age <=22){
                    toastM.showToast(toast , getString(R.string.educ2warn));
                }else if(education.price == 150000 && MainTab.hero.age <=24){
                    toastM.showToast(toast , getString(R.string.educ3warn));
                }else{
                    // Buying marks the skill learned, spends its price, updates the cash label and
                    // the row's icon, then refreshes the other stats shown on screen.
                    education.learned=true;
                    MainTab.hero.spendMoney(education.price);
                    cashText.setText(MainTab.hero.money + "$");
                    statusImage.setImageResource(R.drawable.checked);
                    toastM.showToast(toast , " " , R.drawable.confirmed);
                    healthText.setText(MainTab.hero.health + "/" + MainTab.hero.maxHealth);
                    hungerText.setText(MainTab.hero.hunger + "/" + MainTab.hero.maxHunger);
                    if(mainTab.rentInfo() != ""){
                        rentText.setVisibility(View.VISIBLE);
                        rentText.setText(getString(R.string.rentT) + mainTab.rentInfo());
                    }else {
                        rentText.setVisibility(View.INVISIBLE);
                    }
                    expBar.setProgress(MainTab.hero.experience);
                    expBar.setMax(MainTab.hero.maxExperience);
                    levelText.setText( getResources().getString(R.string.level) + MainTab.hero.level);
                }
            }
        });
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        healthText.setText(MainTab.hero.health + "/" + MainTab.hero.maxHealth);
        hungerText.setText(MainTab.hero.hunger + "/" + MainTab.hero.maxHunger);
        if(mainTab.rentInfo() != ""){
            rentText.setVisibility(View.VISIBLE);
            rentText.setText(getString(R.string.rentT) + mainTab.rentInfo());
        }else{
            rentText.setVisibility(View.INVISIBLE);
        }
        expBar.setProgress(MainTab.hero.experience);
        expBar.setMax(MainTab.hero.maxExperience);
        levelText.setText( getResources().getString(R.string.level) + MainTab.hero.level);
    }
}
