/*
 * Serves as the gambling hub. It shows the hero's name, cash, tokens, level and bank balance, and
 * opens the slot, horse race, token store or dice screens. Each game has a layout, an image and a
 * text view, all routed to the one onClick, which picks the target activity by view id. UpdateUI
 * runs on create, pause and resume, so values changed inside a launched game appear when the
 * player comes back.
 */
package gardaza.homelesslife;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * Three click targets per game, a layout, an image and a text view, all lead to the same activity,
 * so a tap anywhere on the entry works.
 */
public class gamblePlace extends AppCompatActivity implements View.OnClickListener {
    TextView levelText;
    TextView cashText;
    TextView nameText;
    TextView bankText;
    TextView tokenText;
    LinearLayout dicerLayout;
    ImageView dicerImage;
    TextView dicerText;
    private LinearLayout mHorseBt;
    private ImageButton mHorseImg;
    private TextView mHorseTx;
    private LinearLayout mSlotBt;
    private ImageButton mSlotImg;
    private ImageButton tstoreimg;
    private LinearLayout tstoreln;
    private TextView tstoretx;
    private TextView mSlotTx;

    /**
     * Reads the name from the static thePoor.name and all other values from MainTab.hero. The
     * labels must already be bound by initViews.
     */
    private void UpdateUI() {
        nameText.setText( thePoor.name + "");
        // Cash is rounded to two decimals for display and written out in plain digits, so ten
        // million shows as 10000000$.
        double round = thePoor.round(MainTab.hero.money, 2);
        String plainCash= BigDecimal.valueOf(round).toPlainString();
        cashText.setText(plainCash + "$");
        tokenText.setText(MainTab.hero.tokens+"");
        levelText.setText( getResources().getString(R.string.level) + MainTab.hero.level);
        bankText.setText(MainTab.hero.bankMoney + "$");

    }

    /**
     * Binds and wires the slot, horse and token store entries. The dice entry is wired separately
     * in onCreate.
     */
    private void initView() {
        mSlotBt = (LinearLayout) findViewById(R.id.slotBt);
        mSlotImg = (ImageButton) findViewById(R.id.slotImg);
        mSlotTx = (TextView) findViewById(R.id.slotTx);
        mHorseBt = (LinearLayout) findViewById(R.id.horseBt);
        mHorseImg = (ImageButton) findViewById(R.id.horseImg);
        mHorseTx = (TextView) findViewById(R.id.horseTx);
        mHorseBt.setOnClickListener(this);
        mHorseImg.setOnClickListener(this);
        mHorseTx.setOnClickListener(this);
        mSlotBt.setOnClickListener(this);
        mSlotImg.setOnClickListener(this);
        mSlotTx.setOnClickListener(this);
        tstoreimg=(ImageButton)findViewById(R.id.tstoreimg);
        tstoreln = (LinearLayout)findViewById(R.id.tstoreLn);
        tstoretx=(TextView) findViewById(R.id.tstoretx);
        tstoretx.setOnClickListener(this);
        tstoreimg.setOnClickListener(this);
        tstoreln.setOnClickListener(this);
    }


    /**
     * Only binds the stat labels. UpdateUI depends on these fields, so this must run first.
     */
    private void initViews() {
        levelText = (TextView) findViewById(R.id.level);
        nameText = (TextView) findViewById(R.id.nameText);
        cashText =(TextView)findViewById(R.id.mainCash);
        bankText=(TextView)findViewById(R.id.bankac);
        tokenText=(TextView) findViewById(R.id.tokenText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBt:
                this.finish();
                break;
            case R.id.slotBt:
            case R.id.slotImg:
            case R.id.slotTx:
                // This screen stays on the back stack while a game runs, so onResume refreshes the
                // stats on return.
                startActivity(new Intent(this, GambleActivity.class));
                break;
            case R.id.horseBt:
            case R.id.horseImg:
            case R.id.horseTx:
                startActivity(new Intent(this, horseRace.class));
                break;
            case R.id.tstoreLn:
            case R.id.tstoreimg:
            case R.id.tstoretx:
                startActivity(new Intent(this, tokenStore.class));
                break;
            case R.id.dicerLN:
            case R.id.dicerimg:
            case R.id.dicerTx:
                startActivity(new Intent(this, Dicer.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_gamble_place);
        dicerLayout=(LinearLayout)findViewById(R.id.dicerLN);
        dicerImage=(ImageView) findViewById(R.id.dicerimg);
        dicerText=(TextView)findViewById(R.id.dicerTx);
        dicerLayout.setOnClickListener(this);
        dicerImage.setOnClickListener(this);
        dicerText.setOnClickListener(this);
        initView();
        // Views must be bound before UpdateUI; calling it earlier would dereference null labels.
        initViews();

        UpdateUI();
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Refreshing on pause as well as on resume keeps the labels current whichever callback
        // follows a game's changes.
        UpdateUI();
    }


    @Override
    protected void onResume() {
        super.onResume();
        UpdateUI();
    }

}
