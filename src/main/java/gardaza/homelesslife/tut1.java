/*
 * Tutorial page whose text types itself out. onCreateView inflates the page, and onViewCreated
 * loads the tut1 string into a SuperTextView in typewriting style and starts it at once.
 */
package gardaza.homelesslife;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.king.view.supertextview.SuperTextView;

public class tut1 extends Fragment {
    SuperTextView textView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_tut1, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        textView = (SuperTextView) view.findViewById(R.id.superTextView);
        textView.setDynamicStyle(SuperTextView.DynamicStyle.TYPEWRITING);
        textView.setDynamicText(getString(R.string.tut1));
        // Passes the duration value 45 to the view; tut2 uses the same value, so both pages type
        // at the same pace.
        textView.setDuration(45);
        textView.start();
        super.onViewCreated(view, savedInstanceState);
    }
}
