/*
 * Confirmation dialog for raising the level of one of the hero's places, chosen by placeIndex.
 * onCreate shows the place's name, its current level and the cost, which is twice the place's
 * capacity; Yes runs upgradeLevel and closes, No just closes.
 */
package gardaza.homelesslife;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class levelUpDialog extends Dialog implements android.view.View.OnClickListener {

    public Activity activity;
    Button yesButton, noButton;
    TextView levelAmountText;
    TextView placeLevelText;
    int placeIndex;
    TextView placeNameText;

    /**
     * Upgrades only when money covers twice the capacity: capacity 500 costs 1000, and 999 money
     * leaves level and money unchanged with no message, while onClick still dismisses the dialog.
     */
    void upgradeLevel() {
        if (MainTab.hero.money >= MainTab.hero.places[placeIndex].capacity * 2) {
            MainTab.hero.places[placeIndex].level = MainTab.hero.places[placeIndex].level + 1;
            MainTab.hero.spendMoney(MainTab.hero.places[placeIndex].capacity * 2);
        }
    }

    public levelUpDialog(Activity activity, int placeIndex) {
        super(activity);
        this.activity = activity;
        this.placeIndex = placeIndex;
    }

    /**
     * Leaves placeIndex at 0 and activity null, so a dialog built this way targets places[0].
     */
    public levelUpDialog() {
        super(MyApplication.getContext());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                upgradeLevel();
                dismiss();
                break;
            case R.id.btn_no:
                dismiss();
                break;
            default:
                break;
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_up_dialog);
        yesButton = (Button) findViewById(R.id.btn_yes);
        noButton = (Button) findViewById(R.id.btn_no);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        levelAmountText = findViewById(R.id.levelamount);
        placeLevelText = findViewById(R.id.placelevel);
        placeNameText = findViewById(R.id.placeName);

        // Uses the same cost formula as upgradeLevel, so the price shown matches what is charged.
        levelAmountText.setText((2 * MainTab.hero.places[placeIndex].capacity) + " $");
        placeLevelText.setText("Level" + MainTab.hero.places[placeIndex].level);
        placeNameText.setText(MainTab.hero.places[placeIndex].name);
    }
}
