/*
 * Tutorial screen: a ViewPager shows three pages, with tut1, tut2 and tut3 as fragments.
 */
package gardaza.homelesslife;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * Tutorial: pages through tut1, tut2 and tut3.
 */
public class tutActivity extends AppCompatActivity {
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tut);
        viewPager = (ViewPager) findViewById(R.id.tutPager);
        viewPager.setAdapter(new TutPagerAdapter(getSupportFragmentManager()));
    }

    public static class TutPagerAdapter extends FragmentPagerAdapter {

        public TutPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Must match the pages getItem can build.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when a page's fragment is first needed.
            // Position 2, and any higher one, falls to the default and gets tut3.
            switch (position) {
                case 0:
                    return new tut1();
                case 1:
                    return new tut2();
                default:
                    return new tut3();
            }
        }
    }
}
