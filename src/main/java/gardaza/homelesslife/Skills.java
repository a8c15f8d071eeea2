package gardaza.homelesslife;

/**
 * One education, criminal or special skill. The level orders the skills of a category and is what
 * job requirements ask for.
 */
public class Skills {
    int category;
    String name;
    int price;
    String description;
    int level;
    /**
     * Set by the constructor, where Goods.hasBought starts false.
     */
    boolean learned;

    public Skills(int category, String name, int price, String description, int level, boolean learned) {
        super();
        this.category = category;
        this.name = name;
        this.price = price;
        this.description = description;
        this.level = level;
        this.learned = learned;
    }
}
