/*
 * Shows the player's hero on a profile screen: health, hunger and experience bars with "value/max"
 * text, plus age, lodging, transport, partner and education, all read from the static
 * MainTab.hero. onViewCreated looks up the views, wires the click listeners and fills every field
 * once. onResume refreshes the bars, the age, the lodging and the partner, and then calls levelup
 * on the hero. Taps on the layouts and buttons go through onClick, which opens other activities.
 * On the first season, a tour of four hints runs, each scheduled 500 ms after the previous one
 * closes.
 */
package gardaza.homelesslife;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.joanfuentes.hintcase.HintCase;

/**
 * The fragment is its own click listener, so every view passed to setOnClickListener(this) lands
 * in onClick, which tells them apart by view id.
 */
public class ProfileFragment extends Fragment implements View.OnClickListener {

    TextView educationText;
    TextView lodgingText;
    TextView transportText;
    TextView partnerText;
    TextView ageText;
    /**
     * The view fields are null until onViewCreated assigns them; onResume reads them and relies on
     * Android running onViewCreated before onResume.
     */
    ProgressBar healthProgress;
    ProgressBar hungerProgress;
    TextView healthInfoText;
    TextView hungerInfoText;
    TextView expInfoText;
    ProgressBar expProgress;
    LinearLayout healthLayout;
    LinearLayout hungerLayout;
    LinearLayout moodLayout;
    LinearLayout lninnerLayout;
    TextView btcBuyText;
    ImageButton btcImageButton;
    /**
     * Unlike the other views, this layout is looked up in onResume, not onViewCreated.
     */
    LinearLayout buyBtcLayout;
    private ImageButton mQuestion;
    MainTab mainTab;

    public ProfileFragment() {
        // Required empty public constructor
    }


    ///////////////////////////////////////////////////////////////////////////
    /**************************   Hint **********************************/

    // this hint for first time
    private void HealthInfoHint() {
        // The 500 ms delay lets the view finish layout before the hint looks up its target; a
        // view that is gone by then skips the hint.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // getView() is null before the layout is inflated or after it is destroyed, which
                // is why it is checked before findViewById.
                final View target = getView() == null ? null : getView().findViewById(R.id.healthInfo);
                if (target != null) {
                    // Usar Holders
                    SimpleHintContentHolder simpleHintContentHolder;
                    // The hint text comes from hinttip11 and hinttip12, with the activity's
                    // vertical and horizontal margins used as top/bottom and left/right.
                    simpleHintContentHolder = new SimpleHintContentHolder.Builder(target.getContext())
                            .setContentTitle(getResources().getString(R.string.hinttip11))
                            .setContentText(getResources().getString(R.string.hinttip12))
                            .setTitleStyle(R.style.title)
                            .setContentStyle(R.style.content)
                            .setMarginByResourcesId(R.dimen.activity_vertical_margin,
                                    R.dimen.activity_horizontal_margin,
                                    R.dimen.activity_vertical_margin,
                                    R.dimen.activity_horizontal_margin)
                            .build();
                    // Usar Círculos
                    new HintCase(target.getRootView())
                            .setTarget(target, new CircularShape())
                            .setShapeAnimators(new RevealCircleShapeAnimator(),
                                    new UnrevealCircleShapeAnimator())
                            .setHintBlock(simpleHintContentHolder)
                            .setOnClosedListener(new HintCase.OnClosedListener() {
                                @Override
                                public void onClosed() {
                                    // Closing this hint starts the next step, so the tour runs
                                    // health, hunger, char info, experience, one hint at a time.
                                    hungerInfoHint();
                                }
                            })
                            .show();
                }
            }
        }, 500);

    }

    // this hint for first time
    private void hungerInfoHint() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms after the previous hint closes; a view that is gone by then ends the
                // tour.
                final View target = getView() == null ? null : getView().findViewById(R.id.hungerInfo);
                // If the hunger view is missing, no HintCase is built and the later hints in the
                // chain never start.
                if (target != null) {
                    // Usar Holders
                    SimpleHintContentHolder simpleHintContentHolder;
                    // Same builder as the health hint, but with hinttip21 and hinttip22.
                    simpleHintContentHolder = new SimpleHintContentHolder.Builder(target.getContext())
                            .setContentTitle(getResources().getString(R.string.hinttip21))
                            .setContentText(getResources().getString(R.string.hinttip22))
                            .setTitleStyle(R.style.title)
                            .setContentStyle(R.style.content)
                            .setMarginByResourcesId(R.dimen.activity_vertical_margin,
                                    R.dimen.activity_horizontal_margin,
                                    R.dimen.activity_vertical_margin,
                                    R.dimen.activity_horizontal_margin)
                            .build();
                    // Usar Círculos
                    new HintCase(target.getRootView())
                            .setTarget(target, new CircularShape())
                            .setShapeAnimators(new RevealCircleShapeAnimator(),
                                    new UnrevealCircleShapeAnimator())
                            .setHintBlock(simpleHintContentHolder)
                            .setOnClosedListener(new HintCase.OnClosedListener() {
                                @Override
                                public void onClosed() {
                                    // next step
                                    charInfoHint();
                                }
                            })
                            .show();
                }
            }
        }, 500);

    }

    // this hint for first time
    private void charInfoHint() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Targets the infoLn layout rather than a single text, so the circle covers that
                // whole block.
                final View target = getView() == null ? null : getView().findViewById(R.id.infoLn);
                if (target != null) {
                    // Usar Holders
                    SimpleHintContentHolder simpleHintContentHolder;
                    simpleHintContentHolder = new SimpleHintContentHolder.Builder(target.getContext())
                            .setContentTitle(getResources().getString(R.string.hinttip31))
                            .setContentText(getResources().getString(R.string.hinttip32))
                            .setTitleStyle(R.style.title)
                            .setContentStyle(R.style.content)
                            .setMarginByResourcesId(R.dimen.activity_vertical_margin,
                                    R.dimen.activity_horizontal_margin,
                                    R.dimen.activity_vertical_margin,
                                    R.dimen.activity_horizontal_margin)
                            .build();
                    // Usar Círculos
                    new HintCase(target.getRootView())
                            .setTarget(target, new CircularShape())
                            .setShapeAnimators(new RevealCircleShapeAnimator(),
                                    new UnrevealCircleShapeAnimator())
                            .setHintBlock(simpleHintContentHolder)
                            .setOnClosedListener(new HintCase.OnClosedListener() {
                                @Override
                                public void onClosed() {
                                    // Closing this hint schedules the last hint of the tour.
                                    expInfoHint();

                                }
                            })
                            .show();
                }
            }
        }, 500);

    }

    // this hint for first time
    private void expInfoHint() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final View target = getView() == null ? null : getView().findViewById(R.id.expText);
                if (target != null) {
                    // Usar Holders
                    SimpleHintContentHolder simpleHintContentHolder;
                    // This hint uses small_margin on all four sides instead of the activity
                    // margins that the other three hints use.
                    simpleHintContentHolder = new SimpleHintContentHolder.Builder(target.getContext())
                            .setContentTitle(getResources().getString(R.string.hinttip41))
                            .setContentText(getResources().getString(R.string.hinttip42))
                            .setTitleStyle(R.style.title)
                            .setContentStyle(R.style.content)
                            .setMarginByResourcesId(R.dimen.small_margin,
                                    R.dimen.small_margin, R.dimen.small_margin,
                                    R.dimen.small_margin)
                            .build();
                    // Usar Círculos
                    new HintCase(target.getRootView())
                            .setTarget(target, new CircularShape())
                            .setShapeAnimators(new RevealCircleShapeAnimator(),
                                    new UnrevealCircleShapeAnimator())
                            .setHintBlock(simpleHintContentHolder)
                            .setOnClosedListener(new HintCase.OnClosedListener() {
                                @Override
                                public void onClosed() {
                                    // last hint, nothing follows
                                }
                            })
                            .show();
                }
            }
        }, 500);

    }



    //All hints together
    private void showHints() {
        // Only the first hint is started here; each later one is scheduled from the previous
        // hint's close listener, so calling this twice would run two tours side by side.
        HealthInfoHint();
    }


    /**
     * Uses getView(), so it may only run once the view exists; onViewCreated calls it before the
     * other lookups.
     */
    private void initView() {
        mQuestion = (ImageButton) getView().findViewById(R.id.question);
        mQuestion.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids with no case here, such as moodLayout, fall through the switch and do nothing.
        switch (v.getId()){
            case R.id.hungerLayout:
                Intent hungerActivityIntent = new Intent(getActivity(), HungerActivity.class);
                startActivity(hungerActivityIntent);
                break;
            case R.id.HealthLayout:
                // The health layout opens moodActivity, not a health screen.
                Intent healthActivityIntent = new Intent(getActivity(), moodActivity.class);
                startActivity(healthActivityIntent);
                break;
            // The image, the inner layout, the text and the buy layout all open the same purchase
            // screen.
            case R.id.btcimgbuy:
            case R.id.lninner:
            case R.id.btcbuy2:
            case R.id.buyBtc:
                // The purchase intent is built from getContext() while the other cases use
                // getActivity(); while the fragment is attached, both give its host activity.
                Intent buyBtcIntent = new Intent(getContext(), inAppPurschac.class);
                startActivity(buyBtcIntent);
                break;
            case R.id.question:
                Intent tutIntent = new Intent(getActivity(), tutActivity.class);
                startActivity(tutIntent);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The hints can be requested before the layout is inflated because each one posts a
        // delayed runnable that looks up getView() only when it runs. Clearing the static flag
        // right away keeps later re-creations of this fragment from starting the tour again.
        if(MainTab.isItFirstSeason ==true) {
            showHints();
            MainTab.isItFirstSeason =false;
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Max is set before progress here and in onViewCreated, so a value above the old max is
        // not clamped.
        healthProgress.setMax(MainTab.hero.maxHealth);
        hungerProgress.setMax(MainTab.hero.maxHunger);
        healthProgress.setProgress(MainTab.hero.health);
        hungerProgress.setProgress(MainTab.hero.hunger);
        // The text pairs the value with its maximum, for example health 40 and maxHealth 100 give
        // "40/100".
        healthInfoText.setText(MainTab.hero.health + "/" + MainTab.hero.maxHealth);
        hungerInfoText.setText(MainTab.hero.hunger + "/" + MainTab.hero.maxHunger);
        expProgress.setMax(MainTab.hero.maxExperience);
        expProgress.setProgress(MainTab.hero.experience);
        expInfoText.setText(MainTab.hero.experience + "/" + MainTab.hero.maxExperience);
        // Built as age, a space, the Years string, then the day count with no space before it, a
        // space and the Days string; with age 3 and day 5 the digits appear as "3 ", then Years,
        // then "5 ", then Days.
        ageText.setText(MainTab.hero.age + " "+getString(R.string.Years)+ MainTab.hero.day+" "+getString(R.string.Days));
        // levelup runs after experience and maxExperience are shown, so any change it makes to them shows only on the next
        // refresh.
        MainTab.hero.levelup();
        // findTheBestLodging is called again for each lookup rather than stored, so every branch
        // indexes lodgings with a fresh call.
        if (MainTab.hero.lodgings[MainTab.hero.findTheBestLodging()].level == 1) {
            String rent = getResources().getString(R.string.rent);
            String days = getResources().getString(R.string.Days);
            String rentToReplace = MainTab.hero.lodgings[MainTab.hero.findTheBestLodging()].name;
            // Removes the rent word from the lodging name so it can be followed by a day count
            // (basementRentDays for level 1, apartmentRentDays for level 2).
            String st = rentToReplace.replace(rent, "");
            // The day count is appended directly before the Days string, with no space between
            // them.
            lodgingText.setText(st+" " + MainTab.hero.basementRentDays+days);
        } else if (MainTab.hero.lodgings[MainTab.hero.findTheBestLodging()].level == 2) {
            String days = getResources().getString(R.string.Days);
            String rent = getResources().getString(R.string.rent);
            String rentToReplace = MainTab.hero.lodgings[MainTab.hero.findTheBestLodging()].name;
            String st = rentToReplace.replace(rent, "");
            lodgingText.setText(st+" " + MainTab.hero.apartmentRentDays+days);
        } else {
            // Lodgings whose level is neither 1 nor 2 show their name unchanged, without a day
            // count.
            lodgingText.setText(MainTab.hero.lodgings[MainTab.hero.findTheBestLodging()].name);
        }

        // A result of -1 means no partner, and the unKnown string resource is shown instead of
        // indexing the array.
        if (MainTab.hero.findTheBestPartner() != -1)
        { partnerText.setText(MainTab.hero.partners[MainTab.hero.findTheBestPartner()].name); }
        else { partnerText.setText(R.string.unKnown); }

        // The lookup and the listener are repeated on every resume; each call sets the same
        // listener again, so taps still reach onClick only once.
        buyBtcLayout = (LinearLayout) getView().findViewById(R.id.buyBtc);
        buyBtcLayout.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The reads in this method go through static MainTab fields, not through this instance.
        mainTab = new MainTab();
        initView();
        healthLayout = (LinearLayout) getView().findViewById(R.id.HealthLayout);
        hungerLayout = (LinearLayout) getView().findViewById(R.id.hungerLayout);
        moodLayout = (LinearLayout) getView().findViewById(R.id.moodLayout);
        healthProgress = (ProgressBar) getView().findViewById(R.id.healthProgress);
        hungerProgress = (ProgressBar) getView().findViewById(R.id.hungerProgress);
        expProgress = (ProgressBar) getView().findViewById(R.id.plcProgress);
        educationText = (TextView) getView().findViewById(R.id.findEdu);
        lodgingText = (TextView) getView().findViewById(R.id.findLadging);
        transportText = (TextView) getView().findViewById(R.id.findTransport);
        // Only the hunger and health layouts get listeners; moodLayout is looked up but receives
        // no taps here.
        hungerLayout.setOnClickListener(this);
        healthLayout.setOnClickListener(this);
        healthInfoText = (TextView) getView().findViewById(R.id.healthInfo);
        hungerInfoText = (TextView) getView().findViewById(R.id.hungerInfo);
        expInfoText = (TextView) getView().findViewById(R.id.expText);
        partnerText = (TextView) getView().findViewById(R.id.partTx);
        ageText = (TextView) getView().findViewById(R.id.ageText);
        btcBuyText = (TextView) getView().findViewById(R.id.btcbuy2);
        lninnerLayout = (LinearLayout) getView().findViewById(R.id.lninner);
        btcImageButton = (ImageButton)getView().findViewById(R.id.btcimgbuy);
        // The image button, the inner layout and the text all share onClick, which sends each of
        // them to the same purchase screen.
        btcImageButton.setOnClickListener(this);
        lninnerLayout.setOnClickListener(this);
        btcBuyText.setOnClickListener(this);

        // Unlike onResume, this checks for -1 before indexing lodgings and shows the None string
        // when there is no lodging.
        if (MainTab.hero.findTheBestLodging() != -1) {
            if (MainTab.hero.lodgings[MainTab.hero.findTheBestLodging()].level == 1) {
                String rent = getResources().getString(R.string.rent);
                String days = getResources().getString(R.string.Days);
                String rentToReplace = MainTab.hero.lodgings[MainTab.hero.findTheBestLodging()].name;
                String st = rentToReplace.replace(rent, "");
                lodgingText.setText(st + " " + MainTab.hero.basementRentDays + days);
            } else if (MainTab.hero.lodgings[MainTab.hero.findTheBestLodging()].level == 2) {
                String days = getResources().getString(R.string.Days);
                String rent = getResources().getString(R.string.rent);
                String rentToReplace = MainTab.hero.lodgings[MainTab.hero.findTheBestLodging()].name;
                String st = rentToReplace.replace(rent, "");
                lodgingText.setText(st + " " + MainTab.hero.apartmentRentDays + days);
            } else {
                lodgingText.setText(MainTab.hero.lodgings[MainTab.hero.findTheBestLodging()].name);
            }
        } else {
            lodgingText.setText(getString(R.string.None));
        }

        // A result of -1 means no transport, and None is shown.
        if (MainTab.hero.findTheBestTransport() != -1)
        { transportText.setText(MainTab.hero.transports[MainTab.hero.findTheBestTransport()].name); }
        else { transportText.setText(getString(R.string.None)); }

        if (MainTab.hero.findTheBestPartner() != -1)
        { partnerText.setText(MainTab.hero.partners[MainTab.hero.findTheBestPartner()].name); }
        else { partnerText.setText(R.string.unKnown); }

        // As in onResume, each max is set before its progress, so progress is not clamped by a
        // smaller earlier max.
        healthProgress.setMax(MainTab.hero.maxHealth);
        hungerProgress.setMax(MainTab.hero.maxHunger);
        healthProgress.setProgress(MainTab.hero.health);
        hungerProgress.setProgress(MainTab.hero.hunger);
        // Education is shown through a name the hero works out, rather than by indexing an array
        // here.
        educationText.setText(MainTab.hero.findTheBestEducName());
        healthInfoText.setText(MainTab.hero.health + "/" + MainTab.hero.maxHealth);
        hungerInfoText.setText(MainTab.hero.hunger + "/" + MainTab.hero.maxHunger);
        expProgress.setMax(MainTab.hero.maxExperience);
        expProgress.setProgress(MainTab.hero.experience);
        expInfoText.setText(MainTab.hero.experience + "/" + MainTab.hero.maxExperience);


    }
}
