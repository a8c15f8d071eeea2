package gardaza.homelesslife;

/**
 * A partner the hero can win through an offer; owning one lets the hero buy a house, condo or
 * mansion.
 */
public class Partner {
    String name;
    int level;
    int price;
    int days;
    /**
     * JobsFragment skips this partner's offer event while it is owned.
     */
    boolean isOwn;

    public Partner(String name, int level, int price, int days, boolean isOwn) {
        super();
        this.name = name;
        this.level = level;
        this.price = price;
        this.days = days;
        this.isOwn = isOwn;
    }

    public void changeisOwn(boolean isOwn) {
        this.isOwn = isOwn;
    }
}
