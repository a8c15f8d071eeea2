/*
 * Renders the horses array in a list. Each row shows speed, power, name and ratio over an
 * alternating background, which status and the bet flag can override. The adapter keeps a
 * reference to the array, so changes to the hero's horses show once notifyDataSetChanged is
 * called.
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

public class horseListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    Horses [] horses;

    public horseListAdapter(Activity activity,Horses [] horses) {
        this.horses = horses;
        mInflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The row count always equals the array length, and positions map straight to indices.
        return horses.length;
    }

    @Override
    public Horses getItem(int position) {
        return horses[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // A new row is inflated on every call and convertView is ignored, so each refresh rebuilds
        // every visible row.
        View view=mInflater.inflate(R.layout.horselistitem, null);
        TextView mHorseName=(TextView)view.findViewById(R.id.hName);
        TextView mHorseRadio=(TextView)view.findViewById(R.id.hRadio);
        TextView mHorseSpeed=(TextView)view.findViewById(R.id.hSpeed);
        TextView mHorsePower=(TextView)view.findViewById(R.id.hPower);
        mHorseSpeed.setText(horses[position].speed+"");
        mHorsePower.setText(horses[position].power+"");
        mHorseName.setText(horses[position].name);
        mHorseRadio.setText(horses[position].ratio+"");
        // Odd positions are white and even positions use bgButton. For example, rows 0 and 2 are
        // bgButton and rows 1 and 3 are white.
        view.setBackgroundColor(position % 2 == 1 ? Color.WHITE : context.getResources().getColor(R.color.bgButton));
        // These compare string references, so they match only when status holds the same literal
        // instance that horseRace assigns.
        if(horses[position].status == "loser") view.setBackgroundColor(Color.RED);
        if(horses[position].status == "bethorse") view.setBackgroundColor(Color.BLUE);
        if(horses[position].status == "winner") view.setBackgroundColor(Color.GREEN);
        // The bet flag is checked last, so a flagged horse shows blue even when its status is
        // "winner".
        if(horses[position].bet == true) view.setBackgroundColor(Color.BLUE);
        return view;
    }
}
