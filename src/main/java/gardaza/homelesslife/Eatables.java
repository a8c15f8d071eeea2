package gardaza.homelesslife;

/**
 * A food: it feeds the hero by hungerAmount and costs healthAmount of health.
 */
public class Eatables {
    String name;
    int price;
    String description;
    /**
     * Passed to feedthePoor by the food screen, so it adds hunger.
     */
    int hungerAmount;
    /**
     * Passed to damagethePoor by the food screen, so it is a cost, not a gain.
     */
    int healthAmount;

    public Eatables(String name, int price, String description, int hungerAmount, int healthAmount) {
        super();
        this.name = name;
        this.price = price;
        this.description = description;
        this.hungerAmount = hungerAmount;
        this.healthAmount = healthAmount;
    }
}
