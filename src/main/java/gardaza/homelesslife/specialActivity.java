/*
 * Lists the special skills for purchase, under a header of cash, bank money, health, hunger, rent,
 * experience and level, all read from the static MainTab.hero. Tapping a skill that is not yet
 * learned and costs no more than the current cash marks it learned, spends its price and refreshes
 * the header in place. A learned or unaffordable skill only shows a toast. onPostResume re-reads
 * the header each time the activity comes back, and the banner ad stays hidden until it loads.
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

public class specialActivity extends AppCompatActivity implements View.OnClickListener
{


    Toast toast;
    skillAdapter adapter;
    /**
     * Created in onCreate and used only for rentInfo().
     */
    MainTab mainTab;
    ListView skillList;
    TextView cashText;
    TextView bankText;
    TextView healthText;
    TextView hungerText;
    ProgressBar expBar;
    TextView rentText;
    TextView levelText;
    Button backBt;
    ProgressBar hungerBar;
     ProgressBar healthBar;
    AdView adView;

    @Override
    public void onClick(View view)
    {
        // The back button is the only view handled here; finish() returns to the previous screen.
        switch (view.getId())
        {
            case R.id.backBt:
                finish();
                break;
        }
    }

    @Override

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_special);


        // The adapter keeps this array, so changes to learned on its items show up in the list.
        adapter = new skillAdapter(this, MainTab.hero.getSkills(thePoor.SPECIAL_SKILLS));

        cashText = (TextView) findViewById(R.id.cashh);
        // Money is shown with a trailing dollar sign, for example 120 becomes "120$".
        cashText.setText(MainTab.hero.money + "$");

        backBt = (Button) findViewById(R.id.backBt);
        backBt.setOnClickListener(this);

        healthBar = (ProgressBar) findViewById(R.id.prghp);
        bankText = (TextView) findViewById(R.id.findBank);

        bankText.setText(MainTab.hero.bankMoney + "$");
        hungerBar = (ProgressBar) findViewById(R.id.prghng);

        // Max is set before progress. A bar clamps progress to its current max, so a value above
        // the old max would be cut off.
        healthBar.setMax(MainTab.hero.maxHealth);
        hungerBar.setMax(MainTab.hero.maxHunger);
        healthBar.setProgress(MainTab.hero.health);
        hungerBar.setProgress(MainTab.hero.hunger);

        skillList = (ListView) findViewById(R.id.SpecialList);
        skillList.setAdapter(adapter);

        healthText = (TextView) findViewById(R.id.healthInfo);
        hungerText = (TextView) findViewById(R.id.hungerInfo);

        // Health and hunger are shown as current over maximum, for example 40 and 100 give
        // "40/100".
        healthText.setText(MainTab.hero.health + "/" +MainTab.hero.maxHealth);

        hungerText.setText(MainTab.hero.hunger + "/" + MainTab.hero.maxHunger);

        mainTab = new MainTab();

        rentText = (TextView) findViewById(R.id.rentT);
        // rentInfo() is called twice, once for the check and once for the text. When hidden,
        // INVISIBLE keeps the line's space in the layout.
        if(mainTab.rentInfo() != "")
        {
            rentText.setVisibility(View.VISIBLE);
            rentText.setText(getString(R.string.rentT) + mainTab.rentInfo());
        }
        else
        {
            rentText.setVisibility(View.INVISIBLE);
        }

        expBar = (ProgressBar) findViewById(R.id.expProgress);
        expBar.setMax(MainTab.hero.maxExperience);
        expBar.setProgress(MainTab.hero.experience);

        levelText = (TextView) findViewById(R.id.levelT);
        levelText.setText(getResources().getString(R.string.level) + MainTab.hero.level);

        skillList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {
                // The skill is looked up by the clicked row's visible name, so each row name must
                // match a name findEducByName knows; the row's own check image is updated directly
                // below.
                TextView marketNameTextView = (TextView) view.findViewById(R.id.textView);
                ImageView marketStatusImageView = (ImageView) view.findViewById(R.id.imageView2);

                Skills skill = MainTab.hero.findEducByName(marketNameTextView.getText().toString());
                // Three outcomes: already learned gives a toast, a price above current money gives
                // a no-money toast, otherwise the purchase goes ahead.
                if(skill.learned)
                {
                    toastM.showToast(toast , getString(R.string.Has));
                }
                else if(skill.price > MainTab.hero.money)
                {
                    toastM.showToast(toast , getString(R.string.nomoney));
                }
                else
                {
                    // The skill is learned before money is spent. The cash, check mark, rent,
                    // experience and level views are then refreshed in place, because buying may
                    // change them.
                    skill.learned = true;
                    MainTab.hero.spendMoney(skill.price);
                    cashText.setText(MainTab.hero.money + "$");
                    marketStatusImageView.setImageResource(R.drawable.checked);
                    toastM.showToast(toast, " ", R.drawable.confirmed);
                    if(mainTab.rentInfo() != "")
                    {
                        rentText.setVisibility(View.VISIBLE);
                        rentText.setText(getString(R.string.rentT) + mainTab.rentInfo());
                    }
                    else
                    {
                        rentText.setVisibility(View.INVISIBLE);
                    }

                    expBar.setProgress(MainTab.hero.experience);
                    expBar.setMax(MainTab.hero.maxExperience);

                    // The lookup returns the same level view already stored in levelText.
                    levelText = (TextView) findViewById(R.id.levelT);
                    levelText.setText(getResources().getString(R.string.level) + MainTab.hero.level);
                }

            }
        });

        // The banner starts GONE, so it takes no space unless a load succeeds.
        adView = (AdView) findViewById(R.id.adView);
        adView.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template")
                .build();

        adView.loadAd(adRequest);

        // The listener shows the banner when the ad loads and keeps it GONE when loading fails.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded()
            {
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Every resume plays the platform slide-in-left and slide-out-right transition.
        overridePendingTransition(android.R.anim.slide_in_left , android.R.anim.slide_out_right);

        // The hero's stats are static and other screens can change them, so the whole header is
        // read again on each resume.
        cashText.setText(MainTab.hero.money + "$");
        healthBar.setMax(MainTab.hero.maxHealth);
        hungerBar.setMax(MainTab.hero.maxHunger);
        healthBar.setProgress(MainTab.hero.health);
        hungerBar.setProgress(MainTab.hero.hunger);
        healthText.setText(MainTab.hero.health + "/" +MainTab.hero.maxHealth);
        hungerText.setText(MainTab.hero.hunger + "/" + MainTab.hero.maxHunger);

        if(mainTab.rentInfo() != "")
        {
            rentText.setVisibility(View.VISIBLE);
            rentText.setText(getString(R.string.rentT) + mainTab.rentInfo());
        }
        else
        {
            rentText.setVisibility(View.INVISIBLE);
        }
        expBar.setProgress(MainTab.hero.experience);
        expBar.setMax(MainTab.hero.maxExperience);

        levelText = (TextView) findViewById(R.id.levelT);
        levelText.setText(getResources().getString(R.string.level) + MainTab.hero.level);

    }
}
