/*
 * Second tutorial page: onViewCreated sets up typewriting text from the tut2 string, and onResume
 * starts it, so the text types out again each time the fragment resumes.
 */
package gardaza.homelesslife;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.king.view.supertextview.SuperTextView;

public class tut2 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_tut2, container, false);
    }

    SuperTextView textView;

    @Override
    public void onResume() {
        // textView is bound in onViewCreated, which runs before onResume, so it is already set
        // when start is called here.
        textView.start();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        textView = (SuperTextView) view.findViewById(R.id.superTextView2);
        textView.setDynamicStyle(SuperTextView.DynamicStyle.TYPEWRITING);
        textView.setDynamicText(getString(R.string.tut2));
        textView.setDuration(45);
        super.onViewCreated(view, savedInstanceState);
    }

}
