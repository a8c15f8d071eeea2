/*
 * Shows a dialog that offers a fixed token reward in exchange for either bitcoins or cash, with
 * all three amounts given to the constructor. onCreate shows the reward on a label and the two
 * prices on the buttons. onClick charges the shared MainTab.hero and adds the tokens when the
 * balance is enough, shows a toast otherwise, and then dismisses the dialog in every case.
 */
package gardaza.homelesslife;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class buytokendialog extends Dialog implements android.view.View.OnClickListener {

    public Activity activity;

    Context context;
    public Dialog dialog;
    public Button yes, no;
    MainTab mainTab;
    Toast toast;

    public EditText newName;
    int price;
    int bitcoinPrice;
    int tokenReward;
    private TextView tokenAmount;

    public buytokendialog() {
        super(MyApplication.getContext());
    }

    public buytokendialog(Activity a, int price,int bitcoinPrice, int tokenReward) {
        super(a);
        this.activity = a;
        this.price=price;
        this.bitcoinPrice=bitcoinPrice;
        this.tokenReward=tokenReward;
        // onCreate repeats these lookups after setting the layout, and the views it finds are the
        // ones that get used.
        yes = (Button) findViewById(R.id.btn_yes);
        no = (Button) findViewById(R.id.btn_no);
        tokenAmount=(TextView)findViewById(R.id.signT);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                // The yes button is the bitcoin purchase, and an exact balance is enough. For
                // example, with 5 bitcoins and a bitcoinPrice of 5, the tokens rise by tokenReward
                // and the bitcoins drop to 0. When the balance is short, the in-app purchase
                // screen is opened as well.
                if(MainTab.hero.bitcoins>=bitcoinPrice) {
                    MainTab.hero.tokens += tokenReward;
                    MainTab.hero.bitcoins -= bitcoinPrice;
                } else {
                    toastM.showToast(toast,activity.getResources().getString(R.string.nobtc));
                    Intent setTokenOrPrem= new Intent(activity, inAppPurschac.class);
                    activity.startActivity(setTokenOrPrem);
                }
                dismiss();
                break;
            case R.id.btn_no:
                // The no button is the cash purchase. It is charged through spendMoney rather than
                // by subtracting directly, and a short balance only shows a toast.
                if(MainTab.hero.money>=price) {
                    MainTab.hero.tokens += tokenReward;
                    MainTab.hero.spendMoney(price);
                } else {
                    toastM.showToast(toast,activity.getResources().getString(R.string.nomoney));
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buytokendialog);

        mainTab=new MainTab();
        tokenAmount=(TextView)findViewById(R.id.signT);

        context=getContext();
        yes = (Button) findViewById(R.id.btn_yes);
        no = (Button) findViewById(R.id.btn_no);
        no.setOnClickListener(this);

        yes.setOnClickListener(this);
        // Concatenating with "" turns each int into text. Passing a bare int to setText would be
        // read as a resource id instead.
        tokenAmount.setText(""+tokenReward);
        yes.setText(""+bitcoinPrice);
        no.setText(price+" $");

    }

}
