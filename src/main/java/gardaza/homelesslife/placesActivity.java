/*
 * Shows the hero's four places on a swiping ViewPager kept in step with a BottomNavigationView,
 * with a header of hero stats, and carries out place purchases. Swiping to a page unchecks every
 * menu item, checks the one at the same index and clicks it. That click goes through
 * mOnNavigationItemSelectedListener, which maps the item id back to a pager page. MyPagerAdapter
 * is static and gets its fragments through the static plcAct, so plcAct must point at this
 * activity before the pager builds pages. buyPlace reports its outcome only through buyStatus,
 * which callers read after the call.
 */
package gardaza.homelesslife;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class placesActivity extends AppCompatActivity implements View.OnClickListener {

    MainTab mainTab;
    JobsFragment jobsFragment;



    TextView cashText;
    TextView diamondText;
    TextView bankText;
    TextView levelText;
    TextView nameText;
    BottomNavigationView bottomNav;
    ViewPager viewPager;
    public placeFour fragFour;
    public placeThree fragThree;
    public placeTwo fragTwo;
    public placeOne fragOne;
    public static placesActivity plcAct;
    Menu menu;
    Context appContext;
    int lastSelectedId;
    int lastItemId;
    Resources resources;
    /**
     * Reset to '9' at the start of every buyPlace call, so a caller reading it afterwards sees
     * only that call's outcome.
     */
    public char buyStatus = '9';  //1:no money 2:level too low 3:bought


    FragmentPagerAdapter pagerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_places);
        resources = getResources();
        appContext = getApplicationContext();
        levelText = (TextView)findViewById(R.id.level);
        nameText = (TextView)findViewById(R.id.nameText);
        cashText = (TextView)findViewById(R.id.mainCash);
        bankText = (TextView)findViewById(R.id.bankac);
        diamondText = (TextView)findViewById(R.id.diamondText);
        mainTab = new MainTab();
        jobsFragment = new JobsFragment();
        // currentPage is still 0 here because field initializers run when the object is
        // constructed, so percent is worked out from the first place's collected amount and
        // capacity.
        percent = mainTab.yuzdeBulucu((int)mainTab.hero.places[currentPage].collected,mainTab.hero.places[currentPage].capacity);
        // All fragments, the pager, the bottom navigation and plcAct are set up on every creation;
        // on a recreate the pager takes back the pages that the fragment manager restored.
        fragOne = new placeOne();
        fragTwo = new placeTwo();
        fragThree = new placeThree();
        fragFour = new placeFour();

        bottomNav = (BottomNavigationView)findViewById(R.id.navigation2);
        bottomNav.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        menu = bottomNav.getMenu();

        viewPager = (ViewPager)findViewById(R.id.vpPager2);
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case checks the menu item at the swiped index, then clicks its view so the
                // navigation listener runs too; currentPage follows the page only after that
                // click. Positions outside 0 to 3 change nothing.
                switch (position) {
                    case 0:
                        unCheckAll();
                        bottomNav.getMenu().getItem(0).setChecked(true);
                        findViewById(bottomNav.getMenu().getItem(0).getItemId()).performClick();
                        currentPage = 0;
                        break;
                    case 1:
                        unCheckAll();
                        bottomNav.getMenu().getItem(1).setChecked(true);
                        findViewById(bottomNav.getMenu().getItem(1).getItemId()).performClick();
                        currentPage = 1;
                        break;
                    case 2:
                        unCheckAll();
                        bottomNav.getMenu().getItem(2).setChecked(true);
                        findViewById(bottomNav.getMenu().getItem(2).getItemId()).performClick();
                        currentPage = 2;
                        break;
                    case 3:
                        unCheckAll();
                        bottomNav.getMenu().getItem(3).setChecked(true);
                        findViewById(bottomNav.getMenu().getItem(3).getItemId()).performClick();
                        currentPage = 3;
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            // Clears all four items so that only the one the case sets afterwards stays checked;
            // the menu must hold at least four items or getItem throws.
            public void unCheckAll() {
                bottomNav.getMenu().getItem(0).setChecked(false);
                bottomNav.getMenu().getItem(1).setChecked(false);
                bottomNav.getMenu().getItem(2).setChecked(false);
                bottomNav.getMenu().getItem(3).setChecked(false);
            }
        });

        // Select the first page once the view is ready; a recreated pager keeps its page
        if (savedInstanceState == null) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(0);
                }
            });
        }
        // getItem in MyPagerAdapter reads fragments through this static, so it must be set
        // before the pager asks for its first page; the posted runnable runs after onCreate
        // returns. onDestroy lets it go.
        plcAct = this;
        updateHud();
    }

    @Override
    protected void onDestroy() {
        // A newer places screen may already have taken its place.
        if (plcAct == this) plcAct = null;
        super.onDestroy();
    }

    Boolean[] placesArray = new Boolean[4];

    /**
     * Fills the five header views from mainTab.hero. If any line throws NullPointerException the
     * remaining lines are skipped, so the views below it keep their previous text.
     */
    void updateHud() {
        try {
            // Concatenating with "" turns a null name into the text "null" rather than throwing.
            nameText.setText(""+mainTab.hero.name);
            cashText.setText(mainTab.hero.money + "$");
            diamondText.setText("" + mainTab.hero.bitcoins);
            levelText.setText(getResources().getString(R.string.level) + mainTab.hero.level);
            bankText.setText(mainTab.hero.bankMoney + "$");
        }
        catch(NullPointerException e)
        {
            Toast.makeText(getApplicationContext(), "Null", Toast.LENGTH_SHORT);

        }

    }

    /**
     * Level is checked only after money, so a player short of both gets '1'. For example, with
     * price 1000, money 800 and too low a level, the result is '1'. With money 1000 the purchase
     * goes through, since only a price greater than money blocks it, leaving money at 0. A
     * purchase marks the place owned, sets its collected amount to 500, deducts the price and
     * unlocks achievement 5.
     */
    public void buyPlace(int placeNumber) {

        // Each call builds a new MainTab and works on its hero, replacing the one made in onCreate
        // for the rest of the activity, including later updateHud calls.
        mainTab = new MainTab();


        buyStatus = '9';
        if (mainTab.hero.places[placeNumber].price > mainTab.hero.money) {
            buyStatus = '1';

        } else if (mainTab.hero.places[placeNumber].requiredLevel > mainTab.hero.level) {
            buyStatus = '2';
        } else {
            buyStatus = '3';
            mainTab.hero.places[placeNumber].owned = true;
            mainTab.hero.places[placeNumber].collected = 500;
            mainTab.hero.money -= mainTab.hero.places[placeNumber].price;
            mainTab.unlockAchievement(5);

            // Counts owned places across the whole places array, including the one just bought.
            int kacTanetane = 0;
            for(int i = 0; i <= mainTab.hero.places.length-1;i++)
            {
                if (mainTab.hero.places[i].owned)
                {
                    kacTanetane++;
                }
            }
            // Achievement 6 unlocks only when that count is exactly 4.
            if (kacTanetane==4)
            {
                mainTab.unlockAchievement(6);
            }

        }
    }

    /**
     * Hands out the four fragments held by plcAct. Pages 1 and 2 are crossed: position 1 returns
     * fragThree and position 2 returns fragTwo, and any other position returns null. Being a
     * static class it holds no reference to its activity and reads plcAct instead.
     */
    public static class MyPagerAdapter extends FragmentPagerAdapter {
        private static int NUM_ITEMS = 4;

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = plcAct.fragOne;
                    break;
                case 1:
                    fragment = plcAct.fragThree;
                    break;
                case 2:
                    fragment = plcAct.fragTwo;
                    break;
                case 3:
                    fragment = plcAct.fragFour;
                    break;
                default:
                    break;
            }
            return fragment;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are "Page " plus the zero-based position; position 2 gives "Page 2".
            return "Page " + position;
        }
    }

    int currentPage = 0;
    int percent = 0;
    /**
     * Records the tapped id in both lastItemId and lastSelectedId, then moves the pager: bar to 0,
     * restaurant to 1, gallery to 2, ad company to 3. Returning true for those four lets the menu
     * show the item as selected; any other id returns false and leaves the pager alone.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            lastItemId = item.getItemId();
            lastSelectedId = item.getItemId();
            boolean answer = false;
            switch (item.getItemId()) {

                case R.id.placemenu_bar:
                    viewPager.setCurrentItem(0);
                    answer = true;
                    break;
                case R.id.placemenu_restaurant:
                    viewPager.setCurrentItem(1);
                    answer = true;
                    break;
                case R.id.placemenu_adCompany:
                    viewPager.setCurrentItem(3);
                    answer = true;
                    break;
                case R.id.placemenu_gallery:
                    viewPager.setCurrentItem(2);
                    answer = true;
                    break;
            }

            return answer;


        }
    };

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        }
    }

}
