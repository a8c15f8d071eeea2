/*
 * Shows a confirmation dialog for a horse bet. It displays the chosen horse's name and ratio and
 * the token stake. Yes with enough tokens flags the horse, deducts the tokens and passes the stake
 * to horseRace.setToken. Yes without enough tokens opens the token store instead. Both outcomes
 * and No close the dialog.
 */
package gardaza.homelesslife;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Confirmation dialog for betting tokenBet tokens on the horse at horseIndex in MainTab.hero.horses.
 */
public class hBetDialog extends Dialog implements
        View.OnClickListener {
    Button yesButton,noButton;
    private TextView mHorseName,mBetRatio,mTokenAmount;
    public Activity ownerActivity;
    int horseIndex;
    int tokenBet;
    Toast toast;


    /**
     * Uses the application context and leaves ownerActivity null and horseIndex and tokenBet at 0.
     */
    public hBetDialog() {
        super(MyApplication.getContext());
    }
    /**
     * horseRace passes the tapped list position as the index and the current bet text as the
     * stake.
     */
    public hBetDialog(Activity activity,int index,int token) {
        super(activity);
        ownerActivity = activity;
        horseIndex=index;
        tokenBet=token;

    }
    /**
     * Must run after setContentView, which onCreate guarantees, or findViewById finds nothing.
     */
    private void initView() {

        yesButton=(Button)findViewById(R.id.btn_yes);
        noButton=(Button)findViewById(R.id.btn_no);
        mHorseName =(TextView)findViewById(R.id.horseName);
        mBetRatio =(TextView)findViewById(R.id.betRatio);
        mTokenAmount =(TextView)findViewById(R.id.tokenAmount);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                // The bet is accepted only with enough tokens; tokens are deducted at once, the
                // stake is handed to horseRace through its static field and the dialog closes.
                if(MainTab.hero.tokens >= tokenBet){
                    MainTab.hero.horses[horseIndex].bet=true;
                    MainTab.hero.tokens=MainTab.hero.tokens-tokenBet;
                    toastM.showToast(toast,ownerActivity.getResources().getString(R.string.betset));
                    // setToken replaces the stored stake rather than adding to it.
                    horseRace.setToken(tokenBet);
                    this.dismiss();

                }else{
                    toastM.showToast(toast,ownerActivity.getResources().getString(R.string.notoken));
                    // With too few tokens, no token or bet flag changes; the store opens over the
                    // owner activity.
                    Intent intent = new Intent(ownerActivity, tokenStore.class);
                    ownerActivity.startActivity(intent);
                    this.dismiss();
                }
                break;
            case R.id.btn_no:
                // No closes the dialog and leaves all hero state unchanged.
                this.dismiss();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h_bet_dialog);

        initView();
        // horseIndex must be a valid index into horses or this throws.
        mHorseName.setText(MainTab.hero.horses[horseIndex].name.toString());
        mBetRatio.setText( MainTab.hero.horses[horseIndex].ratio+"");
        mTokenAmount.setText(tokenBet+"");
    }
}
