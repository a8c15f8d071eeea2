/*
 * Shows the hero's cash, bank money, health, hunger, level, experience and rent status, and sells
 * lodging entries whose state lives in the static MainTab.hero, which every handler reads and
 * changes directly. A tapped row's name text is used to find its Goods entry. The entry is then
 * checked against its bought flag, the hero's money and, for levels 3 to 5, owned partners, before
 * the purchase effects are applied. Rent text comes from a separate MainTab instance made with
 * new. onPause and onPostResume copy the hero's current values back into the views.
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

/**
 * Screen that lists the lodging entries from MainTab.hero.lodgings, shows the hero's cash, health, hunger
 * and level, and handles buying a lodging entry by tapping its row.
 */
public class LadgingActivity extends AppCompatActivity implements View.OnClickListener{
    ListView listView;
    ListAdapter adapter;
    ProgressBar expBar;
    TextView levelText,rentText;
    ProgressBar healthBar,hungerBar;
    Button backButton;
    TextView cashText,healthText,hungerText,bankText;
    Toast toast;
    /**
     * Because hero is reached statically as MainTab.hero, reading it through this instance as
     * mainTab.hero gives the same static field.
     */
    MainTab mainTab;
    AdView adView;
    @Override
    public void onClick(View v) {
        // Only the back button id is handled; finishing returns to the activity below in the back
        // stack.
        switch(v.getId()) {
            case R.id.backBt:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     setContentView(R.layout.layout_ladging);
        // The adapter is built on MainTab.hero.lodgings, so the list rows reflect that array's entries
        // and their bought flags.
        adapter=new listAdapter(this, MainTab.hero.lodgings);
        healthBar = (ProgressBar)findViewById(R.id.prghp);
        hungerBar = (ProgressBar)findViewById(R.id.prghng);
        backButton=(Button)findViewById(R.id.backBt);
        backButton.setOnClickListener(this);
        bankText=(TextView)findViewById(R.id.findBank);
        // Money values are shown as the raw number followed by "$", for example 250 becomes
        // "250$".
        bankText.setText(MainTab.hero.bankMoney + "$");
        // Each bar takes its maximum from the hero and its progress from the current value, and
        // the texts show the same pair as "current/max", for example "40/100".
        healthBar.setMax(MainTab.hero.maxHealth);
        hungerBar.setMax(MainTab.hero.maxHunger);
        healthBar.setProgress(MainTab.hero.health);
        cashText=(TextView)findViewById(R.id.cashh);
        hungerBar.setProgress(MainTab.hero.hunger);
        cashText.setText(MainTab.hero.money + "$");
        healthText=(TextView)findViewById(R.id.healthInfo);
        hungerText=(TextView)findViewById(R.id.hungerInfo);
        healthText.setText(MainTab.hero.health + "/" + MainTab.hero.maxHealth);
        hungerText.setText(MainTab.hero.hunger + "/" + MainTab.hero.maxHunger);
        mainTab = new MainTab();
        rentText=(TextView)findViewById(R.id.rentT);
        // When the rent check passes, the rent line shows the rentT string followed by rentInfo();
        // otherwise it becomes INVISIBLE, which keeps its layout space so the rows below do not
        // shift.
        if(mainTab.rentInfo()!="")
        {
            rentText.setVisibility(View.VISIBLE);
            rentText.setText(getString(R.string.rentT)+mainTab.rentInfo());
        }
        else
            rentText.setVisibility(View.INVISIBLE);
        expBar=(ProgressBar)findViewById(R.id.expProgress);
        expBar.setMax(MainTab.hero.maxExperience);
        expBar.setProgress(MainTab.hero.experience);
        levelText=(TextView)findViewById(R.id.levelT);
        levelText.setText(getResources().getString(R.string.level)+mainTab.hero.level);
        adView =(AdView)findViewById(R.id.adView);
        // The banner starts hidden and becomes visible only in onAdLoaded; a failed load keeps it
        // GONE.
        adView.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
        });
        listView=(ListView)findViewById(R.id.ladgingList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row must contain a textView holding the lodging name, which is the lookup
                // key, and an imageView2 that receives the check mark after a purchase.
                TextView textView = (TextView) view.findViewById(R.id.textView);
                ImageView imageView = (ImageView) view.findViewById(R.id.imageView2);
                Goods thing = MainTab.hero.findLadgingByName(textView.getText().toString());
                // The basement and apartment are taken to be lodgings[1] and lodgings[2], so the
                // array needs at least three entries for any tap to work.
                Goods basement = MainTab.hero.findLadgingByName(""+ MainTab.hero.lodgings[1].name);
                Goods apartment = MainTab.hero.findLadgingByName(""+ MainTab.hero.lodgings[2].name);
                // An entry already bought is refused only when its level is neither 1 nor 2, so
                // entries of kind 1 or 2 can be bought again while their flag is set.
                if (thing.hasBought & (thing.level != 1 & thing.level != 2)) {
                    toastM.showToast(toast,getString(R.string.Has));
                } else if (thing.price>MainTab.hero.money)
                    toastM.showToast(toast,getString(R.string.nomoney));
                else {
                    // Kinds 3, 4 and 5 need a partner; without one the matching branch shows why and
                    // ends the handler, with one the last branch buys the item.
                    if(thing.level==3)
                    {Boolean hasPartner=false;
                        // Any partner from index 0 on unlocks kind 3.
                        for(int i=0;i<MainTab.hero.partners.length;i++)
                        {
                            if(mainTab.hero.partners[i].isOwn)
                                hasPartner=true;
                        continue;
                            }
                        if(!hasPartner)
                        {toastM.showToast(toast,getString(R.string.needp1));
                        return;}
                        }
                    if(thing.level==4)
                    {Boolean hasPartner=false;
                        // Unlike kind 3, this loop starts at index 1, so partners[0] alone does not
                        // unlock kind 4.
                        for(int i=1;i<MainTab.hero.partners.length;i++)
                        {
                            if(mainTab.hero.partners[i].isOwn)
                                hasPartner=true;
                        continue;
                        }
                        if(!hasPartner)
                        {toastM.showToast(toast, getString(R.string.needp2));
                        return;}
                    }
                    if(thing.level==5)
                    {
                        // Kind 5 requires partners[2] specifically, and partners must therefore hold at least 3
                        // entries.
                        if(mainTab.hero.partners[2].isOwn==false)
                        {toastM.showToast(toast,getString(R.string.needp3));
                        return;}
                    }
                // This point is reached only after the money check and any partner check have
                // passed.
                if (thing.level == 1 | thing.level == 2) {
                    // Kinds 1 and 2 spend money, update the cash text, show the check mark and
                    // confirmation, and add 30 rent days to the basement or apartment.
                    thing.changeHasBought(true);
                    MainTab.hero.spendMoney(thing.price);
                    cashText.setText(MainTab.hero.money + "$");
                    imageView.setImageResource(R.drawable.checked);
                    toastM.showToast(toast, " ", R.drawable.confirmed);
                    if (thing.level == 1)
                        MainTab.hero.basementRentDays += 30;
                    if (thing.level == 2)
                        MainTab.hero.apartmentRentDays += 30;
                    // Rent days were just changed, so the rent line is rebuilt in the same way as
                    // in onCreate.
                    if(mainTab.rentInfo()!="")
                    {
                        rentText.setVisibility(View.VISIBLE);
                        rentText.setText(getString(R.string.rentT)+mainTab.rentInfo());
                    }
                    else
                        rentText.setVisibility(View.INVISIBLE);
                }
                    else
                    {
                        // Kinds 3 and 4 mark the basement and apartment as bought and add 3000000
                        // rent days to each, on top of buying the tapped entry itself.
                        if(thing.level==3)
                        {
                            basement.changeHasBought(true);
                            apartment.changeHasBought(true);
                            MainTab.hero.basementRentDays+=3000000;
                            MainTab.hero.apartmentRentDays+=3000000;
                        }
                        if(thing.level==4)
                        {
                            basement.changeHasBought(true);
                            apartment.changeHasBought(true);
                            MainTab.hero.basementRentDays+=3000000;
                            MainTab.hero.apartmentRentDays+=3000000;
                        }
                        if(thing.level==5)
                        {
                            // Kind 5 gives the same grant as kinds 3 and 4, but reaches the
                            // entries by array index instead of through the name lookups.
                            MainTab.hero.lodgings[2].changeHasBought(true);
                            MainTab.hero.lodgings[1].changeHasBought(true);
                            MainTab.hero.basementRentDays+=3000000;
                            MainTab.hero.apartmentRentDays+=3000000;
                        }
                        // For kinds 3 to 5, the tapped entry's own flag, payment, cash text, check
                        // mark and confirmation toast follow the kind-specific grants.
                        thing.changeHasBought(true);
                        MainTab.hero.spendMoney(thing.price);
                        cashText.setText(MainTab.hero.money + "$");
                        imageView.setImageResource(R.drawable.checked);
                        toastM.showToast(toast, " ", R.drawable.confirmed);
                    }
            } }});
     }

    @Override
    protected void onPause() {
        super.onPause();
        // The views are refreshed from the hero when the screen is paused, so they reflect any
        // changes made while it was open.
        cashText.setText(MainTab.hero.money + "$");
        healthBar.setProgress(MainTab.hero.health);
        hungerBar.setProgress(MainTab.hero.hunger);
        healthBar.setMax(MainTab.hero.maxHealth);
        hungerBar.setMax(MainTab.hero.maxHunger);
        healthText.setText(MainTab.hero.health + "/" + MainTab.hero.maxHealth);
        hungerText.setText(MainTab.hero.hunger + "/" + MainTab.hero.maxHunger);
        expBar.setProgress(MainTab.hero.experience);
        expBar.setMax(MainTab.hero.maxExperience);
        // The level view is looked up again here instead of reusing the field set in onCreate.
        levelText=(TextView)findViewById(R.id.levelT);
        levelText.setText(getResources().getString(R.string.level)+mainTab.hero.level);
    }
    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Sets the slide animations for the transition into this screen each time it resumes.
        overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
        healthText.setText(MainTab.hero.health + "/" + MainTab.hero.maxHealth);
        hungerText.setText(MainTab.hero.hunger + "/" + MainTab.hero.maxHunger);
        // Rent days may have changed while the screen was away, so the rent line is recomputed on
        // every resume.
        if(mainTab.rentInfo()!="")
        {
            rentText.setVisibility(View.VISIBLE);
            rentText.setText(getString(R.string.rentT)+mainTab.rentInfo());
        }
        else
            rentText.setVisibility(View.INVISIBLE);
        expBar.setProgress(MainTab.hero.experience);
        expBar.setMax(MainTab.hero.maxExperience);
        levelText=(TextView)findViewById(R.id.levelT);
        levelText.setText(getResources().getString(R.string.level)+mainTab.hero.level);
    }}
