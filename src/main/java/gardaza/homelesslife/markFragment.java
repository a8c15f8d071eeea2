/*
 * Market tab that routes taps to other screens: Bank, weaponActivity, LadgingActivity,
 * transportActivity, and inAppPurschac through the vip button. Views are looked up and wired in
 * onViewCreated, after onCreateView has inflated fragment_market. onClick then starts the matching
 * activity for each tap. For the weapon, ladging and transport entries, a layout and its image
 * both lead to the same screen.
 */
package gardaza.homelesslife;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class markFragment extends Fragment implements View.OnClickListener {

    LinearLayout ladgingLayout;
    LinearLayout weaponLayout;
    LinearLayout transportLayout;
    ImageButton ladgingImage;
    ImageButton gunImage;
    ImageButton transportImage;
    ImageButton bankButton;
    ImageButton vipButton;

    public markFragment() {

    }

    /**
     * Dispatches on view id, and ids not listed do nothing; gunImage and weapoonBt, for example,
     * both open weaponActivity.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bankButton:
                startActivity(new Intent(getActivity(), Bank.class));
                break;
            case R.id.weapoonBt:
            case R.id.gunImage:
                startActivity(new Intent(getActivity(), weaponActivity.class));
                break;
            case R.id.ladgingbt:
            case R.id.ladgImage:
                startActivity(new Intent(getActivity(), LadgingActivity.class));
                break;

            case R.id.transportBt:
            case R.id.transImage:
                startActivity(new Intent(getActivity(), transportActivity.class));
                break;

            case R.id.vipbutton:

                startActivity(new Intent(getActivity(), inAppPurschac.class));

                break;


        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_market, container, false);
    }


    /**
     * Runs after onCreateView, so getView() returns the inflated layout here; each lookup expects
     * its id to exist in fragment_market.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ladgingLayout = getView().findViewById(R.id.ladgingbt);
        ladgingLayout.setOnClickListener(this);

        weaponLayout = getView().findViewById(R.id.weapoonBt);
        weaponLayout.setOnClickListener(this);

        transportLayout = getView().findViewById(R.id.transportBt);
        transportLayout.setOnClickListener(this);


        ladgingImage = getView().findViewById(R.id.ladgImage);
        gunImage = getView().findViewById(R.id.gunImage);
        transportImage = getView().findViewById(R.id.transImage);

        ladgingImage.setOnClickListener(this);
        gunImage.setOnClickListener(this);
        transportImage.setOnClickListener(this);

        bankButton = (ImageButton) getView().findViewById(R.id.bankButton);
        bankButton.setOnClickListener(this);

        vipButton = (ImageButton) getView().findViewById(R.id.vipbutton);
        vipButton.setOnClickListener(this);


    }
}
