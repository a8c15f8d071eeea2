/*
 * Holds one business place: its name, category, money figures, level, purchase requirements and
 * how much it has collected so far. The constructor sets everything except owned, which starts
 * false until buyPlace sets it.
 */
package gardaza.homelesslife;

public class places{
    public static final int KIND_RESTAURANT=10;
    public static final int KIND_BAR=1;
    public static final int KIND_GALLERY=20;
    public static final int KIND_ADVERSITECOMPANY=30;
    String name;
    /**
     * Stays false until buyPlace is called, since the constructor does not set it.
     */
    boolean owned=false;
    int category;
    int capacity;
    int revenue;
    int level;
    int price;
    int requiredLevel;
    long collected;
    long lastCollectDay;
    public places(String name,int category,int revenue,int level,int requiredLevel,int price
            ,long collected,long lastCollectDay) {
        super();
        this.name = name;
        this.category = category;
        this.revenue=revenue;
        this.level=level;
        this.requiredLevel=requiredLevel;
        this.price=price;
        // Computed once in the constructor from the revenue passed in; for example, a revenue of
        // 100 gives a capacity of 200.
        this.capacity=revenue*2;
        this.collected=collected;
        this.lastCollectDay=lastCollectDay;
    }
    /**
     * Just stores the given flag; no price or level check happens here.
     */
    public void buyPlace(boolean isOwned){
        this.owned=isOwned;
    }
}
