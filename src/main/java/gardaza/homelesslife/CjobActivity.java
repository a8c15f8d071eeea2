/*
 * Lists the criminal jobs and runs one when its row is tapped. The row's name is looked up as a
 * job on the shared static MainTab.hero and its requirements are checked. hasCaught then rolls
 * against the job's risk. An arrest without immunity busts the hero and passes control to
 * randomScreen through onClick(null) and the caughtPending flag; otherwise the job pays its
 * income. In either case the job's hunger and health costs are applied, the bars are animated from
 * the old values to the new ones, and all stats and labels are refreshed.
 */
package gardaza.homelesslife;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class CjobActivity extends AppCompatActivity implements View.OnClickListener {
    JobsAdapter jobsAdapter;
    ListView jobsList;
    TextView cashText,bankText,rentText;
    TextView healthText,hungerText,levelText;
    Toast toast;
    Button backButton;
    AdView adView;
    MainTab mainTab;
    ProgressBar healthBar,hungerBar,expProgressBar;
    int unusedCounter = 0;
    /**
     * Set by the item-click handler just before it calls onClick(null), so onClick can tell that
     * call apart from a real view click. onClick clears it again.
     */
    Boolean caughtPending = false;
    // Chance of being caught is roughly risk percent (1 in round(100 / risk))
    public boolean hasCaught(int risk) {
        // Integer division first; the next lines round the quotient to the nearest whole number.
        // For risk 30: 100/30 = 3, exact 3.33, so oneIn stays 3. For risk 40: 2 against 2.5 rounds
        // up to 3. A risk of 0 makes this division throw ArithmeticException.
        int oneIn = 100 / risk;
        double exactOneIn = 100.0 / risk;
        if((exactOneIn-oneIn) >= 0.5)
            oneIn++;
        Random random = new Random();
        // A new Random is made on every call. The remainder test counts the multiples of oneIn in
        // 0..99.
        return (random.nextInt(100) % oneIn) == 0;
    }
    @Override
    public void onClick(View view) {
        // A null view comes only from the arrest path in the item-click handler. It records case 2
        // on mainTab, passes the same 2 to kaydet, then opens randomScreen.
        if(caughtPending && view == null)
        {
            caughtPending = false;
             mainTab.setCase(2);
            Intent i = new Intent(this,randomScreen.class);
            mainTab.kaydet(getApplicationContext(),this,2);
            startActivity(i);
        }
        else
        switch(view.getId())
        {
            case R.id.backBt:
                finish();
                break;
            default: break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_cjob);
        // The adapter receives only the hero's jobs of type thePoor.CRIMINAL_JOB.
        jobsAdapter = new JobsAdapter(this,MainTab.hero.getJobs(thePoor.CRIMINAL_JOB));
        jobsList = (ListView)findViewById(R.id.JobsList);
        jobsList.setAdapter(jobsAdapter);
        cashText = (TextView) findViewById(R.id.cashh);
        cashText.setText(MainTab.hero.money+"$");
        healthBar = (ProgressBar)findViewById(R.id.prghp);
        bankText = (TextView) findViewById(R.id.findBank);
        bankText.setText(MainTab.hero.bankMoney+"");
        hungerBar = (ProgressBar)findViewById(R.id.prghng);
        expProgressBar = (ProgressBar)findViewById(R.id.expProgress);
        // The max is set before the progress, so a value above the default max of 100 is not
        // clamped.
        healthBar.setMax(MainTab.hero.maxHealth);
        hungerBar.setMax(MainTab.hero.maxHunger);
        healthBar.setProgress(MainTab.hero.health);
        hungerBar.setProgress(MainTab.hero.hunger);
        expProgressBar.setMax(MainTab.hero.maxExperience);
        expProgressBar.setProgress(MainTab.hero.experience);
        backButton = (Button)findViewById(R.id.backBt);
        backButton.setOnClickListener(this);
        levelText = (TextView)findViewById(R.id.levelT);
        healthText = (TextView)findViewById(R.id.healthInfo);
        hungerText = (TextView)findViewById(R.id.hungerInfo);
        healthText.setText(MainTab.hero.health+"/"+MainTab.hero.maxHealth);
        hungerText.setText(MainTab.hero.hunger+"/"+MainTab.hero.maxHunger);
        // mainTab is a plain instance used for rentInfo, setCase, kaydet and level text. The
        // hero's stats are read through the static MainTab.hero.
        mainTab = new MainTab();
        rentText = (TextView)findViewById(R.id.rentT);
        // The rent line is shown with the rentT prefix when rentInfo returns something other than
        // the "" literal. Otherwise it is made INVISIBLE, which keeps its space in the layout.
        if(mainTab.rentInfo() != "") {
            rentText.setVisibility(View.VISIBLE);
            rentText.setText(getString(R.string.rentT) + mainTab.rentInfo());
        }
        else rentText.setVisibility(View.INVISIBLE);
        levelText.setText(getResources().getString(R.string.level) + mainTab.hero.level);
        adView = (AdView) findViewById(R.id.adView);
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
            public void onAdFailedToLoad(int error) {
                adView.setVisibility(View.GONE);
            }
        });
        jobsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                TextView textViewToChange = (TextView) view.findViewById(R.id.textView1);

                // The job is found by the name shown in the tapped row's textView1, not by
                // position. checkRequirements returns "Okay" when the hero qualifies; any other
                // result is a message shown as a toast, and nothing else happens.
                Jobs jobs = MainTab.hero.findJobByName(textViewToChange.getText().toString());
                String res = MainTab.hero.checkRequirements(jobs.requirements);
                if(!res.equals("Okay"))
                    toastM.showToast(toast,res);
                else
                {
                    if(hasCaught(jobs.risk))
                    {
                    // With arrestImmunity other than 0, a caught roll does nothing in this branch:
                    // no arrest and no income. The costs below still apply.
                    if(MainTab.hero.arrestImmunity == 0) {
                        MainTab.hero.busted();
                        toastM.showToast(toast, getString( R.string.Caughtt));
                        // The job name is stored before onClick(null) starts randomScreen, so that
                        // screen can read it.
                        randomScreen.lastJName = jobs.name;
                        caughtPending = true;
                        onClick(null);
                    }
                    }
                    else
                    {
                        // Low health or hunger only triggers a warning; the job still pays.
                        if(MainTab.hero.health < 40 || MainTab.hero.hunger < 40)
                             toastM.showToast(toast,getString(R.string.Careful));
                        MainTab.hero.gainMoney(jobs.income);
                        healthBar.setProgress(MainTab.hero.health);
                        hungerBar.setProgress(MainTab.hero.hunger);
                        healthBar.setMax(MainTab.hero.maxHealth);
                        healthBar.setMax(MainTab.hero.maxHunger);
                        expProgressBar.setMax(MainTab.hero.maxExperience);
                        expProgressBar.setProgress(MainTab.hero.experience);
                        levelText.setText(getResources().getString(R.string.level) + mainTab.hero.level);

                    }
                    //Animations and all n' stuff
                    int prevhp = MainTab.hero.health;
                    int prevhng = MainTab.hero.hunger;
                    MainTab.hero.starvethePoor(jobs.hungerCost);
                    MainTab.hero.damagethePoor(jobs.healthCost);
                    // Each bar animates over 500 ms. The setProgress and setMax calls that follow
                    // set the bars and texts to the final values.
                    ProgressBarAnimation anim = new ProgressBarAnimation(healthBar,prevhp,MainTab.hero.health);
                    anim.setDuration(500);
                    ProgressBarAnimation anim2 = new ProgressBarAnimation(hungerBar,prevhng,MainTab.hero.hunger);
                    anim2.setDuration(500);
                    healthBar.startAnimation(anim);
                    hungerBar.startAnimation(anim2);
                    healthBar.setProgress(MainTab.hero.health);
                    hungerBar.setProgress(MainTab.hero.hunger);
                    healthBar.setMax(MainTab.hero.maxHealth);
                    hungerBar.setMax(MainTab.hero.maxHunger);
                    cashText.setText(MainTab.hero.money+"$");
                    levelText.setText(getResources().getString(R.string.level) + mainTab.hero.level);
                    expProgressBar.setMax(MainTab.hero.maxExperience);
                    expProgressBar.setProgress(MainTab.hero.experience);
                    healthText.setText(MainTab.hero.health+"/"+MainTab.hero.maxHealth);
                    hungerText.setText(MainTab.hero.hunger+"/"+MainTab.hero.maxHunger);
                    if(mainTab.rentInfo() != "") {
                        rentText.setVisibility(View.VISIBLE);
                        rentText.setText(getString(R.string.rentT) + mainTab.rentInfo());
                    }
                    else rentText.setVisibility(View.INVISIBLE);
                }
        }
    });
}

    @Override
    protected void onPause() {
        super.onPause();
        // Refreshes the cash label whenever the screen is left.
        cashText.setText(MainTab.hero.money+"$");
    }

    @Override
    protected void onPostResume() {
        // Rewrites health, hunger, experience and level on return, for example after randomScreen,
        // since the shared hero may have changed while this screen was hidden.
        super.onPostResume();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        healthText.setText(MainTab.hero.health+"/"+MainTab.hero.maxHealth);
        hungerText.setText(MainTab.hero.hunger+"/"+MainTab.hero.maxHunger);
        expProgressBar.setMax(MainTab.hero.maxExperience);
        expProgressBar.setProgress(MainTab.hero.experience);
        levelText.setText(getResources().getString(R.string.level) + mainTab.hero.level);
    }
}
