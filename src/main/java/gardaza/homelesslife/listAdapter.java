/*
 * Adapter that shows an array of Goods as market rows with a name, a price in dollars and a
 * checked or unchecked icon according to hasBought.
 */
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

public class listAdapter extends BaseAdapter {

    Goods goods[];
    private LayoutInflater mInflater;

    /**
     * Keeps the caller's array reference itself, so changes to its elements show on the next
     * getView call.
     */
    public listAdapter(Activity activity, Goods goodsList[]) {
        this.goods = goodsList;
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return goods.length;
    }

    @Override
    public Goods getItem(int i) {
        return goods[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final Context context = viewGroup.getContext();
        // A new row is inflated on every call; the recycled view argument is not reused.
        View view1 = mInflater.inflate(R.layout.marketlistitem, null);


        TextView txtName = (TextView) view1.findViewById(R.id.textView);
        TextView txtPrice = (TextView) view1.findViewById(R.id.textView3);
        final ImageView imgVw = (ImageView) view1.findViewById(R.id.imageView2);

        txtName.setText(goods[i].name);
        txtPrice.setText(goods[i].price + "$");

        if (goods[i].hasBought) {
            imgVw.setImageResource(R.drawable.checked);
        } else {
            imgVw.setImageResource(R.drawable.unchecked);
        }
        // Rows alternate: odd positions are white and even positions (0, 2, ...) use the bgButton
        // color.
        if ((i % 2) == 1) {
            view1.setBackgroundColor(Color.WHITE);
        } else {
            view1.setBackgroundColor(context.getResources().getColor(R.color.bgButton));
        }

        return view1;
    }
}
