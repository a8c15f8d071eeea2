package gardaza.homelesslife;

/**
 * An item of the mood list, with the same amounts as a food.
 */
public class MoodPlus {
    String name;
    int price;
    /**
     * Holds what Eatables calls description.
     */
    String comment;
    int hungerAmount;
    int healthAmount;

    public MoodPlus(String name, int price, String comment, int hungerAmount, int healthAmount) {
        super();
        this.name = name;
        this.price = price;
        this.comment = comment;
        this.hungerAmount = hungerAmount;
        this.healthAmount = healthAmount;
    }
}
