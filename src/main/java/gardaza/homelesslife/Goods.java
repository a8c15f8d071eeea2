package gardaza.homelesslife;

/**
 * One lodging, transport or weapon that the hero can own. The level orders the items of a
 * category and is what job requirements ask for.
 */
public class Goods {
    int category;
    String name;
    int price;
    int level;
    /**
     * Starts false for every item; changeHasBought sets it either way.
     */
    boolean hasBought = false;

    public Goods(int category, String name, int price, int level) {
        super();
        this.category = category;
        this.name = name;
        this.price = price;
        this.level = level;
    }

    public void changeHasBought(boolean hasBought) {
        this.hasBought = hasBought;
    }
}
