package gardaza.homelesslife;

/**
 * Dice: the slots' screen and stake; the player and the house each roll two dice, and only a
 * higher total than the house's wins, at ratio 2.
 */
public class Dicer extends GambleActivity {

    @Override
    int roll() {
        // Each die is nextInt(6) + 1, so a total runs from 2 to 12.
        int player = random.nextInt(6) + random.nextInt(6) + 2;
        int house = random.nextInt(6) + random.nextInt(6) + 2;
        resultText.setText(getString(R.string.yourDice) + player + "   " + getString(R.string.houseDice) + house);
        // A tie loses: 7 against 7 pays nothing.
        return player > house ? 2 : 0;
    }
}
