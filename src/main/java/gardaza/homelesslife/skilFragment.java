/*
 * Shows the skills tab. Each of the three category rows and its icon start an activity for that
 * category: criminal, education or special. Listeners are attached in onViewCreated, after the
 * layout is inflated, and all clicks go through onClick, which picks the activity from the view
 * id.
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

public class skilFragment extends Fragment implements View.OnClickListener
{
    LinearLayout crimLayout;
    LinearLayout educLayout;
    LinearLayout specLayout;
    ImageButton crimImg;
    ImageButton eduImg;
    ImageButton specImg;
    @Override
    public void onClick(View view)
    {

        // Row layouts and their images share cases, so a tap on either opens the same activity;
        // other ids do nothing.
        switch (view.getId())
        {
            case R.id.criImage:
            case R.id.CrimSkill:
                Intent i1 = new Intent(getActivity() , criminalActivity.class);
                startActivity(i1);
                break;
            case R.id.eduImage:
            case R.id.EducLayout:
                Intent i2 = new Intent(getActivity() , educationActivity.class);
                startActivity(i2);
                break;
            case R.id.specImage:
            case R.id.SpecSkill:
                Intent i3 = new Intent(getActivity() , specialActivity.class);
                startActivity(i3);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {

        // The skills rows live in the fragment_notif layout, so their ids must exist there for the
        // lookups in onViewCreated.
        return inflater.inflate(R.layout.fragment_notif, container, false);
    }

    @Override
    public void onViewCreated(View view , Bundle savedInstanceState)
    {
        super.onViewCreated(view,savedInstanceState);

        // The views exist only after onCreateView has inflated the layout, so the lookups and
        // listeners are done here.
        crimLayout = (LinearLayout) getView().findViewById(R.id.CrimSkill);
        crimLayout.setOnClickListener(this);
        educLayout = (LinearLayout) getView().findViewById(R.id.EducLayout);
        educLayout.setOnClickListener(this);
        specLayout = (LinearLayout) getView().findViewById(R.id.SpecSkill);
        specLayout.setOnClickListener(this);

        crimImg = (ImageButton) getView().findViewById(R.id.criImage);
        eduImg = (ImageButton) getView().findViewById(R.id.eduImage);
        specImg = (ImageButton) getView().findViewById(R.id.specImage);

        crimImg.setOnClickListener(this);
        eduImg.setOnClickListener(this);
        specImg.setOnClickListener(this);

    }



}
