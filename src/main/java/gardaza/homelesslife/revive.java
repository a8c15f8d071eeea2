/*
 * Offers a dead hero three choices: give up through killthePoor, revive by watching a rewarded
 * video, or revive for 2 bitcoins. The video is requested in onCreate so it can be ready by the
 * time its button is tapped, and onRewarded, not the button, performs that revival. Both revival
 * paths end in returnToGame, which clears the dead flag, saves, and restarts MainTab in a fresh
 * task.
 */
package gardaza.homelesslife;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class revive extends AppCompatActivity implements View.OnClickListener, RewardedVideoAdListener {

    Button suicideButton;
    Button resAdButton;
    Button resDiaButton;
    MainTab mainTab;
    revive reviveScreen;
    Context context;
    TextView nameText;
    TextView levelText;
    Activity activity;
    private RewardedVideoAd mRewardedVideoAd;
    Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_revive);
        mainTab = new MainTab();


        suicideButton = (Button) findViewById(R.id.suicide);
        resAdButton = (Button) findViewById(R.id.resAd);
        resDiaButton = (Button) findViewById(R.id.resDia);

        suicideButton.setOnClickListener(this);
        resAdButton.setOnClickListener(this);
        resDiaButton.setOnClickListener(this);

        reviveScreen = new revive();
        context = getApplicationContext();


        nameText = (TextView) findViewById(R.id.cName);
        levelText = (TextView) findViewById(R.id.levelT);

        nameText.setText(getResources().getString(R.string.nick) + ": " + mainTab.hero.name);
        levelText.setText("Level: " + mainTab.hero.level);

        activity = reviveScreen.getParent();
        // Saves with mode 2 as soon as the screen opens, before the player picks anything.
        mainTab.kaydet(context,activity,2);

        // This activity is the ad listener, so the reward and failure callbacks below arrive here.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();



    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getString(R.string.Video_ad_unit_id),
                new AdRequest.Builder().build());
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.resAd:
                // Ad revival needs at least five levels since the last revive; for example level 12
                // with the last revive at level 8 gives 4, which is refused.
                if (mainTab.hero.level - mainTab.hero.lastReviveLevel < 5) {
                    toastM.showToast(toast, getResources().getString(R.string.fivelevels));
                } else {

                    // If the video has not loaded yet the tap does nothing; a failed load is
                    // reported only by the toast in onRewardedVideoAdFailedToLoad.
                    if (mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.show();
                    }
                }
                break;

            case R.id.suicide:
                mainTab.hero.killthePoor();
                break;

            case R.id.resDia:
                // Revival costs 2 bitcoins; with fewer the player is sent to the purchase screen
                // instead.
                if (mainTab.hero.bitcoins >= 2) {
                    // Bitcoins are taken before returnToGame, so its save already holds the
                    // reduced count.
                    mainTab.hero.bitcoins -= 2;
                    returnToGame();
                } else {
                    toastM.showToast(toast, getResources().getString(R.string.nobtc));
                    // The purchase screen opens on top, leaving this screen in the back stack to
                    // return to.
                    startActivity(new Intent(revive.this, inAppPurschac.class));

                }
                break;

            default:
                break;
        }
    }

    /**
     * changeDead(false) comes before kaydet so the saved state is the living hero. CLEAR_TASK
     * together with NEW_TASK removes every activity in the task, this screen included, so back
     * cannot return to it.
     */
    void returnToGame() {
        mainTab.changeDead(false);
        mainTab.kaydet(context, activity, 2);
        Intent intent = new Intent(revive.this, MainTab.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Records this level as the last video revive, then saves before returnToGame, which saves
        // again after clearing the dead flag.
        mainTab.hero.lastReviveLevel = mainTab.hero.level;
        mainTab.kaydet(context, activity, 2);
        returnToGame();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    protected void onDestroy() {
        // Releases the rewarded ad tied to this activity before the activity goes away.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // The error code i is not used; every failure shows the same rewFail message.
        Toast.makeText(this, getResources().getString(R.string.rewFail), Toast.LENGTH_LONG).show();
    }
}
