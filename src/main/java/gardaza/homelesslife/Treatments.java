package gardaza.homelesslife;

/**
 * A treatment: it heals the hero by healthAmount and costs hungerAmount of hunger.
 */
public class Treatments {
    String name;
    int price;
    String comment;
    /**
     * A cost here, the reverse of Eatables, where hungerAmount feeds.
     */
    int hungerAmount;
    int healthAmount;

    public Treatments(String name, int price, String comment, int hungerAmount, int healthAmount) {
        super();
        this.name = name;
        this.price = price;
        this.comment = comment;
        this.hungerAmount = hungerAmount;
        this.healthAmount = healthAmount;
    }
}
