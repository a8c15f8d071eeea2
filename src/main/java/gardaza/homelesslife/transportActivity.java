/*
 * Shop screen for transports: it lists the goods from goods() and lets the player buy each one
 * once with the hero's cash. onCreate fills the health, hunger, experience and cash displays from
 * MainTab.hero and loads a banner ad. It also sets up the list so a tap looks the item up by its
 * shown name and either refuses or completes the purchase. The rent line depends on
 * MainTab.rentInfo() and is redrawn on create, after each purchase and on every resume. goods()
 * and findGoods() decide what is sold.
 */
package gardaza.homelesslife;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class transportActivity extends AppCompatActivity implements View.OnClickListener {

    ProgressBar healthBar, hungerBar, expBar;
    Button  backButton;
    TextView healthInfo, hungerInfo, bankText, rentText;
    ListView listView;
    ListAdapter adapter;
    TextView cashText, levelText;
    Toast toast;
    /**
     * A MainTab built here only so that rentInfo() can be called on it.
     */
    MainTab mainTab;
    AdView adView;

    @Override
    public void onClick(View v) {

        switch(v.getId())
        {

            case R.id.backBt :
                onBackPressed();
                break;

        }

    }

    /**
     * The goods this screen sells; weaponActivity sells weapons through the same flow.
     */
    Goods[] goods() {
        return MainTab.hero.transports;
    }

    /**
     * Looks goods up by the name shown in the tapped row, so that text must match what
     * findTransportByName searches for.
     */
    Goods findGoods(String name) {
        return MainTab.hero.findTransportByName(name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.transport_layout);

        adapter = new listAdapter(this, goods());
        listView = (ListView) findViewById(R.id.ladgingList);
        listView.setAdapter(adapter);
        cashText = (TextView)findViewById(R.id.cashh);
        bankText = (TextView)findViewById(R.id.findBank);
        // The bank balance is filled in once here and is not refreshed later in this activity.
        bankText.setText(MainTab.hero.bankMoney+"$");
        healthBar = (ProgressBar)findViewById(R.id.prghp);
        hungerBar = (ProgressBar)findViewById(R.id.prghng);
        backButton = (Button)findViewById(R.id.backBt);
        backButton.setOnClickListener(this);
        healthBar.setMax(MainTab.hero.maxHealth);
        hungerBar.setMax(MainTab.hero.maxHunger);
        healthBar.setProgress(MainTab.hero.health);
        hungerBar.setProgress(MainTab.hero.hunger);
        cashText.setText(MainTab.hero.money+"$");
        healthInfo = (TextView)findViewById(R.id.healthInfo);
        hungerInfo = (TextView)findViewById(R.id.hungerInfo);
        healthInfo.setText(MainTab.hero.health+"/"+MainTab.hero.maxHealth);
        hungerInfo.setText(MainTab.hero.hunger+"/"+MainTab.hero.maxHunger);
        mainTab = new MainTab();
        rentText = (TextView)findViewById(R.id.rentT);

        // When rentInfo() has text, the rent line is shown with it appended to the rentT label.
        // Otherwise the line is hidden with INVISIBLE, which keeps its space in the layout.
        if(mainTab.rentInfo() != "") {

            rentText.setVisibility(View.VISIBLE);
            rentText.setText(getString(R.string.rentT) + mainTab.rentInfo());

        }else {

            rentText.setVisibility(View.INVISIBLE);

        }

        expBar = (ProgressBar)findViewById(R.id.expProgress);
        expBar.setMax(MainTab.hero.maxExperience);
        expBar.setProgress(MainTab.hero.experience);
        levelText = (TextView)findViewById(R.id.levelT);
        adView = (AdView)findViewById(R.id.adView);
        // The banner stays hidden until an ad loads, so a failed request leaves no empty space;
        // the listener below switches it on or off.
        adView.setVisibility(View.GONE);

        AdRequest request = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        adView.loadAd(request);

        adView.setAdListener(new AdListener(){

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The label and icon are read from the tapped row view itself, so the name lookup
                // and the check-mark update act on the row that was touched.
                TextView tv = (TextView) view.findViewById(R.id.textView);
                ImageView iv = (ImageView) view.findViewById(R.id.imageView2);
                Goods g = findGoods(tv.getText().toString());

                // Already-owned goods are refused before money is checked, so a repeated tap never
                // charges twice.
                if (g.hasBought) {

                    toastM.showToast(toast, getString(R.string.Has));

                } else if (g.price > MainTab.hero.money) {

                    // Refused only when the price is strictly above cash, so a price of 500 with
                    // 500 in cash still buys and leaves 0.
                    toastM.showToast(toast, getString(R.string.nomoney));

                } else {

                    // Marks the goods as owned before charging, then updates the cash text, swaps
                    // the row icon to a check mark and shows a confirmation toast with a blank
                    // message.
                    g.changeHasBought(true);
                    MainTab.hero.spendMoney(g.price);
                    cashText.setText(MainTab.hero.money+"$");
                    iv.setImageResource(R.drawable.checked);
                    toastM.showToast(toast, " ", R.drawable.confirmed);

                    // Redraws the rent line, the experience bar and the level after the purchase,
                    // the same way onCreate drew them.
                    if(mainTab.rentInfo() != "") {

                        rentText.setVisibility(View.VISIBLE);
                        rentText.setText(getString(R.string.rentT) + mainTab.rentInfo());

                    }else {

                        rentText.setVisibility(View.INVISIBLE);

                    }
                    expBar.setProgress(MainTab.hero.experience);
                    expBar.setMax(MainTab.hero.maxExperience);
                    levelText.setText(getResources().getString(R.string.level)+MainTab.hero.level);

                }

            } });

    }

    @Override
    protected void onPostResume() {

        super.onPostResume();
        // Runs each time the screen comes back. Health, hunger, rent, experience and level are
        // redrawn, so changes made on other screens show here. Cash and bank keep the values this
        // activity last set.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        healthInfo.setText(MainTab.hero.health+"/"+MainTab.hero.maxHealth);
        hungerInfo.setText(MainTab.hero.hunger+"/"+MainTab.hero.maxHunger);

        if(mainTab.rentInfo() != "") {

            rentText.setVisibility(View.VISIBLE);
            rentText.setText(getString(R.string.rentT) + mainTab.rentInfo());

        }

        else {

            rentText.setVisibility(View.INVISIBLE);

        }

        expBar.setProgress(MainTab.hero.experience);
        expBar.setMax(MainTab.hero.maxExperience);
        levelText.setText(getResources().getString(R.string.level)+MainTab.hero.level);

    }

}
