package gardaza.homelesslife;

/**
 * One normal (category 0) or criminal (category 1) job: what it pays, how risky it is, what it
 * requires (a 6x6 grid, see thePoor.checkRequirements) and what it costs and gives.
 */
public class Jobs {
    int category;
    String name;
    int income;
    int risk;
    String description;
    String comment;
    /**
     * A 6x6 grid; thePoor.checkRequirements compares it with what the hero has.
     */
    int[][] requirements;
    /**
     * Passed to starvethePoor when the job is worked.
     */
    int hungerCost;
    /**
     * Passed to damagethePoor when the job is worked.
     */
    int healthCost;
    int experience;

    public Jobs(int category, String name, int income, int risk, String description, String comment,
                int[][] requirements, int hungerCost, int healthCost, int experience) {
        super();
        this.category = category;
        this.name = name;
        this.income = income;
        this.risk = risk;
        this.description = description;
        this.comment = comment;
        this.requirements = requirements;
        this.hungerCost = hungerCost;
        this.healthCost = healthCost;
        this.experience = experience;
    }
}
