/*
 * Runs the game's main screen: a five-page ViewPager kept in step with a bottom navigation bar, a
 * header showing the hero's name, cash, bitcoins, level and bank balance, and a banner ad.
 * onCreate either rebuilds the static hero from the values kaydet saved or creates a new one, and
 * onPause saves again, so both methods must agree on every key and format. Play Games sign-in goes
 * through a GoogleApiClient held in a static field, and other screens reach this activity through
 * the static maintb reference, which MyPagerAdapter also uses to hand out its fragments. A busted
 * hero is sent to the revive screen from onCreate, onPause and halfDie. restartTheGame sets
 * hasDied so that the fresh activity starts a new hero instead of loading the saved one.
 */
package gardaza.homelesslife;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.math.BigDecimal;

/**
 * Implements the connection callbacks so that the GoogleApiClient built in onCreate reports back
 * to onConnected, onConnectionSuspended and onConnectionFailed on this activity.
 */
public class MainTab extends AppCompatActivity
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    public static final String MY_PREFS_NAME = "MyPrefsFile";
    private static final int RC_RESOLVE = 5000;
    private static final int RC_UNUSED = 5001;
    /**
     * Application context set in onCreate; onPause passes it to kaydet as the context to save
     * with.
     */
    public static Context contextMain;
    /**
     * The one game state shared by every screen. Each onCreate replaces it, either loaded from
     * preferences or freshly built.
     */
    public static thePoor hero;
    public static GoogleApiClient mGoogleApiClient;
    public static GoogleSignInOptions mGoogleSignInOptions;
    /**
     * Static handle to the latest MainTab instance, assigned near the end of onCreate.
     */
    public static MainTab maintb;
    static int REQUEST_ACHIEVEMENTS = 11111;
    /**
     * These static flags live as long as the process, so they carry over from one MainTab instance
     * to the next, for example across restartTheGame.
     */
    public static boolean wannaSignIn = true;
    public static boolean isSignedInBefore = false;
    public static boolean isItFirstSeason = true;
    public static boolean hasDied = false;
    public static boolean isItTheTimeForShowingAd = false;
    /**
     * Event code stored by setCase.
     */
    public static int CASE = 0;
    private static Tracker mTracker;
    private static final String TAG = MainTab.class.getSimpleName();
    public static boolean isDead = false;
    public static boolean mute = false;
    static boolean isSlang = false;
    public static Resources resource;
    private static Context mContext;
    static final int RC_SIGN_IN = 9001;
    private static GoogleAnalytics sAnalytics;
    private static Tracker sTracker;
    TextView levelText;
    TextView cashText;
    public JobsFragment fragmentJobs;
    TextView bankText;
    TextView diamondText;
    askName nameDialog;
    ImageView profileImage;
    JobsFragment jobsHolder;
    /**
     * Partner ownership flags parsed in onCreate and passed to the thePoor constructor.
     */
    boolean[] partnerOwned;
    public skilFragment fragmentSkills;
    public markFragment fragmentMarket;
    public settingsFragment fragmentSettings;
    private FrameLayout frmlayout;
    askName signInDialog;
    private AdView mAdView;
    private Leaderboards mLeaderboardsClient;
    private TextView mTextMessage;
    private GoogleSignInClient mGoogleSignInClient = null;
    private boolean mResolvingConnectionFailure = false;
    private boolean mSignInClicked = false;
    private boolean mAutoStartSignInFlow = true;
    public boolean isConnecting = false;
    public boolean isConnectedOnce = false;
    /**
     * Plays at most one stream at a time. onCreate loads the click sound into it, onPageSelected
     * plays it, and onDestroy releases it.
     */
    public SoundPool clickSound = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    Toast toast;
    int soundId;
    public ProfileFragment fragmentProfile;
    int sessionCounter = 1;
    /**
     * Place levels read from keys pl0 to pl3 in onCreate; the array has room for four entries.
     */
    int[] plLevels;
    long elapsedTime = 0;
    SharedPreferences prefs;
    boolean isReady = false;
    FragmentPagerAdapter pagerAdapter;
    /**
     * Saved as a plain string by kaydet and parsed back with Double.parseDouble in onCreate; 50000
     * is the value used when the key is missing.
     */
    double maxMoney = 50000;
    BottomNavigationView navigation;
    ViewPager viewPager;
    Menu navMenu;
    int selectedItemId;
    int lastItemId;
    TextView nameText;
    /**
     * Maps the five bottom-navigation items to pager pages 0 to 4, in order.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // selectedItemId and lastItemId both get the id of the tapped item.
            selectedItemId = item.getItemId();
            lastItemId = item.getItemId();
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    viewPager.setCurrentItem(0);
                    return true;
                case R.id.navigation_dashboard:
                    viewPager.setCurrentItem(1);
                    return true;
                case R.id.navigation_notifications:
                    viewPager.setCurrentItem(2);
                    return true;
                case R.id.navigation_market:
                    viewPager.setCurrentItem(3);
                    return true;
                case R.id.navigation_versus:
                    viewPager.setCurrentItem(4);
                    return true;
            }
            // Any other item id is not handled; returning false leaves the item unselected.
            return false;
        }

    };

    private boolean isSignedIn() {
        // True whenever a previously signed-in account is cached on the device, even if the API
        // client is not connected at the moment.
        return (GoogleSignIn.getLastSignedInAccount(this) != null);
    }

    private void signInSilently() {

        // Tries the default games sign-in without showing any UI. The listener is bound to this
        // activity, so the Tasks API drops it once the activity stops.
        GoogleSignInClient signInClient = GoogleSignIn.getClient(this,
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        signInClient.silentSignIn().addOnCompleteListener(this,
                new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                        if (task.isSuccessful()) {
                            // The account is read only when the task succeeds; a failure changes
                            // nothing here.
                            GoogleSignInAccount signedInAccount = task.getResult();
                        }
                    }
                });
    }

    private void signOut() {
        // Signs the default games client out asynchronously; the completion listener is bound to
        // this activity.
        GoogleSignInClient signInClient = GoogleSignIn.getClient(this,
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        signInClient.signOut().addOnCompleteListener(this,
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                    }
                });
    }

    public void StartSClient(Activity context) {


        // The client is built from the given activity, but the intent is started from this one, so
        // the result comes back to this activity's onActivityResult under RC_SIGN_IN.
        GoogleSignInClient SClient = GoogleSignIn.getClient(context,
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        Intent si = SClient.getSignInIntent();
        startActivityForResult(si, RC_SIGN_IN);

    }

    public void UpdatePP() {
        // Runs the connection callback by hand, reloading the profile picture and display name
        // from the current player.
        onConnected(Bundle.EMPTY);
    }

    public void awardSifirla(int which, Context ctx, Activity aContext) {
        // Clears the collected count of the place at this index and saves at once. An index
        // outside hero.places throws ArrayIndexOutOfBoundsException.
        hero.places[which].collected = 0;
        kaydet(ctx, aContext, 2);
    }

    /**
     * Refreshes the header texts. Money is rounded to 2 decimals before display. A
     * NullPointerException, for example before the views exist, shows a short "Null" toast.
     */
    void updateUI() {
        // The bank balance is shown without rounding, and the diamond field shows hero.bitcoins.
        try {
            nameText.setText(thePoor.name + "");
            double mn = thePoor.round(hero.money, 2);
            cashText.setText(BigDecimal.valueOf(mn).toPlainString() + "$");
            diamondText.setText(hero.bitcoins + "");
            levelText.setText(getResources().getString(R.string.level) + hero.level);
            bankText.setText(hero.bankMoney + "$");
            // Each refresh also reconnects the client if the user signed in earlier and the
            // connection has dropped.
            if (isSignedInBefore && !mGoogleApiClient.isConnected()) {
                mGoogleApiClient.connect();
            }
        } catch (NullPointerException e) {
            Toast.makeText(getApplicationContext(), "Null"
                    , Toast.LENGTH_SHORT).show();
        }
    }

    public void changeDead(boolean busted) {
        // Sets the busted flag on the hero only; onCreate and onPause are the places that react to
        // it by opening the revive screen.
        hero.isBusted = busted;
    }

    public void changeIsSign(boolean signedIn) {
        isSignedInBefore = signedIn;
    }

    public void changeWannaSign(boolean wanted) {
        wannaSignIn = wanted;
    }

    public synchronized Tracker getDefaultTracker() {
        // Created lazily on the first call. sAnalytics must already be set, which onCreate does
        // just before calling this.
        if (sTracker == null) {
            sTracker = sAnalytics.newTracker(R.xml.global_tracker);
        }
        return sTracker;
    }

    public void halfDie() {
        // The busted flag is saved by kaydet under "isdead", so a later onCreate sends the player
        // straight back to the revive screen.
        hero.isBusted = true;
        Intent ren = new Intent(getApplicationContext(), revive.class);
        // NEW_TASK together with CLEAR_TASK removes this activity and everything else in the task,
        // leaving only the revive screen.
        ren.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(ren);
    }

    public void isRentandNoBoughtHome() {

    }

    public void kaydet(Context context, Activity act, int type) {
        // Serialises the whole hero into preferences. Booleans such as the sign-in, mute and slang
        // flags, maxMoney and the place levels are stored in plain form. Every other hero value is
        // turned into a string and passed through thePoor.encrypt first. onCreate reads each key
        // back and passes it through thePoor.decrypt, so a key renamed here must be renamed there
        // too.
        resource = context.getResources();
        if (type == 1) {
            prefs = act.getSharedPreferences(MY_PREFS_NAME
                    , MODE_PRIVATE);
        }
        if (type == 2) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);

        } else {
            prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);

        }

        // Whatever the branches above picked, this makes the default shared preferences the
        // target, which is the same store onCreate reads from.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);

        SharedPreferences.Editor editor = prefs.edit();

        // The slang choice is stored under the key "slangg".
        editor.putBoolean("slangg", isSlang);

        editor.putString("maxMoney", maxMoney + "");

        editor.putBoolean("isSign", isSignedInBefore);
        editor.putBoolean("wannaSign", wannaSignIn);
        editor.putBoolean("mute", mute);
        editor.putBoolean("isdead", hero.isBusted);

        editor.putString("age_d", thePoor.encrypt(hero.day + ""));
        editor.putString("age_y", thePoor.encrypt(hero.age + ""));
        editor.putString("cash", thePoor.encrypt(hero.money + ""));
        editor.putString("bankaccount", thePoor.encrypt(hero.bankMoney + ""));

        editor.putString("hungerlevel", thePoor.encrypt(hero.hunger + ""));
        editor.putString("healthlevel", thePoor.encrypt(hero.health + ""));
        editor.putString("heroName", thePoor.encrypt(thePoor.name));

        editor.putString("rentRemainingDaysBasement", thePoor.encrypt
                (hero.basementRentDays + ""));
        editor.putString("rentRemainingDaysApartment", thePoor.encrypt
                (hero.apartmentRentDays + ""));

        editor.putString("heroLevel", thePoor.encrypt(hero.level + ""));
        editor.putString("heroExp", thePoor.encrypt(hero.experience + ""));
        // Reputation is stored under the key "diamond", while bitcoins have their own key
        // "bitcoin".
        editor.putString("diamond", thePoor.encrypt(hero.reputation + ""));
        editor.putString("mhp", thePoor.encrypt(hero.maxHealth + ""));
        editor.putString("mhng", thePoor.encrypt(hero.maxHunger + ""));
        editor.putString("token", thePoor.encrypt(hero.tokens + ""));
        editor.putString("bitcoin", thePoor.encrypt(hero.bitcoins + ""));
        editor.putString("lastrevlevel", thePoor.encrypt(hero.lastReviveLevel + ""));
        editor.putString("blindcops", thePoor.encrypt(hero.arrestImmunity + ""));

        ///DATES
        String time = "";
        // Joins every place's lastCollectDay with commas, for example 3, 0 and 12 give "3,0,12".
        // onCreate splits this string in the same order and parses each part as a long.
        for (int i = 0; i <= hero.places.length - 1; i++) {
            String add = hero.places[i].lastCollectDay + "";
            time += add;
            if (i < hero.places.length - 1) {
                time += ",";
            }
        }
        editor.putString("dates", thePoor.encrypt(time));
        ///DATES END
        ////PLACESOWN
        String ownPlaces = "";
        // Ownership is stored as "1" or "0" per place, for example owned, not owned, owned gives
        // "1,0,1". onCreate treats exactly "1" as true and anything else as false.
        for (int i = 0; i < hero.places.length; i++) {
            if (hero.places[i].owned) {
                ownPlaces += 1 + "";
            } else {
                ownPlaces += 0 + "";
            }
            if (i < hero.places.length - 1) {
                ownPlaces += ",";
            }
        }
        editor.putString("placesOwn", thePoor.encrypt(ownPlaces));

        /////Awards
        String Awards = "";
        // Collected counts per place, comma-separated in place order, read back in onCreate with
        // Long.parseLong.
        for (int i = 0; i < hero.places.length; i++) {
            Awards += hero.places[i].collected + "";
            if (i < hero.places.length - 1) {
                Awards += ",";
            }
        }
        editor.putString("award", thePoor.encrypt(Awards));

        ///PARTNERSOWN
        String Partners = "";
        // The partner list is written at whatever length hero.partners has. When onCreate cannot
        // read it back, it falls back to three unowned partners.
        for (int i = 0; i < hero.partners.length; i++) {
            if (hero.partners[i].isOwn) {
                Partners += 1 + "";
            } else {
                Partners += 0 + "";
            }
            if (i < hero.partners.length - 1) {
                Partners += ",";
            }
        }
        editor.putString("partners", thePoor.encrypt(Partners));


        // The weapon, transport, lodging and skill flags below follow the same "1"/"0" comma
        // format. Their positions must stay aligned with the hero's arrays, because onCreate
        // rebuilds them by index.
        String Weapons = "";
        for (int i = 0; i < hero.weapons.length; i++) {
            if (hero.weapons[i].hasBought) {
                Weapons += 1 + "";
            } else {
                Weapons += 0 + "";
            }
            if (i < hero.weapons.length - 1) {
                Weapons += ",";
            }
        }
        editor.putString("weapon", thePoor.encrypt(Weapons));
        String transports = "";
        for (int i = 0; i < hero.transports.length; i++) {
            if (hero.transports[i].hasBought) {
                transports += 1 + "";
            } else {
                transports += 0 + "";
            }
            if (i < hero.transports.length - 1) {
                transports += ",";
            }
        }
        editor.putString("transport", thePoor.encrypt(transports));

        String lodging = "";
        for (int i = 0; i < hero.lodgings.length; i++) {
            if (hero.lodgings[i].hasBought) {
                lodging += 1 + "";
            } else {
                lodging += 0 + "";
            }
            if (i < hero.lodgings.length - 1) {
                lodging += ",";
            }
        }
        editor.putString("lodging", thePoor.encrypt(lodging));
        String skill = "";
        for (int i = 0; i < hero.skills.length; i++) {
            if (hero.skills[i].learned) {
                skill += 1 + "";
            } else {
                skill += 0 + "";
            }
            if (i < hero.skills.length - 1) {
                skill += ",";
            }
        }
        editor.putString("skill", thePoor.encrypt(skill));
        // Writes keys pl0 to pl3, which onCreate reads back (1 for any key that is missing).
        for (int i = 0; i < hero.places.length; i++) {
            editor.putInt("pl" + i, hero.places[i].level);
        }

        // apply writes to memory at once and to disk in the background, so the call returns before
        // the file is written.
        editor.apply();
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);

        // A resolved connection failure (request code 1000) connects again.
        if (requestCode == 1000 && responseCode == RESULT_OK) {
            mGoogleApiClient.connect();
        }
        // A sign-in connects the client. On failure, the status message is shown, or a generic
        // error if that message is empty.
        if (requestCode == RC_SIGN_IN) {
            // The sign-in result is decoded from the returned intent. Both success and failure
            // land here under RC_SIGN_IN, whether the flow came from startSignInIntent,
            // StartSClient or signOl.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);

            if (result.isSuccess()) {
                // The signed in account is stored in the result.
                GoogleSignInAccount signedInAccount = result.getSignInAccount();
                mGoogleApiClient.connect();
            } else {
                String message = result.getStatus().getStatusMessage();
                if (message == null || message.isEmpty()) {
                    message = getString(R.string.signin_other_error);
                }
                new AlertDialog.Builder(this).setMessage(message)
                        .setNeutralButton(android.R.string.ok, null).show();
            }
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

        // Loads the signed-in player's high-resolution picture into the header image view through
        // ImageManager, which fetches it asynchronously.
        Player mProfileClient = Games.Players.getCurrentPlayer(mGoogleApiClient);
        Uri ppUri = mProfileClient.getHiResImageUri();
        ImageManager im = ImageManager.create(this);
        im.loadImage(profileImage, ppUri);
        // Records that at least one connection has succeeded during this activity's life.
        isConnectedOnce = true;
        if (mGoogleApiClient.isConnected()) {
            try {
                // A SecurityException from the player lookup is ignored, which leaves the current
                // name in place.
                thePoor.name = Games.Players.getCurrentPlayer(mGoogleApiClient).getDisplayName();

            } catch (SecurityException e) {
            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connResult) {
        // A failure that has a resolution starts the system UI for it, and the result returns with
        // request code 1000, which onActivityResult answers by connecting again.
        if (connResult.hasResolution()) {
            try {

                connResult.startResolutionForResult(this, 1000);

            } catch (IntentSender.SendIntentException e) {
                // If the resolution intent cannot be sent, or there is no resolution at all, the
                // user is marked as signed in before and the client simply tries to connect again.
                mGoogleApiClient.connect();
                isSignedInBefore = true;
            }
        } else {
            isSignedInBefore = true;
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Toast.makeText(getApplicationContext(), "Suspend!"
                , Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_tab);
        // The order matters here: sAnalytics has to be assigned before getDefaultTracker builds
        // the tracker from it.
        mContext = getApplicationContext();
        sAnalytics = GoogleAnalytics.getInstance(this);
        mTracker = getDefaultTracker();
        // The default preferences are the same store that kaydet writes to.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        signInDialog = new askName(this);
        plLevels = new int[4];
        resource = getResources();
        soundId = clickSound.load(this, R.raw.fragclick, 1);
        contextMain = getApplicationContext();
        profileImage = (ImageView) findViewById(R.id.pp);
        nameDialog = new askName(this);
        jobsHolder = new JobsFragment();
        // Builds the Play Games client with this activity as both connection listeners. Popups
        // such as achievement banners are anchored to the content view.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).
                        addApi(Games.API).addScope(Games.SCOPE_GAMES).setViewForPopups(
                findViewById(android.R.id.content)).
                build();
        mGoogleSignInClient = GoogleSignIn.getClient(this,
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        mGoogleSignInOptions = new GoogleSignInOptions.
                Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                .requestEmail()
                .build();
        // A saved hero name decides the path: if it exists and hasDied is false, the saved hero is
        // loaded; otherwise a new hero is created.
        String name = prefs.getString("heroName", null);
        isSignedInBefore = prefs.getBoolean("isSign", false);
        wannaSignIn = prefs.getBoolean("wannaSign", true);
        if (name != null && !hasDied) {
            for (int i = 0; i <= plLevels.length - 1; i++) {
                // A place level whose key is missing defaults to 1.
                plLevels[i] = prefs.getInt("pl" + i, 1);
            }
            isItFirstSeason = false;
            int heroBitcoins;
            try {
                // The catch covers a missing partners entry (null) and a bad bitcoin number, since
                // NumberFormatException is an IllegalArgumentException. In that case bitcoins
                // become 0 and three unowned partners are used.
                String sepPartners = thePoor.decrypt(prefs.getString("partners", null));
                String[] paritems = sepPartners.split(",");
                partnerOwned = new boolean[paritems.length];
                for (int i = 0; i < paritems.length; i++) {
                    if (paritems[i].equals("1") == true) {
                        partnerOwned[i] = true;
                    } else {
                        partnerOwned[i] = false;
                    }
                }
                heroBitcoins = Integer.parseInt(thePoor.decrypt(prefs.getString("bitcoin", 0 + "")));
            } catch (NullPointerException | IllegalArgumentException e) {
                heroBitcoins = 0;
                partnerOwned = new boolean[3];
                for (int i = 0; i <= 2; i++) {
                    partnerOwned[i] = false;
                }
            }

            ////DATES

            String dates = thePoor.decrypt(prefs.getString("dates", null));
            // Rebuilds one lastCollectDay per comma-separated part, for example "3,0,12" gives the
            // longs 3, 0 and 12, in place order.
            String[] dateItems = dates.split(",");
            long[] lastCollectDays = new long[dateItems.length];
            for (int i = 0; i < dateItems.length; i++) {
                lastCollectDays[i] = Long.parseLong(dateItems[i]);
            }

            String placesOwn = thePoor.decrypt(prefs.getString("placesOwn", null));
            String[] placeItems = placesOwn.split(",");
            boolean[] ownsPlaces = new boolean[placeItems.length];
            for (int i = 0; i < placeItems.length; i++) {
                // Only the exact string "1" counts as owned; any other part becomes false.
                if (placeItems[i].equals("1") == true) {
                    ownsPlaces[i] = true;
                } else {
                    ownsPlaces[i] = false;
                }
            }

            ///Awards
            String awards = thePoor.decrypt(prefs.getString("award", null));
            String[] awardItems = awards.split(",");
            long[] collected = new long[awardItems.length];
            for (int i = 0; i < awardItems.length; i++) {
                // Collected counts are parsed as longs in the same order kaydet wrote them.
                collected[i] = Long.parseLong(awardItems[i]);
            }

            /////Weapons Owned
            String owned = thePoor.decrypt(prefs.getString("weapon", null));
            String[] ownedItems = owned.split(",");
            boolean[] ownsWeapons = new boolean[ownedItems.length];
            for (int i = 0; i < ownedItems.length; i++) {
                if (ownedItems[i].equals("1")) {
                    ownsWeapons[i] = true;
                } else {
                    ownsWeapons[i] = false;
                }
            }

            //////Lodging Owned
            owned = thePoor.decrypt(prefs.getString("lodging", null));
            ownedItems = owned.split(",");
            boolean[] ownsLodging = new boolean[ownedItems.length];
            for (int i = 0; i < ownedItems.length; i++) {
                if (ownedItems[i].equals("1") == true) {
                    ownsLodging[i] = true;
                } else {
                    ownsLodging[i] = false;
                }
            }


            //////Transport Owned
            owned = thePoor.decrypt(prefs.getString("transport", null));
            ownedItems = owned.split(",");
            boolean[] ownsTransport = new boolean[ownedItems.length];
            for (int i = 0; i < ownedItems.length; i++) {
                if (ownedItems[i].equals("1")) {
                    ownsTransport[i] = true;
                } else {
                    ownsTransport[i] = false;
                }
            }

            //////Skill Owned
            owned = thePoor.decrypt(prefs.getString("skill", null));
            ownedItems = owned.split(",");
            boolean[] ownsSkill = new boolean[ownedItems.length];
            for (int i = 0; i < ownedItems.length; i++) {
                if (ownedItems[i].equals("1") == true) {
                    ownsSkill[i] = true;
                } else {
                    ownsSkill[i] = false;
                }
            }


            // The scalar values are decrypted and parsed one by one. The string passed as the
            // default is only used when a key is missing.
            int heroDay = Integer.parseInt(thePoor.decrypt(prefs.getString("age_d", 0 + "")));
            int heroAge = Integer.parseInt(thePoor.decrypt(prefs.getString
                    ("age_y", 0 + "")));


            double heroMoney = Double.parseDouble(thePoor.decrypt(prefs.getString
                    ("cash", 0 + "")));


            double heroBank = Double.parseDouble(thePoor.decrypt(prefs.getString
                    ("bankaccount", 0 + "")));

            int heroHunger = Integer.parseInt(thePoor.decrypt(prefs.getString
                    ("hungerlevel", 0 + "")));
            int heroHealth = Integer.parseInt(thePoor.decrypt(prefs.getString("healthlevel", 0 + "")));
            // The stored name is encrypted, so it is decrypted here before it is handed to the
            // hero.
            name = thePoor.decrypt(name);

            ////Rent
            int rentLivingBasement = Integer.parseInt(thePoor.decrypt(prefs.getString("rentRemainingDaysBasement",
                    0 + "")));

            int rentLivingApartment = Integer.parseInt(thePoor.decrypt(prefs.getString("rentRemainingDaysApartment",
                    0 + "")));


            ////Level

            int heroLevel = Integer.parseInt(thePoor.decrypt(prefs.getString("heroLevel",
                    1 + "")));

            int heroExp = Integer.parseInt(thePoor.decrypt(prefs.getString("heroExp",
                    100 + "")));

            int heroRep = Integer.parseInt(thePoor.decrypt(prefs.getString("diamond",
                    3 + "")));

            // These are fallback values that stay in place if parsing inside the try fails. The
            // catch only resets heroImmunity and heroLastRevive. heroMaxHealth, heroMaxHunger and
            // heroTokens keep whatever they had when parsing stopped.
            int heroMaxHealth, heroMaxHunger;
            heroMaxHealth = 300;
            heroMaxHunger = 300;
            int heroTokens = 0;
            int heroLastRevive = 1;
            int heroImmunity = 0;

            try {

                heroMaxHealth = Integer.parseInt(thePoor.decrypt(prefs.getString("mhp",
                        300 + "")));

                heroMaxHunger = Integer.parseInt(thePoor.decrypt(prefs.getString("mhng",
                        300 + "")));

                heroTokens = Integer.parseInt(thePoor.decrypt(prefs.getString("token",
                        0 + "")));

                heroLastRevive = Integer.parseInt(thePoor.decrypt(prefs.getString("lastrevlevel",
                        1 + "")));
                heroImmunity = Integer.parseInt(thePoor.decrypt(prefs.getString("blindcops",
                        0 + "")));
                // The sign-in flags are read here a second time, but only when every number above
                // has parsed.
                isSignedInBefore = prefs.getBoolean("isSign", false);
                wannaSignIn = prefs.getBoolean("wannaSign", true);
            } catch (NumberFormatException nfe) {
                heroImmunity = 0;
                heroLastRevive = 1;
            }
            mute = prefs.getBoolean("mute", false);
            isDead = prefs.getBoolean("isdead", false);
            // maxMoney is stored in plain form, so it is parsed without decrypt.
            maxMoney = Double.parseDouble(prefs.getString("maxMoney", 50000 + ""));

            // The arguments are positional and must keep the order the thePoor constructor
            // expects; isDead becomes the hero's busted state.
            hero = new thePoor(this, ownsWeapons, ownsTransport,
                    ownsLodging, ownsSkill, heroDay, heroAge, heroMoney,
                    heroBank, name, heroHunger, heroHealth,
                    rentLivingBasement, rentLivingApartment, heroLevel, heroExp, heroRep,
                    ownsPlaces, lastCollectDays, collected, isDead, maxMoney,
                    heroMaxHealth, heroMaxHunger, heroTokens,
                    partnerOwned, heroBitcoins, heroLastRevive, heroImmunity, plLevels);

            levelText = (TextView) findViewById(
                    R.id.level);
            nameText = (TextView) findViewById(
                    R.id.nameText);
            cashText = (TextView) findViewById(R.id.mainCash);

            bankText = (TextView) findViewById(R.id.bankac);
            diamondText = (TextView) findViewById(R.id.diamondText);
            // A user who signed in earlier gets a connection attempt and the sign-in screen
            // straight away.
            if (isSignedInBefore && !mGoogleApiClient.isConnected()) {
                mGoogleApiClient.connect();
                startSignInIntent();
            }

        } else {
            // Builds a default hero. Clearing hasDied means the next onCreate loads the saved hero
            // again, unless restartTheGame sets it first.
            hero = new thePoor(this);
            hasDied = false;
            // Clears the last time stored in jobsHolder, the JobsFragment instance created earlier
            // in this onCreate.
            jobsHolder.lastTime = null;
            isItFirstSeason = true;

        }

        // The TextViews are only looked up in the load branch, so this fills them in for the
        // new-hero path (a first run or a restart, which has cleared hasDied). updateUI needs them.
        if (levelText == null) {
            levelText = (TextView) findViewById(R.id.level);
            nameText = (TextView) findViewById(R.id.nameText);
            cashText = (TextView) findViewById(R.id.mainCash);

            bankText = (TextView) findViewById(R.id.bankac);
            diamondText = (TextView) findViewById(R.id.diamondText);

        }

        // Marks the hero as built; restartTheGame sets this back to false.
        isReady = true;
        // The pager and fragments are set up on every creation. On re-creation, the pager takes
        // back the pages that the fragment manager restored.
        fragmentProfile = new ProfileFragment();
        fragmentJobs = new JobsFragment();
        fragmentSkills = new skilFragment();
        fragmentMarket = new markFragment();
        fragmentSettings = new settingsFragment();
        navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        navMenu = navigation.getMenu();
        viewPager = (ViewPager) findViewById(R.id.vpPager);
        // The adapter is static, so it reads its fragments from maintb and not from an enclosing
        // instance.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change plays the click sound unless the mute flag is set.
                if (!mute) {
                    clickSound.play(soundId, 0.5f, .5f, 0, 0, 1);
                }
                switch (position) {
                    case 0:
                        unCheckAll();
                        navigation.getMenu().getItem(0).setChecked(true);
                        // Clicking the matching navigation view runs the navigation listener,
                        // which asks the pager for the page it is already showing.
                        findViewById(navigation.getMenu().getItem(0).getItemId()).performClick();
                        break;
                    case 1:
                        unCheckAll();
                        navigation.getMenu().getItem(1).setChecked(true);
                        findViewById(navigation.getMenu().getItem(1).getItemId()).performClick();
                        break;
                    case 2:
                        unCheckAll();
                        navigation.getMenu().getItem(2).setChecked(true);
                        findViewById(navigation.getMenu().getItem(2).getItemId()).performClick();
                        break;
                    case 3:
                        unCheckAll();
                        navigation.getMenu().getItem(3).setChecked(true);
                        findViewById(navigation.getMenu().getItem(3).getItemId()).performClick();
                        break;
                    case 4:
                        unCheckAll();
                        navigation.getMenu().getItem(4).setChecked(true);
                        findViewById(navigation.getMenu().getItem(4).getItemId()).performClick();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            // Clears the checked state of all five navigation items, so exactly one stays checked
            // after each page change.
            public void unCheckAll() {
                navigation.getMenu().getItem(0).setChecked(false);
                navigation.getMenu().getItem(1).setChecked(false);
                navigation.getMenu().getItem(2).setChecked(false);
                navigation.getMenu().getItem(3).setChecked(false);
                navigation.getMenu().getItem(4).setChecked(false);

            }
        });
        // Posting this delays the jump to page 0 until after the current layout pass. A re-created
        // pager stays on the page it showed.
        if (savedInstanceState == null) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(0);
                }
            });
        }
        // MyPagerAdapter and onPause use this static reference.
        maintb = MainTab.this;


        // restartTheGame sets this flag before it starts the new activity, and the flag is cleared
        // 800 ms after that activity is created.
        if (isItTheTimeForShowingAd) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isItTheTimeForShowingAd = false;
                }
            }, 800);
        }
        updateUI();
        // A hero loaded as busted goes straight to the revive screen, and all other activities in
        // the task are cleared.
        if (hero.isBusted) {
            Intent ren = new Intent(getApplicationContext(), revive.class);
            ren.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(ren);
        }
        mAdView = findViewById(R.id.adView);
        // The banner stays hidden until an ad actually loads; a failed load hides it again.
        mAdView.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").
                build();

        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                mAdView.setVisibility(View.GONE);
            }
        });
        // The sign-in dialog appears only for a user who has never signed in, still wants to, and
        // has no live connection.
        if (!isSignedInBefore && wannaSignIn && !mGoogleApiClient.isConnected()) {
            signInDialog.show();
            if (mGoogleApiClient.isConnected()) {
                onConnected(Bundle.EMPTY);
            }
        }

    }


    @Override
    protected void onDestroy() {
        // Releases the ad, the API connection and the sound pool. After this, clickSound can no
        // longer play anything.
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
        clickSound.release();
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // For a top-level activity getParent returns null. kaydet reads act only when type is 1,
        // so with type 2 the null is never used.
        Activity parent = maintb.getParent();
        if (mAdView != null) {
            mAdView.pause();
        }
        try {
            // Saves on every pause. A NullPointerException or NumberFormatException during the
            // save is only logged, and the save is then left unfinished.
            kaydet(contextMain, parent, 2);

        } catch (NullPointerException | NumberFormatException e) {
            Log.d(TAG, "onPause: ");
        }
        // As in onCreate, a busted hero is sent to the revive screen in a fresh task.
        if (hero.isBusted) {
            Intent ren = new Intent(getApplicationContext(), revive.class);
            ren.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(ren);
        }
        // Gives the hero a chance to level up on each pause, then refreshes the header to show the
        // result.
        hero.levelup();
        updateUI();

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Replaces the default window animation with a fade in and fade out.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if (mAdView != null) {
            mAdView.resume();
        }
        updateUI();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tries a silent sign-in every time the activity comes to the foreground.
        signInSilently();
        Log.i(TAG, "Setting screen name: " + thePoor.name);
        // The analytics screen name is the hero's name prefixed with "Image~".
        mTracker.setScreenName("Image~" + thePoor.name);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A user who signed in before gets a fresh connection each time the activity starts, by
        // disconnecting and connecting again.
        if (isSignedInBefore) {
            mGoogleApiClient.disconnect();
            mGoogleApiClient.connect();
        }

    }

    public String rentInfo() {
        String days = "";
        boolean ownsHome = false;
        // Owning any of the lodgings 3..5 means no rent is due
        for (int i = 3; i <= 5; i++) {
            if (hero.lodgings[i].hasBought) {
                ownsHome = true;
                // Setting i past the upper bound ends the loop at the first owned home.
                i = 6;

            }
        }
        // Without an owned home, lodging 1 shows basementRentDays and lodging 2 shows
        // apartmentRentDays. If both are bought, the apartment value overwrites the basement one,
        // so 4 and 9 give "9". The result is an empty string when a home is owned or neither is
        // rented.
        if (!ownsHome) {
            if (hero.lodgings[1].hasBought) {
                days = hero.basementRentDays + "";
            }
            if (hero.lodgings[2].hasBought) {
                days = hero.apartmentRentDays + "";
            }
        }
        return days;
    }

    public void restartTheGame(boolean isAttack) {
        // hasDied makes the new MainTab skip loading the save and build a new hero instead.
        hasDied = true;
        isReady = false;

        Intent restart = new Intent(MainTab.this, MainTab.class);
        restart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (isAttack) {
            // The toast message depends on the cause of death: an attack or starvation.
            toastM.showToast(toast, getString(R.string.hAttack));

        } else {
            toastM.showToast(toast, getString(R.string.Starvation));

        }
        isItTheTimeForShowingAd = true;
        // Starts a new MainTab in a cleared task, which destroys this one.
        startActivity(restart);
    }


    public void sLangs(boolean askAgain) {
        // Stores the slang choice; kaydet saves it under "slangg".
        isSlang = askAgain;
    }



    public void setCase(int eventCase) {
        CASE = eventCase;
    }

    public void setPage(int page) {
        viewPager.setCurrentItem(page);
    }

    public void signOl() {
        if (!mGoogleApiClient.isConnected()) {
            // The sign-in client is built from the mainTab field of a newly created
            // settingsFragment. The result returns to this activity under RC_SIGN_IN.
            settingsFragment settings = new settingsFragment();
            mGoogleApiClient.connect();
            startActivityForResult(GoogleSignIn.getClient(settings.mainTab,
                    GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).getSignInIntent(), RC_SIGN_IN);
        }

    }

    public void sound(boolean sound) {
        // Passing true mutes the click sound; kaydet saves the flag under "mute".
        mute = sound;
    }

    public void startSignInIntent() {
        GoogleSignInClient SClient = GoogleSignIn.getClient(this,
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        Intent si = SClient.getSignInIntent();
        startActivityForResult(si, RC_SIGN_IN);
    }


    public void unlockAchievement(int caseN) {

        if (mGoogleApiClient.isConnected()) {
            // Cases 1 to 7 each unlock one fixed achievement id. Any other value, or a
            // disconnected client, does nothing.
            switch (caseN) {

                case 1:
                    Games.Achievements.unlock(mGoogleApiClient,
                            "CgkIqqOiipEGEAIQAw");
                    break;
                case 2:
                    Games.Achievements.unlock(mGoogleApiClient,
                            "CgkIqqOiipEGEAIQBA");
                    break;
                case 3:
                    Games.Achievements.unlock(mGoogleApiClient,
                            "CgkIqqOiipEGEAIQBQ");
                    break;
                case 4:
                    Games.Achievements.unlock(mGoogleApiClient, "CgkIqqOiipEGEAIQBg");
                    break;
                case 5:
                    Games.Achievements.unlock(mGoogleApiClient, "CgkIqqOiipEGEAIQBw");
                    break;
                case 6:
                    Games.Achievements.unlock(mGoogleApiClient, "CgkIqqOiipEGEAIQCA");
                    break;
                case 7:
                    Games.Achievements.unlock(mGoogleApiClient, "CgkIqqOiipEGEAIQCQ");
                    break;
            }

        }

    }

    public void updateLeaderboard(int caseN, long value) {

        if (mGoogleApiClient.isConnected()) {
            switch (caseN) {


                case 1:
                    // Scores are submitted through the leaderboards client of the last signed-in
                    // account; case 1 goes to the level board and case 2 to the money board, both
                    // named in string resources.
                    GoogleSignInAccount acc = GoogleSignIn.getLastSignedInAccount(this);

                    Games.getLeaderboardsClient(this, acc)

                            .submitScore(getString(R.string.levelBoard),
                                    value);
                    break;
                case 2:
                    GoogleSignInAccount acc2 = GoogleSignIn.getLastSignedInAccount(this);

                    Games.getLeaderboardsClient(this, acc2)

                            .submitScore(getString(R.string.moneyBoard),
                                    value);
                    break;
            }

        } else {
            // When disconnected, this value is not submitted. A user who signed in before only
            // gets a reconnect attempt.
            if (isSignedInBefore) {
                mGoogleApiClient.disconnect();
                mGoogleApiClient.connect();
            }
        }
    }

    public int yuzdeBulucu(int deger, int total) {
        // Integer percentage rounded down, for example 7 of 9 gives 700 / 9 = 77. A total of 0
        // throws ArithmeticException, and deger * 100 overflows int once deger goes above
        // 21474836.
        return deger * 100 / total;

    }

    public static class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * The page count must match the five cases in getItem and the five navigation items.
         */
        private static int NUM_ITEMS = 5;

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);

        }

        @Override
        public int getCount() {
            return NUM_ITEMS;

        }

        @Override
        public Fragment getItem(int position) {

            // Hands back the fragments created by the current MainTab in onCreate, in the same
            // order as the navigation items.
            switch (position) {
                case 0:
                    return maintb.fragmentProfile;
                case 1:
                    return maintb.fragmentJobs;
                case 2:
                    return maintb.fragmentSkills;
                case 3:
                    return maintb.fragmentMarket;
                case 4:
                    return maintb.fragmentSettings;
                default:
                    // Positions outside 0 to 4 return null.
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are just "Page " followed by the index, for example "Page 2".
            return "Page " + position;
        }

    }
}
