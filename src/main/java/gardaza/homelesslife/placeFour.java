/*
 * Screen for the hero's place at index 3 of MainTab.hero.places: the player buys it, then collects
 * the money it has gathered and opens its level-up dialog. onViewCreated shows price, income and
 * level, plus a fill percentage of collected against capacity. It also sets the main button to buy
 * or collect depending on whether the place is owned. The buy path calls buyPlace on a
 * placesActivity instance, then checks buyStatus and place.owned; the collect path moves collected
 * money into cash, zeroes the counter and stamps the collect day.
 */
package gardaza.homelesslife;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

public class placeFour extends Fragment implements View.OnClickListener {

    Button collectButton;
    MainTab mainTab;
    TextView priceText;
    TextView revenueText;
    /**
     * Set in onViewCreated to the same object as MainTab.hero.places[3], so writes through either
     * name change the same place.
     */
    places place;
    /**
     * A plain instance created with new, used here only to call buyPlace and read buyStatus.
     */
    placesActivity placesActivity;
    Boolean purchased=false;
    JobsFragment jobsFragment;
    CardView levelUpCard;
    ImageButton levelUpButton;
    TextView levelText;
    levelUpDialog levelUpDialog;
    ProgressBar progressBar;
    TextView percentText;
    /**
     * Fill percentage last computed by yuzdeBulucu. It is refreshed only in onViewCreated and
     * after a buy or collect, and the collect guard reads this stored value.
     */
    int percent;
    Toast toast;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collectMoney:
                // Buy path: buyPlace(3) sets buyStatus, where '1' shows the nomoney toast and '2'
                // shows the low-level toast with the required level. Success is judged afterwards
                // from place.owned, not from buyStatus.
                if (!purchased) {
                    placesActivity.buyPlace(3);
                    if(placesActivity.buyStatus=='1'){
                        toastM.showToast(toast,getResources().getString(R.string.nomoney));
                    }
                    else if(placesActivity.buyStatus=='2'){
                        toastM.showToast(toast,getResources().getString(R.string.lowLevel)+"\n req level:"+place.requiredLevel);
                    }
                    // After a successful buy the screen switches to collect mode, shows the
                    // level-up controls and saves.
                    if (place.owned) {
                        purchased = true;
                        toastM.showToast(toast,getResources().getString(R.string.youBuyed));
                        collectButton.setText(getResources().getString(R.string.collect));
                        levelUpCard.setVisibility(View.VISIBLE);
                        levelUpButton.setVisibility(View.VISIBLE);
                        percent = mainTab.yuzdeBulucu((int) MainTab.hero.places[3].collected, MainTab.hero.places[3].capacity);
                        progressBar.setProgress(percent);
                        percentText.setText("%" + percent);
                        // The collect day counts days as age times 365 plus day: age 20 and day 40
                        // give 7340.
                        MainTab.hero.places[3].lastCollectDay = MainTab.hero.age * 365 + MainTab.hero.day;
                        mainTab.kaydet(getContext(),getActivity(),2);
                    }

                    break;
                }else if (purchased){
                    // While the stored percent is zero or below, nothing is collected and only the
                    // revolutions toast is shown.
                    if (percent <= 0) {
                        toastM.showToast(toast,getResources().getString(R.string.revolutions));
                        break;
                    }
                    // Shows an extra checked toast once at least half the revenue has built up,
                    // for example revenue 1000 with 600 collected; a NullPointerException here is
                    // swallowed, so the collect still goes ahead.
                    try {
                        if(place.collected>=place.revenue/2){
                            toastM.showToast(toast,"",R.drawable.checked);
                        }
                    }catch (NullPointerException e){

                    }
                    // Collected money moves to cash and the counter is zeroed through place, the
                    // same object as places[3]; the percent is then recomputed from the zeroed
                    // counter.
                    MainTab.hero.money += MainTab.hero.places[3].collected;
                    toastM.showToast(toast,MainTab.hero.places[3].collected + "$ " , R.drawable.checked);
                    place.collected=0;
                    percent = mainTab.yuzdeBulucu((int) MainTab.hero.places[3].collected, MainTab.hero.places[3].capacity);
                    progressBar.setProgress(percent);
                    percentText.setText("%" + percent);
                    MainTab.hero.places[3].lastCollectDay = MainTab.hero.age * 365 + MainTab.hero.day;
                    mainTab.awardSifirla(3,getContext(), getActivity());
                    break;
                }
                break;
            // Both the card and the button open the level-up dialog for index 3, and the dialog
            // applies any upgrade itself; levelText is set only in onViewCreated.
            case R.id.plcLevelUp:
            case R.id.levelUpCard:
                levelUpDialog = new levelUpDialog(getActivity(), 3);
                levelUpDialog.show();


        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_place_four, container, false);
    }




    /**
     * Runs once the layout is inflated, reading place 3 and setting purchased from its owned flag
     * before any click can arrive.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        collectButton = getView().findViewById(R.id.collectMoney);
        collectButton.setOnClickListener(this);
        placesActivity = new placesActivity();
        place = MainTab.hero.places[3];
        purchased = place.owned;
        mainTab = new MainTab();

        percentText = getView().findViewById(R.id.yuzdeTxt);
        progressBar = getView().findViewById(R.id.plcProgress);
        percent = mainTab.yuzdeBulucu((int) MainTab.hero.places[3].collected, MainTab.hero.places[3].capacity);
        progressBar.setProgress(percent);
        percentText.setText("%" + percent);

        priceText = getView().findViewById(R.id.priceTx);
        revenueText = getView().findViewById(R.id.revTx);
        priceText.setText(getResources().getString(R.string.price)+": " + place.price+"$");
        revenueText.setText(getResources().getString(R.string.income)+": " + place.revenue+"$");

        levelText = getView().findViewById(R.id.plcLevel);
        levelText.setText(getResources().getString(R.string.placex)+" " + place.level);

        levelUpCard = getView().findViewById(R.id.levelUpCard);
        levelUpButton = getView().findViewById(R.id.plcLevelUp);
        levelUpCard.setOnClickListener(this);
        levelUpButton.setOnClickListener(this);

        jobsFragment = new JobsFragment();



        // An unowned place starts in buy mode with level-up hidden; an owned one starts in collect
        // mode with level-up shown.
        if (!purchased) {
            collectButton.setText(getResources().getString(R.string.buyy));
            levelUpCard.setVisibility(View.INVISIBLE);
            levelUpButton.setVisibility(View.INVISIBLE);
        } else {
            collectButton.setText(getResources().getString(R.string.collect));
            levelUpCard.setVisibility(View.VISIBLE);
            levelUpButton.setVisibility(View.VISIBLE);
        }

    }



}
