/*
 * Slots screen that also serves as the base for other games: a play checks and takes the stake,
 * asks roll() for a win ratio, pays any win in money and refreshes the token count. Subclasses
 * such as Dicer replace only roll(), so the stake, the payout formula and the screen stay shared.
 * Tokens and money live on the shared MainTab.hero, so they carry across screens.
 */
package gardaza.homelesslife;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

/**
 * Slots: each play takes a stake of tokens and spins three reels of five symbols; three alike pay
 * the stake at ratio 5, the way a won horse bet pays.
 */
public class GambleActivity extends AppCompatActivity implements View.OnClickListener {
    static final int STAKE = 100;
    static final String[] SYMBOLS = {"7", "BAR", "CHERRY", "BELL", "STAR"};
    TextView tokenText;
    TextView resultText;
    Button playButton;
    Button backButton;
    Toast toast;
    /**
     * Package-visible so a test can swap in a Random that returns fixed draws.
     */
    Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_gamble);
        tokenText = (TextView) findViewById(R.id.tokenText);
        resultText = (TextView) findViewById(R.id.resultTx);
        playButton = (Button) findViewById(R.id.playBt);
        backButton = (Button) findViewById(R.id.backBt);
        playButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.stakeTx)).setText(getString(R.string.stake) + STAKE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume because tokens may have been bought on another screen, such as
        // the token store this one opens.
        tokenText.setText(getString(R.string.tokens) + MainTab.hero.tokens);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBt:
                finish();
                break;
            case R.id.playBt:
                play();
                break;
        }
    }

    void play() {
        // A player with exactly STAKE tokens can still play; with 99 the stake is not taken and
        // the token store opens instead.
        if (MainTab.hero.tokens < STAKE) {
            toastM.showToast(toast, getString(R.string.notoken));
            startActivity(new Intent(this, tokenStore.class));
            return;
        }
        // The stake is taken before rolling, so a losing play keeps it.
        MainTab.hero.tokens -= STAKE;
        int ratio = roll();
        if (ratio > 0) {
            // STAKE / 100 is integer division and gives 1, so a ratio of 5 pays 25000 * 5 =
            // 125000; the double then prints as "125000.0$".
            double prize = STAKE / 100 * 25000 * ratio;
            MainTab.hero.gainMoney((int) prize);
            resultText.append("\n" + getString(R.string.wonyou) + prize + "$");
        } else {
            resultText.append("\n" + getString(R.string.youlose));
        }
        tokenText.setText(getString(R.string.tokens) + MainTab.hero.tokens);
    }

    /**
     * Spins the reels, shows them and gives the win ratio: 5 for three alike, else 0.
     */
    int roll() {
        String first = SYMBOLS[random.nextInt(SYMBOLS.length)];
        String second = SYMBOLS[random.nextInt(SYMBOLS.length)];
        String third = SYMBOLS[random.nextInt(SYMBOLS.length)];
        resultText.setText(first + " | " + second + " | " + third);
        return first.equals(second) && second.equals(third) ? 5 : 0;
    }
}
