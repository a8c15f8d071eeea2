/*
 * Runs the screen for the first entry of the shared MainTab.hero.places array. It shows that
 * place's price, income, level and fill bar, and lets the player buy it or, once it is owned,
 * collect its money and open the level-up dialog. onViewCreated binds the views, points place at
 * MainTab.hero.places[0] and draws the starting state. onClick then reads and writes that shared
 * object and hero.money directly, and the progressPercent field carries the last fill value
 * between these calls.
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

public class placeOne extends Fragment implements View.OnClickListener{

    Button collectButton;
    JobsFragment jobsFragment;
    CardView levelUpCard;
    ImageButton levelUpButton;
    Boolean owned=false;
    TextView levelText;
    TextView priceText;
    TextView incomeText;
    levelUpDialog levelUpDialog;
    Toast toast;
    placesActivity placesActivity;
    places place;
    MainTab mainTab;
    ProgressBar progressBar;
    TextView percentText;
    /**
     * Last value from yuzdeBulucu for this place. The collect click tests this value rather than
     * recomputing it, so it is only as current as the last refresh by onViewCreated, UpdateUI, a
     * purchase or a collect.
     */
    int progressPercent;
    /**
     * Recomputes the bar, the "%N" label and progressPercent from the current collected and
     * capacity of place 0. It uses views bound in onViewCreated, so it works only after the view
     * exists.
     */
    public void UpdateUI(){
        progressPercent=mainTab.yuzdeBulucu((int)place.collected,(MainTab.hero.places[0].capacity));
        progressBar.setProgress(progressPercent);
        percentText.setText("%"+progressPercent);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false so the view is not attached here, because the fragment manager adds the
        // returned view to the container itself.
        return inflater.inflate(R.layout.fragment_placeone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        collectButton=(Button)getView().findViewById(R.id.collectMoney);
        collectButton.setOnClickListener(this);
        placesActivity=new placesActivity();
        // This is a reference, not a copy, so writing place.collected below changes
        // MainTab.hero.places[0] itself.
        place=MainTab.hero.places[0];
        mainTab=new MainTab();
        percentText=(TextView)getView().findViewById(R.id.yuzdeTxt);
        progressBar=(ProgressBar)getView().findViewById(R.id.plcProgress);
        progressPercent=mainTab.yuzdeBulucu((int)place.collected,(MainTab.hero.places[0].capacity));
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
        // Copied once here; the click handler tests this copy, and a purchase sets it.
        owned=place.owned;
        jobsFragment=new JobsFragment();

        // INVISIBLE rather than GONE keeps the space of the hidden level-up controls in the layout
        // while the place is unbought.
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
                // When the place is unowned, this click is a purchase attempt that always ends in
                // break, so one click never both buys and collects.
                if (!owned){
                    placesActivity.buyPlace(0);
                    // A buyStatus of '1' or '2' picks the no-money or low-level message; any other
                    // value shows nothing here.
                    if (placesActivity.buyStatus=='1'){
                        toastM.showToast(toast,getResources().getString(R.string.nomoney));
                    }else if(placesActivity.buyStatus=='2')toastM.showToast(toast,
                            getResources().getString(R.string.lowLevel)+"\n req level:"+place.requiredLevel);
                    // Success is judged by whether place.owned has become true after the call, not
                    // by buyStatus. On success the local copy, the button text and the level-up
                    // controls switch to the owned state.
                    if (place.owned) {
                        owned=true;
                        toastM.showToast(toast, getResources().getString(R.string.youBuyed));
                        collectButton.setText(getResources().getString(R.string.collect));
                        levelUpCard.setVisibility(View.VISIBLE);
                        levelUpButton.setVisibility(View.VISIBLE);
                        // Folds age and day into one count; for example, age 20 and day 15 give
                        // 20*365+15 = 7315.
                        MainTab.hero.places[0].lastCollectDay=MainTab.hero.age*365+MainTab.hero.day;
                        mainTab.kaydet(getContext(),getActivity(),2);
                        progressPercent=mainTab.yuzdeBulucu((int)place.collected,(MainTab.hero.places[0].capacity));
                        progressBar.setProgress(progressPercent);
                        percentText.setText("%"+progressPercent);
                    }
                    break;
                }
                // Tests the stored progressPercent; zero or less shows a message and leaves money
                // unchanged.
                if (progressPercent<=0){
                    toastM.showToast(toast,getResources().getString(R.string.revolutions));
                    break;
                }
                try {
                    if (place.collected>=place.revenue/2)
                        toastM.showToast(toast,"",R.drawable.checked);
                }catch (NullPointerException npe){

                }

                // The toast below also reads collected, so both run before it is reset. For
                // example, collected 150 adds 150 to hero.money and shows "150$ ".
                MainTab.hero.money=MainTab.hero.money+place.collected;
                toastM.showToast(toast,MainTab.hero.places[0].collected+"$ ",R.drawable.checked);
                place.collected=0;
                mainTab.yuzdeBulucu((int)MainTab.hero.places[0].collected,(MainTab.hero.places[0].capacity));
                // Recomputed after the reset so that the bar, the label and progressPercent match
                // the emptied place.
                progressPercent=mainTab.yuzdeBulucu((int)place.collected,(MainTab.hero.places[0].capacity));
                progressBar.setProgress(progressPercent);
                percentText.setText("%"+progressPercent);
                mainTab.awardSifirla(0,getContext(),getActivity());
                MainTab.hero.places[0].lastCollectDay=MainTab.hero.age*365+MainTab.hero.day;
                break;
            // The card and the button share one case, so either one opens the level-up dialog for
            // index 0.
            case R.id.levelUpCard:
            case R.id.plcLevelUp:
                levelUpDialog=new levelUpDialog(getActivity(),0);
                levelUpDialog.show();
                break;
        }

    }
}
