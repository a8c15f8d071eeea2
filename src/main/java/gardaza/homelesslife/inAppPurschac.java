/*
 * Sells bitcoin packs for the game through the Play Billing client and shows the hero's name,
 * cash, bank money, bitcoins and level. Tapping any view of one of the four packs stores that
 * pack's bitcoin count in purchaseAmount and launches a purchase flow for its product id. The
 * billing client then calls onPurchasesUpdated, which consumes each returned purchase; each
 * successful consume adds purchaseAmount to MainTab.hero.bitcoins. Hero state is the static
 * MainTab.hero, shared with the rest of the game, and this screen saves it through mainTab.kaydet
 * after purchase results and on pause and resume.
 */
package gardaza.homelesslife;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.math.BigDecimal;
import java.util.List;

/**
 * in app billing with CLient side
 */

public class inAppPurschac extends AppCompatActivity implements View.OnClickListener,PurchasesUpdatedListener {

    /**
     * Each pack, A to D, is shown by a layout, an image button and a text view; all three views of
     * a pack share one onClick case, so a tap anywhere on the pack buys it.
     */
    private LinearLayout mBtcAln;
    private ImageButton mBtcAimg;
    private TextView mBtcAtx;
    private LinearLayout mBtcBln;
    private ImageButton mBtcBimg;
    private TextView mBtcBtx;
    private LinearLayout mBtcCln;
    private ImageButton mBtcCimg;
    private TextView mBtcCtx;
    private LinearLayout mBtcDln;
    private ImageButton mBtcDimg;
    private TextView mBtcDtx;
    private Button mBackBt;
    private static final String TAG = "HomelessLife";
    TextView levelText;
    TextView cashText;
    TextView bankText;
    TextView btcText;
    TextView nameText;

    /**
     * Created in onCreate and used here only to call kaydet.
     */
    MainTab mainTab;
    /**
     * Built and connected in onCreate with this activity as its purchase listener; buyProduct and
     * the consume step in onPurchasesUpdated both go through it.
     */
    private BillingClient mBillingClient;

    /**
     * Bitcoins granted when a consume succeeds; onClick overwrites it with the tapped pack's
     * amount before each purchase flow, and the consume callback reads whatever value it holds
     * when it runs.
     */
    int purchaseAmount=99;

    /**
     * Receives the billing client's purchase results. With an OK code and a non-null list, each
     * purchase is consumed by its token so the product can be bought again. A cancel and any other
     * code both go to billingCanceled, which does nothing. In every case the game is then saved
     * and the header refreshed.
     */
    @Override
    public void onPurchasesUpdated(int responseCode,@Nullable List<Purchase> purchases) {
        if(responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            for(Purchase purchase : purchases) {

                // consumeAsync returns at once; the grant happens later on its callback, after the
                // kaydet and UpdateUI calls at the end of this method have already run.
                mBillingClient.consumeAsync(purchase.getPurchaseToken(), new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(int responseCode, String purchaseToken) {
                        // Only a successful consume grants bitcoins, so a purchase whose consume
                        // fails adds nothing here.
                        if (responseCode == BillingClient.BillingResponse.OK) {
                            // Grant the purchased amount to the player

                            MainTab.hero.bitcoins += purchaseAmount;

                        }
                    }});

            }
        } else if(responseCode == BillingClient.BillingResponse.USER_CANCELED) {
            billingCanceled();
        } else {
            billingCanceled();
        }
        mainTab.kaydet(getApplicationContext(),inAppPurschac.this,2);
        UpdateUI();
    }

    @Override
    public void onClick(View v) {
        // Worked case: tapping btcCimg sets purchaseAmount to 20 and starts the flow for product
        // id 20btc; backBt just closes the screen, and ids not listed fall through the switch with
        // no effect.
        int id = v.getId();
        switch (id){
            case R.id.btcAln:
            case R.id.btcAimg:
            case R.id.btcAtx:
                purchaseAmount=10;
                buyProduct("tenbtc");
                break;
            case R.id.btcBln:
            case R.id.btcBimg:
            case R.id.btcBtx:
                purchaseAmount=50;
                buyProduct("50btc");
                break;
            case R.id.btcCln:
            case R.id.btcCimg:
            case R.id.btcCtx:
                purchaseAmount=20;
                buyProduct("20btc");
                break;
            case R.id.btcDln:
            case R.id.btcDimg:
            case R.id.btcDtx:
                purchaseAmount=100;
                buyProduct("100btc");
                break;
            case R.id.backBt:
                finish();
                break;
        }
    }

    /**
     * Empty handler: canceled and failed results only lead to the save and refresh at the end of
     * onPurchasesUpdated.
     */
    private void billingCanceled(){

    }

    /**
     * Opens the Play purchase screen for an in-app product with the given id; the outcome arrives
     * later in onPurchasesUpdated rather than being returned here.
     */
    private void buyProduct(String productId){
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSku(productId)
                .setType(BillingClient.SkuType.INAPP)
                .build();


        mBillingClient.launchBillingFlow(this, flowParams);

    }

    /**
     * Looks up the four pack groups and the back button and routes all their clicks to onClick.
     */
    private void initView() {
        mBtcAln = (LinearLayout) findViewById(R.id.btcAln);
        mBtcAimg = (ImageButton) findViewById(R.id.btcAimg);
        mBtcAtx = (TextView) findViewById(R.id.btcAtx);
        mBtcBln = (LinearLayout) findViewById(R.id.btcBln);
        mBtcBimg = (ImageButton) findViewById(R.id.btcBimg);
        mBtcBtx = (TextView) findViewById(R.id.btcBtx);
        mBtcCln = (LinearLayout) findViewById(R.id.btcCln);
        mBtcCimg = (ImageButton) findViewById(R.id.btcCimg);
        mBtcCtx = (TextView) findViewById(R.id.btcCtx);
        mBtcDln = (LinearLayout) findViewById(R.id.btcDln);
        mBtcDimg = (ImageButton) findViewById(R.id.btcDimg);
        mBtcDtx = (TextView) findViewById(R.id.btcDtx);
        mBackBt = (Button) findViewById(R.id.backBt);

        mBtcAln.setOnClickListener(this);
        mBtcAimg.setOnClickListener(this);
        mBtcAtx.setOnClickListener(this);
        mBtcBln.setOnClickListener(this);
        mBtcBimg.setOnClickListener(this);
        mBtcBtx.setOnClickListener(this);
        mBtcCln.setOnClickListener(this);
        mBtcCimg.setOnClickListener(this);
        mBtcCtx.setOnClickListener(this);
        mBtcDln.setOnClickListener(this);
        mBtcDimg.setOnClickListener(this);
        mBtcDtx.setOnClickListener(this);
        mBackBt.setOnClickListener(this);
    }

    /**
     * Looks up the header text views; it must run before UpdateUI, which writes to all five.
     */
    private void initViews(){
        levelText = (TextView) findViewById(R.id.level);
        nameText = (TextView) findViewById(R.id.nameText);
        cashText = (TextView) findViewById(R.id.mainCash);
        bankText = (TextView) findViewById(R.id.bankac);
        btcText = (TextView) findViewById(R.id.btcTxt);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_purschac);
        initView();
        initViews();
        // The header is filled before mainTab exists, which works because UpdateUI reads only
        // static state.
        UpdateUI();
        mainTab= new MainTab();


        // Registering this activity as the listener is what routes purchase results to
        // onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .build();
        // The connection is asynchronous; a failed setup or a later disconnect only shows a short
        // toast, and this file makes no reconnect attempt.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@BillingClient.BillingResponse int billingResponse) {
                if (billingResponse ==  BillingClient.BillingResponse.OK) {
                    // The billing client is ready.
                } else {
                    Toast.makeText(getApplicationContext(),"Ödeme sistemi için google play hesabını kontrol ediniz",Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                Toast.makeText(getApplicationContext(),"Ödeme sistemi şuanda geçerli değil",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Redraws the header from static game state.
     */
    private void UpdateUI(){
        nameText.setText(""+thePoor.name);
        // Money is rounded to two decimals and then printed through BigDecimal so large values
        // appear in full: 1.0E7 prints as 10000000 rather than in exponent form.
        double money = thePoor.round(MainTab.hero.money,2);
        String plainCash = BigDecimal.valueOf(money).toPlainString();
        cashText.setText( plainCash+"$");
        btcText.setText(""+MainTab.hero.bitcoins);
        levelText.setText(getResources().getString(R.string.level)+MainTab.hero.level);
        bankText.setText(""+ MainTab.hero.bankMoney +"$");
    }

    /**
     * Pause and resume both refresh the header and call kaydet, so grants that landed while the
     * screen was open are shown and saved on the next lifecycle change.
     */
    @Override
    protected void onPause() {
        super.onPause();

        UpdateUI();
        mainTab.kaydet(getApplicationContext(),inAppPurschac.this,2);

    }

    @Override
    protected void onResume() {
        super.onResume();
        UpdateUI();
        mainTab.kaydet(getApplicationContext(),inAppPurschac.this,2);

    }
}
