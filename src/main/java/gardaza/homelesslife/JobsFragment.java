/*
 * Jobs page. It lists the normal jobs, and the crime, places and gambling tiles open their
 * screens. Working a job first checks its requirements. It then adds experience and income, takes
 * hunger and health, and refreshes MainTab. A tenth of paid jobs may then raise a random event
 * screen. Separately, each resume pays owned places for the whole minutes since the previous
 * resume. That time is kept in a static field, so it is shared across fragment instances.
 */
package gardaza.homelesslife;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;
import java.util.Random;

/**
 * Jobs page: the normal jobs, and the tiles that open crime, places and gambling. Working a job
 * pays, gives its experience and costs hunger and health; one paid job in ten raises an event.
 * Owned places earn for every whole minute between two visits of this page.
 */
public class JobsFragment extends Fragment implements View.OnClickListener {
    /**
     * Events a paid job can raise: 1 wallet, 3 thief, 6 to 8 the offer of partner 1 to 3.
     */
    static final int[] EVENTS = {1, 3, 6, 7, 8};
    /**
     * Null until the first resume, which only records the time and pays nothing.
     */
    static Date lastTime;
    JobsAdapter jobsAdapter;
    ListView jobsList;
    Toast toast;
    Random random = new Random();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_jobs, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only normal jobs appear here; the crime tile opens its own list.
        jobsAdapter = new JobsAdapter(getActivity(), MainTab.hero.getJobs(thePoor.NORMAL_JOB));
        jobsList = (ListView) view.findViewById(R.id.JobsList);
        jobsList.setAdapter(jobsAdapter);
        jobsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                TextView nameText = (TextView) row.findViewById(R.id.textView1);
                // The job is looked up by its shown name, not by the row position.
                work(MainTab.hero.findJobByName(nameText.getText().toString()));
            }
        });
        // Each tile's container, image and text all take taps, so the whole tile responds.
        int[] tiles = {R.id.crimeLn, R.id.crimeImg, R.id.crimeTx, R.id.placesLn, R.id.placesImg,
                R.id.placesTx, R.id.gambleLn, R.id.gambleImg, R.id.gambleTx};
        for (int tile : tiles) {
            view.findViewById(tile).setOnClickListener(this);
        }
    }

    void work(Jobs job) {
        String res = MainTab.hero.checkRequirements(job.requirements);
        // Any answer other than "Okay" is the message to show, and nothing is paid.
        if (!res.equals("Okay")) {
            toastM.showToast(toast, res);
            return;
        }
        // Below 40 health or hunger the hero is warned but still works.
        if (MainTab.hero.health < 40 || MainTab.hero.hunger < 40) {
            toastM.showToast(toast, getString(R.string.Careful));
        }
        MainTab.hero.experience += job.experience;
        MainTab.hero.gainMoney(job.income);
        MainTab.hero.starvethePoor(job.hungerCost);
        MainTab.hero.damagethePoor(job.healthCost);
        MainTab mainTab = (MainTab) getActivity();
        // The UI is refreshed before an event screen may open, so the new stats are already shown.
        mainTab.updateUI();
        // About one paid job in ten draws an event; jobs that fail their requirements return
        // earlier and never do.
        if (random.nextInt(10) == 0) {
            int event = EVENTS[random.nextInt(EVENTS.length)];
            // Events 6, 7 and 8 map to partners[0], [1] and [2]. An offer for a partner already
            // owned is dropped, and nothing opens that time.
            if (event < 6 || !MainTab.hero.partners[event - 6].isOwn) {
                // The case is set before the event screen starts, so that screen can read it.
                mainTab.setCase(event);
                startActivity(new Intent(getActivity(), randomScreen.class));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.crimeLn:
            case R.id.crimeImg:
            case R.id.crimeTx:
                startActivity(new Intent(getActivity(), CjobActivity.class));
                break;
            case R.id.placesLn:
            case R.id.placesImg:
            case R.id.placesTx:
                startActivity(new Intent(getActivity(), placesActivity.class));
                break;
            case R.id.gambleLn:
            case R.id.gambleImg:
            case R.id.gambleTx:
                startActivity(new Intent(getActivity(), gamblePlace.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Date now = new Date();
        if (lastTime != null) {
            // Integer division keeps only whole minutes: a gap of 150000 ms gives 2 minutes. The
            // leftover 30 seconds are lost, because lastTime is reset below anyway.
            long minutes = (now.getTime() - lastTime.getTime()) / 60000;
            for (int i = 0; i < MainTab.hero.places.length; i++) {
                if (MainTab.hero.places[i].owned) {
                    MainTab.hero.handleIncomes(i, minutes);
                }
            }
        }
        // Set on every resume, so the next gap is measured from now.
        lastTime = now;
    }
}
