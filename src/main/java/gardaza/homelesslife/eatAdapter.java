/*
 * Adapts a fixed array of Eatables for a list, showing one row per element with its name, its
 * price followed by a dollar sign, and its description. Rows alternate between white and the
 * bgButton colour. The position serves as both the item id and the array index.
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

public class eatAdapter  extends  BaseAdapter{
    private LayoutInflater mInflater;

     Eatables[] items;
    public eatAdapter(Activity activity, Eatables[] items) {
        this.items = items;


        mInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public int getCount() {
        return items.length;
    }

    @Override
    public Eatables getItem(int position) {
        return items[position];
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        Context context = parent.getContext();
        // A new row is inflated on every call, and the recycled view passed in is ignored.
        final View vi = mInflater.inflate(R.layout.commentlist, parent, false);
        TextView name = (TextView) vi.findViewById(R.id.textView1);
        final TextView money = (TextView) vi.findViewById(R.id.textView2);
         final TextView description = (TextView) vi.findViewById(R.id.cmtTxt);
        name.setText(items[position].name);
        money.setText(items[position].price+"$" );
       description.setText(items[position].description );
        // Odd positions are white and even ones use bgButton, so position 0 gets bgButton and
        // position 1 gets white.
        if(position%2==1){
            vi.setBackgroundColor(Color.WHITE);
        }else {
            vi.setBackgroundColor(context.getResources().getColor(R.color.bgButton)) ;
        }

        return vi;
    }

}
