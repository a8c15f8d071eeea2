/*
 * Presents one random event chosen by mainTab.CASE: onCreate fills the image, the three text lines
 * and which buttons appear, and onClick acts on the answer. Case 2 is an arrest notice with only a
 * back button and the static lastJName as the crime; the other cases offer yes and no. Yes on
 * cases 6 to 8 tries to buy the matching partner, saving through saveTab straight away, and
 * saveTab also saves whenever the screen pauses. Every button closes the screen.
 */
package gardaza.homelesslife;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class randomScreen extends AppCompatActivity implements View.OnClickListener {


    ImageView eventImage;
    TextView line1Text;
    TextView line2Text;
    TextView line3Text;
    Button yesButton;
    Button noButton;
    Button backButton;
    MainTab mainTab;
    /**
     * Used only to call kaydet with mode 2, both on pause and right after a partner purchase.
     */
    MainTab saveTab;
    Drawable arrestDrawable;
    Drawable loveDrawable;
    /**
     * Static, so case 2 shows whatever value it holds when onCreate runs.
     */
    public static String lastJName;
    Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_random);
        eventImage = (ImageView) findViewById(R.id.eventImage);
        line1Text = (TextView) findViewById(R.id.lin1);
        line2Text = (TextView) findViewById(R.id.lin2);
        line3Text= (TextView) findViewById(R.id.lin3);
        yesButton = (Button) findViewById(R.id.yes);
        // Both drawables are loaded up front whatever the case; the arrest one is used by case 2
        // and the love one by cases 6 to 8.
        arrestDrawable = getResources().getDrawable(R.drawable.arrest);
        loveDrawable = getResources().getDrawable(R.drawable.love);


        noButton = (Button) findViewById(R.id.no);
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        backButton = (Button) findViewById(R.id.backBt);
        backButton.setOnClickListener(this);

        saveTab = new MainTab();

        // A CASE outside 1 to 8 matches nothing and leaves every view as the layout defines it.
        // Cases 4 and 5 set only the buttons, so their image and text also stay as laid out.
        switch (mainTab.CASE) {
            case 1:
                backButton.setVisibility(View.INVISIBLE);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.VISIBLE);
                line1Text.setText(getResources().getString(R.string.wlt1));
                line2Text.setText(getResources().getString(R.string.wlt2));
                line3Text.setText(getResources().getString(R.string.wlt3));
                eventImage.setImageResource(R.drawable.walletdrop);
                break;
            case 2:
                eventImage.setImageDrawable(arrestDrawable);
                backButton.setVisibility(View.VISIBLE);
                yesButton.setVisibility(View.INVISIBLE);
                noButton.setVisibility(View.INVISIBLE);
                // Adding "" makes the string concatenation explicit; a null lastJName on the next
                // line shows as "null".
                line1Text.setText(""+ getString(R.string.Crimeis));
                line2Text.setText(""+ lastJName);
                line3Text.setText(getResources().getString(R.string.plc3));
                // Only the crime name is enlarged, to 24 scaled pixels.
                line2Text.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);

                break;
            // Case 3 sets no image, unlike cases 1, 2 and 6 to 8.
            case 3:
                backButton.setVisibility(View.INVISIBLE);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.VISIBLE);
                line1Text.setText(getResources().getString(R.string.thf1));
                line2Text.setText(getResources().getString(R.string.thf2));
                line3Text.setText(getResources().getString(R.string.thf3));
                break;
            case 4:
                backButton.setVisibility(View.INVISIBLE);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.VISIBLE);

                break;
            case 5:
                backButton.setVisibility(View.INVISIBLE);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.VISIBLE);

                break;

            case 6:
                // Cases 6 to 8 differ only in the first line (prt1, prt2, prt3); the image and the
                // p2 and p3 lines are shared.
                eventImage.setImageDrawable(loveDrawable);
                backButton.setVisibility(View.INVISIBLE);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.VISIBLE);
                line1Text.setText(getString(R.string.prt1));
                line2Text.setText(getString(R.string.p2));
                line3Text.setText(getString(R.string.p3));

                break;

            case 7:
                eventImage.setImageDrawable(loveDrawable);
                backButton.setVisibility(View.INVISIBLE);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.VISIBLE);
                line1Text.setText(getString(R.string.prt2));
                line2Text.setText(getString(R.string.p2));
                line3Text.setText(getString(R.string.p3));

                break;

            case 8:
                eventImage.setImageDrawable(loveDrawable);
                backButton.setVisibility(View.INVISIBLE);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.VISIBLE);
                line1Text.setText(getString(R.string.prt3));
                line2Text.setText(getString(R.string.p2));
                line3Text.setText(getString(R.string.p3));

                break;

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs every time the screen leaves the foreground, including after finish, so a purchase
        // is saved a second time.
        saveTab.kaydet(getApplicationContext(), randomScreen.this, 2);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.yes:
                // Cases 6 to 8 map to partners[0] to [2]; yes on any other event just closes.
                if (mainTab.CASE == 6) {
                    // Money equal to the price is enough: with money 300 and price 300 the
                    // purchase goes through. On success it spends the price, marks the partner
                    // owned and saves before closing. On failure the toast shows the nomoney
                    // string with the price appended, such as 300 at the end, and the screen
                    // closes anyway.
                    if (mainTab.hero.money >= mainTab.hero.partners[0].price) {
                        mainTab.hero.spendMoney(mainTab.hero.partners[0].price);
                        mainTab.hero.partners[0].isOwn = true;
                        saveTab.kaydet(getApplicationContext(), randomScreen.this, 2);
                        finish();
                    } else {
                        toastM.showToast(toast, getResources().getString(R.string.nomoney) + mainTab.hero.partners[0].price);
                        finish();
                    }
                } else if (mainTab.CASE == 7) {
                    // Same steps as case 6, applied to partners[1].
                    if (mainTab.hero.money >= mainTab.hero.partners[1].price) {
                        mainTab.hero.spendMoney(mainTab.hero.partners[1].price);
                        mainTab.hero.partners[1].isOwn = true;
                        saveTab.kaydet(getApplicationContext(), randomScreen.this, 2);
                        finish();
                    } else {
                        toastM.showToast(toast, getResources().getString(R.string.nomoney) + mainTab.hero.partners[1].price);
                        finish();
                    }
                }else if (mainTab.CASE == 8) {
                    // Same steps as case 6, applied to partners[2].
                    if (mainTab.hero.money >= mainTab.hero.partners[2].price) {
                        mainTab.hero.spendMoney(mainTab.hero.partners[2].price);
                        mainTab.hero.partners[2].isOwn = true;
                        saveTab.kaydet(getApplicationContext(), randomScreen.this, 2);
                        finish();
                    } else {
                        toastM.showToast(toast, getResources().getString(R.string.nomoney) + mainTab.hero.partners[2].price);
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            // No and back close without changing anything, though onPause still saves.
            case R.id.no:


                finish();
                break;

            case R.id.backBt:
                finish();
                break;

            default:
                break;
        }
    }
}
