/*
 * Runs the horse race screen. A race falls hRandGun days after a start day ilkToplamGun, both
 * counted as age*365+day. That schedule, the bet horse index and the token stake persist in
 * default SharedPreferences. onCreate restores them, builds the horse list (a tap opens
 * hBetDialog) and computes the days left. At zero, a bet is settled by awardPrize or pickWinner,
 * then resetRace schedules a new race. saveData runs on back, pause, resume and destroy.
 */
package gardaza.homelesslife;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class horseRace extends AppCompatActivity implements View.OnClickListener {
    Horses selectedHorse;
    int selectedIndex;
    TextView dayText,betText,statusText;
    Toast toast;
    horseListAdapter horseAdapter;
    ListView horseList;
    Button plusButton,minusButton;
    Horses [] horses;
    hBetDialog betDialog;
    MainTab mainTab;
    /**
     * hRandGun is the gap in days to the race, ilkToplamGun the absolute start day, and
     * anlikToplamGun today's absolute day.
     */
    public int hRandGun =30;
    public int ilkToplamGun=50;
    public int anlikToplamGun=0;
    public boolean yarisVarmi=false;
    Boolean bettingOpen=false;
    boolean hasPrize,resultsShown=false;
    /**
     * 99 means no horse is bet on. winnerIndex 90 is likewise replaced before any use in
     * refreshUI.
     */
    int betHorseIndex=99;
    int daysLeft=99;
    boolean raceFinished=false;
    int winnerIndex=90;
    double prizeAmount=0;
    /**
     * The stake is static so hBetDialog can set it through setToken without a reference to this
     * activity.
     */
    public static  int token=0;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    private static class PREFS_KEYS{
        public static final String PREF_HBET = "bethorse";
        public static final String PREF_HRAND = "hrand";
        public static final String PREF_ILKTOPLAM = "ilktoplamgun";
        public static final String PREF_BETTOKEN = "bettoken";
    }

    /**
     * With missing keys the defaults are a 10-day gap, start day 50, no bet and a stake of 0.
     * Start day 50 triggers the ilkToplamGun <= 51 check in onCreate, so a first run schedules a
     * race.
     */
    private void retrieveData() {
        try {

            hRandGun = prefs.getInt(PREFS_KEYS.PREF_HRAND, 10);
            ilkToplamGun = prefs.getInt(PREFS_KEYS.PREF_ILKTOPLAM, 50);
            betHorseIndex = prefs.getInt(PREFS_KEYS.PREF_HBET, 99);
            token=prefs.getInt(PREFS_KEYS.PREF_BETTOKEN,0);
            // Only the bet flag is restored on the hero's horse; statuses are not stored.
            if(betHorseIndex<10) MainTab.hero.horses[betHorseIndex].bet = true;

        } catch (NullPointerException | NumberFormatException e) {
            hRandGun = 20;
            ilkToplamGun = 33333;
        }

    }
    /**
     * The bet index is recomputed from the flags, so a horse flagged by hBetDialog gets saved.
     * commit writes synchronously.
     */
    private void saveData() {

        // The last horse with bet set wins if several are flagged.
        for(int i=0;i<=MainTab.hero.horses.length-1;i++) {
            if(MainTab.hero.horses[i].bet)betHorseIndex=i;
        }
        prefsEditor.putInt(PREFS_KEYS.PREF_BETTOKEN,token);
        prefsEditor.putInt(PREFS_KEYS.PREF_HRAND, hRandGun);
        prefsEditor.putInt(PREFS_KEYS.PREF_ILKTOPLAM, ilkToplamGun);
        prefsEditor.putInt(PREFS_KEYS.PREF_HBET, betHorseIndex);
        prefsEditor.commit();
    }
    public static void setToken(int bet)
    {
        token=bet;
    }
    void awardPrize(double betRatio){
        double winChance=0;
        Random random= new Random();
        // The draw is uniform in [0, length-1). With 4 horses that is [0,3), so ratio 2 wins when
        // the draw lands in (2,3), about one in three.
        winChance=0+(((MainTab.hero.horses.length-1)-0)*random.nextDouble());
        if(winChance >betRatio) {
            // token/100 is integer division first. For example, a stake of 300 at ratio 2 pays
            // 3*25000*2 = 150000, and a stake under 100 pays 0.
            prizeAmount= token/100*25000*betRatio;
            MainTab.hero.gainMoney((int)prizeAmount);
            toastM.showToast(toast,getResources().getString(R.string.Prize)+prizeAmount);
            // A win sets no statuses, so the list colours the bet horse only through its bet flag.
            winnerIndex=betHorseIndex;
            raceFinished = true;
        }
        else{
            pickWinner();
        }
    }
    /**
     * Schedules the next race 10 to 29 days after today's absolute day count (age*365 + day), shows
     * the days left to it and clears all bets and marks.
     */
    void resetRace(){
        for(int i=0;i<=MainTab.hero.horses.length-1;i++){
            MainTab.hero.horses[i].status="";
        }
        Random random= new Random();
        hRandGun= random.nextInt(20) + 10;
        betHorseIndex=99;
        ilkToplamGun=(MainTab.hero.age*365)+MainTab.hero.day;
        daysLeft=hRandGun;
        for(int i=0;i<=MainTab.hero.horses.length-1;i++){
           MainTab.hero.horses[i].bet=false;
        }
        betHorseIndex=99;
        token=0;
        // refreshUI also calls mainTab.kaydet, so the reset state goes through it right away.
        refreshUI();


    }
    void refreshUI(){
        // Both calls make the list redraw its rows so new status colours and bet flags appear.
        horseAdapter.notifyDataSetChanged();
        horseList.invalidateViews();
        dayText.setText(getResources().getString(R.string.daystorace) + daysLeft);

        if(raceFinished){
            statusText.setText(getResources().getString(R.string.winnerhorse)+MainTab.hero.horses[winnerIndex].name+"\n");

            // If the player's horse won, the win message replaces the winner-name text.
            if( winnerIndex == betHorseIndex) statusText.setText(getResources().getString(R.string.wonyou)+prizeAmount+"$");
        }

        mainTab.kaydet(this,this,2);
    }
    void pickWinner(){
        Random rand= new Random();
        // Starting at the bet index forces at least one draw, and the loop repeats until another
        // horse is drawn. It is reached only through awardPrize, which needs a flagged horse.
        winnerIndex=betHorseIndex;
        while(winnerIndex == betHorseIndex) winnerIndex= rand.nextInt(MainTab.hero.horses.length);
        toastM.showToast(toast,getResources().getString(R.string.youlose));
        MainTab.hero.horses[winnerIndex].status="winner";
        MainTab.hero.horses[betHorseIndex].status="bethorse";
        for (int i=0;i<=MainTab.hero.horses.length-1;i++){
            // Every horse that is neither winner nor the bet horse becomes "loser", so each row
            // gets a colour.
            if(!MainTab.hero.horses[i].status.equals("winner") && !MainTab.hero.horses[i].status.equals("bethorse")) MainTab.hero.horses[i].status="loser";
        }
        raceFinished=true;
        refreshUI();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBt:
                saveData();
                this.finish();
                break;
            case R.id.plusButton:
                // The stake moves in steps of 100 within 100 to 1000, so at 1000 plus does
                // nothing. The text must parse as an integer.
                if(Integer.parseInt(betText.getText().toString()) < 1000) betText.setText(Integer.parseInt(betText.getText().toString())+100 + "");
                break;
            case R.id.minusButton:
                if(Integer.parseInt(betText.getText().toString()) > 100) betText.setText(Integer.parseInt(betText.getText().toString())-100 + "");
                break;
        }

    }
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_horse_race);
        horses = new Horses[4];
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();
        retrieveData();
        dayText=(TextView)findViewById(R.id.kGun);
        plusButton=(Button)findViewById(R.id.plusButton);
        minusButton=(Button)findViewById(R.id.minusButton);
        statusText=(TextView)findViewById(R.id.statusTx);
        plusButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        betText=(TextView)findViewById(R.id.bet);
        mainTab=new MainTab();
        horseList=(ListView)findViewById(R.id.horseList);
        horseAdapter =new horseListAdapter(this,MainTab.hero.horses);
        horseList.setAdapter(horseAdapter);
        horseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView nameText =(TextView)view.findViewById(R.id.hName);
                // The dialog gets the list position as its index into MainTab.hero.horses, the
                // same array the adapter shows in order.
                selectedHorse=MainTab.hero.findHorseByName(nameText.getText().toString());
                view.setSelected(true);
                selectedIndex=position;
                betDialog=new hBetDialog(horseRace.this,position,Integer.parseInt(betText.getText().toString()));
                betDialog.show();
            }
        });
        if(ilkToplamGun <= 51) resetRace();

        // The last flagged horse becomes the bet horse and marks that a race bet exists.
        for(int i=0;i<=MainTab.hero.horses.length-1;i++){
            if(MainTab.hero.horses[i].bet){
                yarisVarmi=true;
                betHorseIndex=i;
            }
        }
        anlikToplamGun=(MainTab.hero.age*365)+MainTab.hero.day;
        // For example, start 7350 with a gap of 15 and today 7360 (age 20, day 60) leaves 5 days.
        daysLeft =  ilkToplamGun + hRandGun - anlikToplamGun;
        refreshUI();
        // A race that is due or overdue is clamped to 0, settled if there is a bet, then
        // rescheduled by resetRace.
        if(daysLeft <= 0){
            daysLeft=0;
            if(yarisVarmi){
                awardPrize(MainTab.hero.horses[betHorseIndex].ratio);
                refreshUI();
                resetRace();
                yarisVarmi=false;
            }else {
                resetRace();
            }

        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saving again on destroy stores the latest stake and bet flags even if the back button
        // was not used.
        saveData();
    }

    @Override
    protected void onPause() {

        super.onPause();
        saveData();
        refreshUI();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The state is saved and redrawn after returning from hBetDialog or the token store, so
        // the new bet shows.
        saveData();
        refreshUI();
    }
}
