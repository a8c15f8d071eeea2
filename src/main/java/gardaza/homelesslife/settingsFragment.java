/*
 * Drives the settings screen: each row and its icon call one click handler, which toggles sound,
 * shows or requests a rewarded video, opens the store page, reopens the splash screen for language
 * choice, shares a store link, toggles Games sign-in, or opens achievements and leaderboards.
 * Sign-in state is read from the static MainTab.mGoogleApiClient and MainTab.isSignedInBefore.
 * Mute state, sound, hero money and UI refresh go through a MainTab made in onViewCreated.
 * onViewCreated must run before the click, pause and reward callbacks, because it assigns the
 * views, that MainTab and the ad instance. The ad's lifecycle follows the fragment through
 * onResume, onPause and onDestroy.
 */
package gardaza.homelesslife;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;

public class settingsFragment extends Fragment implements View.OnClickListener, RewardedVideoAdListener
{

    /**
     * Created in onViewCreated and used for the mute flag, sound(), sLangs(), changeIsSign(), the
     * hero's money and updateUI().
     */
    MainTab mainTab;
    TextView langText;
    TextView signText;
    LinearLayout adLayout;
    LinearLayout muteLayout;
    LinearLayout shareLayout;
    LinearLayout rateLayout;
    RelativeLayout signLayout;
    ImageButton achieveBt;
    ImageButton leaderBt;
    ImageButton langImg;
    LinearLayout langLayout;
    ImageButton muteImg;
    ImageButton adImg;
    ImageButton shareImg;
    ImageButton rateImg;
    ImageButton signBt;
    MyApplication appInstance;
    /**
     * Null until onViewCreated; onResume, onPause and onDestroy forward lifecycle events to it, so
     * they rely on the view having been created first.
     */
    private RewardedVideoAd mRewardedVideoAd;


    /**
     * Requests the next rewarded video for the unit id in resources. show() is only called after
     * isLoaded() reports true; a tap while none is loaded requests one, and a closed video is
     * followed by the next request.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(getString(R.string.Video_ad_unit_id),
                new AdRequest.Builder().build());
    }
    @Override
    public void onClick(View view)
    {
        // Each row layout and its icon map to the same case, so a tap on either does the same
        // thing.
        switch (view.getId())
        {
            case R.id.muteLn:
            case R.id.muteImg:
                // The icon changes to the opposite state: when mute is false it shows the mute
                // drawable and calls sound(true), otherwise the sound drawable and sound(false);
                // this method never writes mute itself.
                if (!mainTab.mute)
                {
                    muteImg.setImageDrawable(getResources().getDrawable(R.drawable.mute));
                    mainTab.sound(true);
                } else
                {
                    muteImg.setImageDrawable(getResources().getDrawable(R.drawable.sound));
                    mainTab.sound(false);
                }
                break;
            case R.id.adImg:
            case R.id.adLn:
                // When no ad is ready, the tap only starts a request, and the user must tap again
                // after it loads.
                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                } else {
                    loadRewardedVideoAd();
                }


                break;
            case R.id.rateImg:
            case R.id.rateBt:
                // The market: scheme opens the store app; if no activity can handle it, the
                // exception is swallowed and the tap does nothing.
                Uri uri = Uri.parse("market://details?id=" + "gardaza.homelesslife");
                Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
                try
                {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e)
                {

                }
                break;
            case R.id.chImg:
            case R.id.chBt:
            case R.id.chLn:

                // Calls sLangs(true) and then starts the splash activity.
                mainTab.sLangs(true);
                Intent splashIntent = new Intent(getContext(), splash.class);
                startActivity(splashIntent);
                break;
            case R.id.shareImg:
            case R.id.shbt:


                try
                {
                    String link = "https://play.google.com/store/apps/details?id=gardaza.homelesslife";
                    Intent share = new Intent(android.content.Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(android.content.Intent.EXTRA_SUBJECT, "Homeless Life");
                    // The shared text is three blank lines, then the store link, then two
                    // newlines; any exception while building or starting the chooser is caught and
                    // ignored.
                    String shareText = "\n\n\n";
                    shareText = shareText + link +"\n\n";
                    share.putExtra(android.content.Intent.EXTRA_TEXT, shareText);

                    startActivity(Intent.createChooser(share, "choose one"));


                } catch (Exception e)
                {

                }
                break;
            case R.id.signBt:
            case R.id.signRl:

                // Tapping the sign-in button acts as a toggle. When connected, it disconnects and
                // the label becomes the sign-in text. Otherwise it connects, launches the Games
                // sign-in flow with MainTab's sign-in request code, and shows the sign-out label
                // right away.
                if (MainTab.mGoogleApiClient.isConnected()) {
                    MainTab.mGoogleApiClient.disconnect();
                    mainTab.changeIsSign(false);
                    signText.setText(getResources().getString(R.string.signn));
                } else {
                    MainTab.mGoogleApiClient.connect();
                    Intent intent = GoogleSignIn.getClient(getContext(),
                            GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                            .getSignInIntent();
                    startActivityForResult(intent, MainTab.RC_SIGN_IN);
                    signText.setText(getResources().getString(R.string.sign_out));
                    mainTab.changeIsSign(true);
                }
                break;
            case R.id.achie :
                // Achievements open only while connected; otherwise the client is disconnected and
                // reconnected, and the user must tap again.
                if(MainTab.mGoogleApiClient.isConnected())
                {
                    startActivityForResult(Games.Achievements.getAchievementsIntent(MainTab.mGoogleApiClient), MainTab.REQUEST_ACHIEVEMENTS);
                }
                else
                {
                    MainTab.mGoogleApiClient.disconnect();
                    MainTab.mGoogleApiClient.connect();
                }
                break;
            case R.id.leaderImg:
                if(MainTab.mGoogleApiClient.isConnected())
                {
                    // The leaderboard screen uses request code 1 rather than a MainTab constant.
                    startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(MainTab.mGoogleApiClient),1);
                }
                else
                {
                    MainTab.mGoogleApiClient.disconnect();
                    MainTab.mGoogleApiClient.connect();
                }
                break;
        }
        // Runs after every tap, including taps unrelated to sign-in: while connected, the label is
        // forced to the sign-out text and the sign flag is set to true.
        if(MainTab.mGoogleApiClient.isConnected())
        {
            signText.setText(getResources().getString(R.string.sign_out));
            mainTab.changeIsSign(true);
        }

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view , Bundle savedInstanceState)
    {
        super.onViewCreated(view,savedInstanceState);

        // getView() returns the view inflated in onCreateView, so these lookups succeed only after
        // onCreateView has run.
        achieveBt = (ImageButton) getView().findViewById(R.id.achie);
        achieveBt.setOnClickListener(this);

        // The mute check below and the click and reward handlers read this instance.
        mainTab = new MainTab();
        appInstance = new MyApplication();


        adLayout = (LinearLayout) getView().findViewById(R.id.adLn);
        adImg = (ImageButton) getView().findViewById(R.id.adImg);
        adLayout.setOnClickListener(this);
        adImg.setOnClickListener(this);

        shareImg =(ImageButton) getView().findViewById(R.id.shareImg);


        shareImg.setOnClickListener(this);
        shareLayout = (LinearLayout) getView().findViewById(R.id.shbt);
        shareLayout.setOnClickListener(this);

        rateImg =(ImageButton) getView().findViewById(R.id.rateImg);
        rateImg.setOnClickListener(this);
        rateLayout = (LinearLayout) getView().findViewById(R.id.rateBt);
        rateLayout.setOnClickListener(this);

        muteLayout = (LinearLayout) getView().findViewById(R.id.muteLn);
        muteLayout.setOnClickListener(this);

        muteImg =(ImageButton) getView().findViewById(R.id.muteImg);
        muteImg.setOnClickListener(this);

        signBt = (ImageButton) getView().findViewById(R.id.signBt);
        signLayout = (RelativeLayout) getView().findViewById(R.id.signRl);
        signBt.setOnClickListener(this);
        signLayout.setOnClickListener(this);
        signText = (TextView) getView().findViewById(R.id.signT);

        leaderBt = (ImageButton) getView().findViewById(R.id.leaderImg);
        leaderBt.setOnClickListener(this);

        langLayout = (LinearLayout) getView().findViewById(R.id.chLn);
        langLayout.setOnClickListener(this);
        langImg = (ImageButton) getView().findViewById(R.id.chImg);
        langText = (TextView) getView().findViewById(R.id.chBt);

        langImg.setOnClickListener(this);
        langText.setOnClickListener(this);

        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getContext());
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // The first request is made at creation, so an ad may already be loaded when the user
        // first taps.
        loadRewardedVideoAd();

        // The sign-out label is shown when the client is connected or the user signed in before;
        // the sign-in text is shown only when neither holds.
        if (!MainTab.mGoogleApiClient.isConnected() && !MainTab.isSignedInBefore)
        {
            signText.setText(getResources().getString(R.string.signn));

        } else
        {
            signText.setText(getResources().getString(R.string.sign_out));

        }


        // The icon shows the current state (sound drawable when not muted), whereas a tap switches
        // it to the opposite state.
        if (!mainTab.mute)
        {
            muteImg.setImageDrawable(getResources().getDrawable(R.drawable.sound));
        } else
        {
            muteImg.setImageDrawable(getResources().getDrawable(R.drawable.mute));
        }




    }

    @Override
    public void onResume() {
        // The rewarded ad gets the same resume, pause and destroy calls as the fragment, each with
        // the fragment's context.
        mRewardedVideoAd.resume(getContext());
        super.onResume();
    }
    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(getContext());
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        mRewardedVideoAd.pause(getContext());
                // On pause the label depends on the live connection state alone, not on
                // isSignedInBefore as in onViewCreated.
                if (MainTab.mGoogleApiClient.isConnected()) {
                    signText.setText(getResources().getString(R.string.sign_out));

                } else {
                    signText.setText(getResources().getString(R.string.signn));

                }
        super.onPause();
    }

    /**
     * Empty callbacks required by RewardedVideoAdListener; load failures and the other events are
     * ignored.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(RewardItem reward) {

        // The reward ignores the RewardItem and adds a tenth of the current money, for example 250
        // becomes 250 + 25 = 275.
        mainTab.hero.money = mainTab.hero.money + (mainTab.hero.money/10);
        try
        {

            // A NullPointerException from the UI refresh is printed, and the money change stays
            // applied.
            mainTab.updateUI();
        }
        catch(NullPointerException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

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
}
