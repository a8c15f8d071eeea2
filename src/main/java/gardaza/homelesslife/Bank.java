/*
 * Moves money between the hero's cash (MainTab.hero.money) and bank balance
 * (MainTab.hero.bankMoney) using the amount typed into the text field. Every transfer changes the
 * shared static hero object directly, then rewrites both balance labels so the screen matches it.
 * One click handler covers deposit, withdraw and back. onCreate fills the labels, wires the
 * listeners and loads a banner ad that stays hidden until it has loaded.
 */
package gardaza.homelesslife;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The activity is its own click listener, so onClick tells the views apart by their id.
 */
public class Bank extends AppCompatActivity
        implements View.OnClickListener{
    Button depositButton,withdrawButton;
    TextView bankBalanceText,cashText;
    EditText amountInput;
    View clView,leftView;
    int counterOne = 0;
    int counterTwo = 0;
    Toast toast;
    AdView adView;
    boolean isBusy = false;
    @Override
    public void onClick(View v) {
     switch(v.getId()){
         case R.id.depositButton:
             try {
                 // A deposit needs at least 1 and no more than the cash on hand. For example, with
                 // 50 cash and input "20", the bank gains 20 and the cash drops to 30. Empty or
                 // non-numeric text makes parseDouble throw, which the catch below turns into the
                 // same warning.
                 if(MainTab.hero.money >= Double.parseDouble(amountInput.getText().toString())  && Double.parseDouble(amountInput.getText().toString()) >= 1) {
                     MainTab.hero.bankMoney += Double.parseDouble(amountInput.getText().toString());

                     toastM.showToast(toast, " ", R.drawable.confirmed);
                     MainTab.hero.money -= Double.parseDouble(amountInput.getText().toString());
                     // The labels are rewritten from the hero's fields rather than from the input,
                     // so they show the stored values.
                     bankBalanceText.setText(MainTab.hero.bankMoney+"");
                     cashText.setText(MainTab.hero.money+"");
                     // Every path in this case ends with break, so a deposit never falls through
                     // into the withdraw case.
                     break;
                 }
                 else
                 {
                     toastM.showToast(toast, getString(R.string.bankWarn));
                     break;
                 }
             } catch (Exception e) {
                 // invalid amount
                 toastM.showToast(toast, getString(R.string.bankWarn));
                 break;
             }

             case R.id.withdrawButton:

             try {
                 // A withdrawal needs at least 1 and no more than the bank balance.
                 if(MainTab.hero.bankMoney >= Double.parseDouble(amountInput.getText().toString()) && Double.parseDouble(amountInput.getText().toString()) >= 1){
                     toastM.showToast(toast, " ", R.drawable.confirmed);
                       // The amount is parsed again for each use. The text is not changed in
                       // between, so every parse gives the same value.
                       MainTab.hero.bankMoney -= Double.parseDouble(amountInput.getText().toString());
                     MainTab.hero.money +=Double.parseDouble(amountInput.getText().toString());
                     bankBalanceText.setText(MainTab.hero.bankMoney+"");
                     cashText.setText(MainTab.hero.money+"");
                     break;
                 }
                 else
                 {
                     toastM.showToast(toast, getString(R.string.bankWarn));
                     break;
                 }
             } catch (Exception e) {
                 // invalid amount
                 toastM.showToast(toast, getString(R.string.bankWarn));
                 break;
             }
         // Closing the activity returns to the previous screen. The balances need no saving here
         // because they live on the shared hero.
         case R.id.backBt:
             finish();
             break;
         default:
             break;
     }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bank);
        depositButton = ( Button)findViewById(R.id.depositButton);
        withdrawButton = ( Button)findViewById(R.id.withdrawButton);
        bankBalanceText = (TextView)findViewById(R.id.findBank);
        cashText = (TextView) findViewById(R.id.cashh);
        cashText.setText(MainTab.hero.money+"");
        amountInput = (EditText)findViewById(R.id.editText);

        clView = findViewById(R.id.clView);
        leftView = findViewById(R.id.leftView);
        leftView.setOnClickListener(this);
        clView.setOnClickListener(this);
        depositButton.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
        bankBalanceText.setText(MainTab.hero.bankMoney+"");

        adView = (AdView) findViewById(R.id.adView);
        // The banner starts as GONE and takes no space until onAdLoaded makes it visible. A failed
        // load keeps it hidden.
        adView.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int error) {
                adView.setVisibility(View.GONE);
            }
        });

    }


    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Applies the platform slide animations each time the screen comes back to the front.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
