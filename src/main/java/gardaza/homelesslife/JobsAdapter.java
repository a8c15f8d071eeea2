/*
 * Turns an array of jobs into list rows. Each row shows the name, the income with "$", and the
 * description. Rows alternate between a white background and the bgButton color. The array is read
 * on every call, so changes to a job's fields show the next time its row is drawn.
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

/**
 * List adapter for Jobs showing each job's name, income with "$", and description. The job
 * screens find the tapped job by the name in textView1.
 */
public class JobsAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Held by reference; getCount and getView read it directly.
     */
    Jobs[] jobs;

    public JobsAdapter(Activity activity, Jobs[] jobs) {
        this.jobs = jobs;
        mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return jobs.length;
    }

    @Override
    public Jobs getItem(int position) {
        return jobs[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, since jobs carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // A fresh row is inflated on every call, so setText and the background must run each time.
        View vi = mInflater.inflate(R.layout.commentlist, parent, false);
        TextView name = (TextView) vi.findViewById(R.id.textView1);
        TextView income = (TextView) vi.findViewById(R.id.textView2);
        TextView description = (TextView) vi.findViewById(R.id.cmtTxt);
        name.setText(jobs[position].name);
        income.setText(jobs[position].income + "$");
        description.setText(jobs[position].description);
        // Position 0 gets bgButton, position 1 white, position 2 bgButton again, and so on.
        if (position % 2 == 1) {
            vi.setBackgroundColor(Color.WHITE);
        } else {
            vi.setBackgroundColor(context.getResources().getColor(R.color.bgButton));
        }
        return vi;
    }
}
