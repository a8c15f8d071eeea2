/*
 * Runs the screen for the second entry of the shared MainTab.hero.places array, index 1. It shows
 * that place's price, income, level and fill bar, then handles three kinds of click: buy, collect
 * and level up. onViewCreated must run first, because it binds the views and sets place, owned,
 * mainTab and progressPercent, which onClick reads. Purchases go through
 * placesActivity.buyPlace(1) and level-ups through levelUpDialog with index 1. Collecting writes
 * straight into MainTab.hero, so the change is seen wherever that shared object is read.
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

public class placeTwo extends Fragment implements View.OnClickListener {
    Button collectButton;
    TextView percentText;
    JobsFragment jobsFragment;
    CardView levelUpCard;
    ImageButton levelUpButton;
    Boolean owned=false;
    TextView levelText;
    levelUpDialog levelUpDialog;
    TextView priceText;
    TextView incomeText;
    Toast toast;
    placesActivity placesActivity;
    places place;
    MainTab mainTab;
    ProgressBar progressBar;
    /**
     * Fill value last computed for place 1, which the collect branch tests as its empty check.
     */
    int progressPercent;
    /**
     * The fragment framework rebuilds fragments through a public no-argument constructor, so this
     * must remain.
     */
    public placeTwo() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passes false so the view is not attached here, leaving that to the fragment manager.
        return inflater.inflate(R.layout.fragment_place_two, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        collectButton=(Button)getView().findViewById(R.id.collectMoney);
        collectButton.setOnClickListener(this);
        placesActivity=new placesActivity();
        // Points place at the array entry itself, so place.collected and
        // MainTab.hero.places[1].collected always name the same field.
        place=MainTab.hero.places[1];
        // Copied once; the click handler tests this copy, and a purchase sets it.
        owned=place.owned;
        mainTab=new MainTab();
        percentText=(TextView)getView().findViewById(R.id.yuzdeTxt);
        progressBar=(ProgressBar)getView().findViewById(R.id.plcProgress);
        // One computed value drives both the bar and the "%N" text.
        progressPercent=mainTab.yuzdeBulucu((int)MainTab.hero.places[1].collected,(MainTab.hero.places[1].capacity));
        progressBar.setProgress(progressPercent);
        percentText.setText("%"+progressPercent);
        levelUpCard=(CardView)getView().findViewById(R.id.levelUpCard);
        levelUpButton=(ImageButton)getView().findViewById(R.id.plcLevelUp);
        levelUpCard.setOnClickListener(this);
        levelUpButton.setOnClickListener(this);
        priceText=(TextView)getView().findViewById(R.id.priceTx);
        incomeText=(TextView)getView().findViewById(R.id.revTx);
        priceText.setText(getResources().getString(R.string.price)+": "+place.price+"$");
        incomeText.setText(getResources().getString(R.string.income)+": "+place.revenue+"$");
        levelText=(TextView)getView().findViewById(R.id.plcLevel);
        levelText.setText(getResources().getString(R.string.placex)+" "+place.level);
        jobsFragment=new JobsFragment();
        // Sets the buy or collect state once from the copied flag; INVISIBLE keeps the layout
        // fixed while the level-up controls are hidden.
        if (!owned){
            collectButton.setText(getResources().getString(R.string.buyy));
            levelUpCard.setVisibility(View.INVISIBLE);
            levelUpButton.setVisibility(View.INVISIBLE);
        }else{
            collectButton.setText(getResources().getString(R.string.collect));
            levelUpCard.setVisibility(View.VISIBLE);
            levelUpButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){

            case R.id.collectMoney:
                // When owned is still false, the click only tries to buy and then breaks, even
                // after a successful purchase.
                if (!owned){
                    placesActivity.buyPlace(1);
                    // '1' and '2' are the only buyStatus values this screen reports: no money and
                    // too low a level.
                    if (placesActivity.buyStatus=='1'){
                        toastM.showToast(toast,getResources().getString(R.string.nomoney));
                    }else if(placesActivity.buyStatus=='2')toastM.showToast(toast,
                            getResources().getString(R.string.lowLevel)+"\n req level:"+place.requiredLevel);
                    // A purchase counts as done only when place.owned is true afterwards; the
                    // screen then switches to collect mode and stamps the collect day.
                    if (place.owned){
                        owned=true;
                        toastM.showToast(toast,getResources().getString(R.string.youBuyed));
                        progressPercent=mainTab.yuzdeBulucu((int)MainTab.hero.places[1].collected,(MainTab.hero.places[1].capacity));
                        progressBar.setProgress(progressPercent);
                        percentText.setText("%"+progressPercent);
                        collectButton.setText(getResources().getString(R.string.collect));
                        levelUpCard.setVisibility(View.VISIBLE);
                        levelUpButton.setVisibility(View.VISIBLE);
                        // Records the day as age*365+day; for example, age 10 and day 200 give
                        // 3850.
                        MainTab.hero.places[1].lastCollectDay=MainTab.hero.age*365+MainTab.hero.day;
                        mainTab.kaydet(getContext(),getActivity(),2);
                    }
                    break;
                }
                // Relies on the progressPercent stored earlier; zero or below stops the collect
                // with a message.
                if (progressPercent<=0){
                    toastM.showToast(toast,getResources().getString(R.string.revolutions));
                    break;
                }
                try {
                    if (place.collected>=place.revenue/2)
                        toastM.showToast(toast,"",R.drawable.checked);
                }catch (NullPointerException npe){

                }
                // Reads collected before it is cleared, so the money and the toast both get the
                // full amount. For example, 60 collected adds 60 and shows "60$".
                MainTab.hero.money=MainTab.hero.money+ MainTab.hero.places[1].collected;
                toastM.showToast(toast,MainTab.hero.places[1].collected+"$",R.drawable.checked);
                // Cleared through place, which is the same object the previous lines read via
                // MainTab.hero.places[1].
                place.collected=0;
                progressPercent=mainTab.yuzdeBulucu((int)MainTab.hero.places[1].collected,(MainTab.hero.places[1].capacity));
                progressBar.setProgress(progressPercent);
                percentText.setText("%"+progressPercent);
                // Marks this day as the last collection for place 1.
                MainTab.hero.places[1].lastCollectDay=MainTab.hero.age*365+MainTab.hero.day;
                progressBar.setProgress(mainTab.yuzdeBulucu((int)MainTab.hero.places[1].collected,(MainTab.hero.places[1].capacity)));
                percentText.setText("%"+mainTab.yuzdeBulucu((int)MainTab.hero.places[1].collected,(MainTab.hero.places[1].capacity)));
                mainTab.awardSifirla(1,getContext(),getActivity());
                break;
            // The button and the card fall through to the same dialog for index 1.
            case R.id.plcLevelUp:
            case R.id.levelUpCard:
                levelUpDialog=new levelUpDialog(getActivity(),1);
                levelUpDialog.show();
                break;
        }
    }
}
