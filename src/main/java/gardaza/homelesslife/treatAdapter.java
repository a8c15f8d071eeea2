/*
 * Feeds an array of Treatments into a list: each row shows the name, the price followed by a
 * dollar sign, and the comment. Rows alternate between white and the bgButton colour.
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

public class treatAdapter extends BaseAdapter {

    Treatments[] treatments;
    private LayoutInflater mInflater;

    public treatAdapter(Activity activity, Treatments[] treatments) {

        this.treatments = treatments;
        // The inflater is taken once from the activity and reused for every row.
        mInflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {

        return treatments.length;

    }

    @Override
    public Treatments getItem(int position) {

        return treatments[position];

    }

    @Override
    public long getItemId(int position) {

        // The position doubles as the id, so ids follow array order.
        return position;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Context context = parent.getContext();
        // A new row is inflated on every call, and convertView is not reused.
        View vi = mInflater.inflate(R.layout.commentlist, parent, false);

        TextView name = (TextView) vi.findViewById(R.id.textView1);
        TextView price = (TextView) vi.findViewById(R.id.textView2);
        TextView comment = (TextView) vi.findViewById(R.id.cmtTxt);

        Treatments theTreatment = treatments[position];
        name.setText(theTreatment.name);
        price.setText(theTreatment.price+"$");
        comment.setText(theTreatment.comment);

        // Odd positions are white and even ones use bgButton, so position 0 is coloured and
        // position 1 is white.
        if (position % 2 == 1) {

            vi.setBackgroundColor(Color.WHITE);

        } else {

            vi.setBackgroundColor(context.getResources().getColor(R.color.bgButton));

        }

        return vi;

    }

}
