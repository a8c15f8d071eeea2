package gardaza.homelesslife;

/**
 * A horse of the race: whether a bet is placed on it, its odds ratio, its status after a race
 * ("", "winner", "bethorse" or "loser"), its power and its speed.
 */
public class Horses {
    String name;
    /**
     * True while a bet on this horse is open; the race day clears it.
     */
    boolean bet;
    double ratio;
    /**
     * Holds "" until a race has been run.
     */
    String status;
    int power;
    int speed;

    public Horses(String name, boolean bet, double ratio, String status, int power, int speed) {
        super();
        this.name = name;
        this.bet = bet;
        this.ratio = ratio;
        this.status = status;
        this.power = power;
        this.speed = speed;
    }
}
