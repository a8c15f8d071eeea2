package gardaza.homelesslife;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * List adapter that shows each skill's name, price and owned check mark.
 */
public class skillAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    Skills[] skills;

    public skillAdapter(Activity context, Skills[] skills) {
        // Cache the LayoutInflate to avoid asking for a new one each time.
        mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.skills = skills;
    }

    /**
     * The number of items in the list is determined by the number of skills
     * in our array.
     *
     * @see android.widget.ListAdapter#getCount()
     */
    public int getCount() {
        return skills.length;
    }

    /**
     * Since the data comes from an array, just returning the index is
     * sufficient to get at the data.
     *
     * @see android.widget.ListAdapter#getItem(int)
     */
    public Skills getItem(int position) {
        return skills[position];
    }

    /**
     * Use the array index as a unique id.
     *
     * @see android.widget.ListAdapter#getItemId(int)
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Make a view to hold each row.
     *
     * @see android.widget.ListAdapter#getView(int, android.view.View,
     *      android.view.ViewGroup)
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        Context context = parent.getContext();
        // A fresh row is inflated for every call and convertView is ignored, so rows are never
        // recycled.
        View marketView = mInflater.inflate(R.layout.marketlistitem, null);
        TextView marketNameTextView = (TextView) marketView.findViewById(R.id.textView);
        TextView marketPriceTextView = (TextView) marketView.findViewById(R.id.textView3);
        ImageView marketStatusImageView = (ImageView) marketView.findViewById(R.id.imageView2);

        marketNameTextView.setText(skills[position].name);
        // The price is shown with a trailing dollar sign, for example 40 shows as "40$".
        marketPriceTextView.setText(skills[position].price + "$");

        if(skills[position].learned)
            marketStatusImageView.setImageResource(R.drawable.checked);
        else    marketStatusImageView.setImageResource(R.drawable.unchecked);

        // Rows alternate colours: odd positions are white and even positions use bgButton, so row
        // 0 is tinted.
        marketView.setBackgroundColor(position%2==1 ? Color.WHITE : context.getResources().getColor(R.color.bgButton));

        return marketView;
    }
}
