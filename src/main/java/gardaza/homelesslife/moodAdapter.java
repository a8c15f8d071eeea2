/*
 * Adapter that shows an array of MoodPlus entries as rows with a name, a price in dollars and a
 * comment, using the commentlist layout.
 */
package gardaza.homelesslife;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class moodAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    MoodPlus[] moods;

    public moodAdapter(Activity activity,MoodPlus moodPlus[]) {
        moods = moodPlus;
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return moods.length;
    }

    @Override
    public MoodPlus getItem(int i) {
        return moods[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final Context context = viewGroup.getContext();
        // Inflates a fresh row on each call, taking layout params from the list without attaching
        // to it; the recycled view argument is not reused.
        View view1 = mInflater.inflate(R.layout.commentlist, viewGroup, false);

        TextView name = (TextView) view1.findViewById(R.id.textView1);
        TextView price = (TextView) view1.findViewById(R.id.textView2);
        TextView comment = (TextView) view1.findViewById(R.id.cmtTxt);

        name.setText(moods[i].name);
        price.setText(moods[i].price+"$");
        comment.setText(moods[i].comment);

        // Same striping as the market list: odd rows are white and even rows use bgButton.
        if ((i % 2) == 1) {
            view1.setBackgroundColor(Color.WHITE);
        } else {
            view1.setBackgroundColor(context.getResources().getColor(R.color.bgButton));
        }

        return view1;
    }
}
