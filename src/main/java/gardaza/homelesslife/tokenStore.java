/*
 * Token shop screen: it shows the hero's name, level, cash, bank balance and token count, and
 * opens a purchase dialog for one of four packs. initView binds the pack rows and registers this
 * activity as their click listener. initViews binds the status texts, and UpdateUI fills them from
 * MainTab.hero and thePoor.name. UpdateUI runs on create, resume and pause so the figures follow
 * changes made elsewhere.
 */
package gardaza.homelesslife;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;

public class tokenStore extends AppCompatActivity implements View.OnClickListener {

    TextView levelText, nameText, cashText, bankText, tokenText;
    /**
     * Holds the most recently opened dialog; every pack click replaces it with a new one.
     */
    buytokendialog tokenDialog;
    private ImageButton mTokenaImg, mTokenbImg, mTokencImg, mTokendImg;
    private TextView mTokenaTx, mTokenbTx, mTokencTx, mTokendTx, mTokenTxt;
    private LinearLayout mTokenaLN, mTokenbLN, mTokencLN, mTokendLn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_token_store);
        // initViews must run before UpdateUI, because UpdateUI writes to the text views it binds.
        initView();
        initViews();
        UpdateUI();

    }

    private void UpdateUI() {

        nameText.setText(thePoor.name+"");
        // Cash is rounded to two decimals before display, so 12.3456 shows as 12.35$, and is
        // written out in plain digits, so ten million shows as 10000000$.
        double money = thePoor.round(MainTab.hero.money, 2);
        String fmtDouble = BigDecimal.valueOf(money).toPlainString();
        cashText.setText(fmtDouble + "$");
        tokenText.setText(MainTab.hero.tokens+"");
        levelText.setText(getResources().getString(R.string.level)+MainTab.hero.level);
        // Bank money is shown as stored, without the rounding and plain formatting applied to
        // cash.
        bankText.setText(MainTab.hero.bankMoney+"$");


    }

    private void initView() {

        mTokenaLN = (LinearLayout) findViewById(R.id.tokenaLN);
        mTokenaImg = (ImageButton) findViewById(R.id.tokenaimg);
        mTokenaTx = (TextView) findViewById(R.id.tokenaTx);

        mTokenbLN = (LinearLayout) findViewById(R.id.tokenbLN);
        mTokenbImg = (ImageButton) findViewById(R.id.tokenbImg);
        mTokenbTx = (TextView) findViewById(R.id.tokenbTx);

        mTokencLN = (LinearLayout) findViewById(R.id.tokencLN);
        mTokencTx = (TextView) findViewById(R.id.tokencTx);

        mTokendLn = (LinearLayout) findViewById(R.id.tokendLn);
        mTokendImg = (ImageButton) findViewById(R.id.tokendImg);
        mTokendTx = (TextView) findViewById(R.id.tokendtx);

        // Pack c's image is bound after the other views but registered like them, so all three
        // views of each of the four packs react to taps.
        mTokencImg = (ImageButton) findViewById(R.id.tokencImg);

        mTokenaLN.setOnClickListener(this);
        mTokenaImg.setOnClickListener(this);
        mTokenaTx.setOnClickListener(this);
        mTokenbLN.setOnClickListener(this);
        mTokenbImg.setOnClickListener(this);
        mTokenbTx.setOnClickListener(this);
        mTokencLN.setOnClickListener(this);
        mTokencTx.setOnClickListener(this);
        mTokendLn.setOnClickListener(this);
        mTokendImg.setOnClickListener(this);
        mTokendTx.setOnClickListener(this);
        mTokencImg.setOnClickListener(this);

    }

    private void initViews() {

        levelText = (TextView)findViewById(R.id.level);
        nameText = (TextView)findViewById(R.id.nameText);
        cashText = (TextView)findViewById(R.id.mainCash);
        bankText = (TextView)findViewById(R.id.bankac);
        tokenText = (TextView)findViewById(R.id.tokenText);

    }

    @Override
    public void onClick(View v) {

        // Each pack's layout row, image and label share one case, so a tap anywhere on a pack
        // opens the same dialog.
        switch (v.getId()){

            case R.id.tokenaLN: case R.id.tokenaimg: case R.id.tokenaTx:

                // Each pack passes its own three numbers to buytokendialog; the four cases differ
                // only in these values.
                tokenDialog = new buytokendialog(this, 300000, 1, 500);
                tokenDialog.show();

                break;

            case R.id.tokenbLN: case R.id.tokenbImg: case R.id.tokenbTx:

                tokenDialog = new buytokendialog(this, 1800000, 2, 1200);
                tokenDialog.show();

                break;

            case R.id.tokencLN: case R.id.tokencImg: case R.id.tokencTx:

                tokenDialog = new buytokendialog(this, 3600000, 4, 2500);
                tokenDialog.show();

                break;

            case R.id.tokendLn: case R.id.tokendImg: case R.id.tokendtx:

                tokenDialog = new buytokendialog(this, 11000000, 6, 5000);
                tokenDialog.show();

                break;

            // Finishes the screen when a view with the backBt id reports a click to this listener.
            case R.id.backBt:

                finish();

                break;
        }

    }

    @Override
    protected void onPause() {

        super.onPause();

        // Refreshes the figures as the screen loses focus, in addition to the refresh in onResume.
        UpdateUI();

    }

    @Override
    protected void onResume() {

        super.onResume();

        UpdateUI();
    }
}
