/*
 * Keeps the player's whole game state: stats, cash and bank balance, rent timers, level and
 * experience, plus catalogue arrays of goods, skills, jobs, food, treatments, places, partners and
 * horses, most of them built from localized strings in MainTab.resource. A new game uses the
 * one-argument constructor. A saved game uses the long constructor, which rebuilds every catalogue
 * and then writes the saved flags and numbers over it. Each paid action goes through gainMoney,
 * which levels up, advances the day on MainTab.hero (bank interest, rent countdowns, age), credits
 * the cash and reports achievements and leaderboard scores to the MainTab held in mainTab. Job
 * requirements are 6x6 tables whose rows 0-2 name lodging, transport and weapon levels and rows
 * 3-5 the three skill categories, and checkRequirements reads them by level value.
 */
package gardaza.homelesslife;

import android.util.Base64;

//USEFUL FUNCTIONS FOR THE PLAYER
public class thePoor {

    /**
     * Starts at 18 in a new game and goes up by one in agethePoor each time day passes 365.
     */
    int age;
    /**
     * Cash in hand. gainMoney rounds it to two places, spendMoney can take it below zero, and the
     * loading constructor replaces any value of -1 or less with 10000.
     */
    double money;
    /**
     * Balance that centralBank compounds by 1% every 30 ticks while it is positive.
     */
    double bankMoney;
    /**
     * Ticks left before the next interest step. The field initializer sets it to 30 for both
     * constructors, so a loaded game starts a full countdown again.
     */
    int interestCountdown = 30;

    /**
     * Remaining rent ticks for lodgings[1]. handleRentals counts it down and clears that lodging's
     * ownership once it reaches 0.
     */
    int basementRentDays = 0;
    /**
     * Remaining rent ticks for lodgings[2], handled the same way as basementRentDays.
     */
    int apartmentRentDays = 0;

    //Status Info
    int mood;
    /**
     * Raised by feedthePoor up to maxHunger and lowered by starvethePoor. Reaching 0 or below
     * there resets hunger and health to 50.
     */
    int hunger;
    /**
     * Raised by healthePoor up to maxHealth and lowered by damagethePoor. Reaching 0 or below
     * there resets health and hunger to 50.
     */
    int health;

    /**
     * Ceiling used by healthePoor: 300 in a new game, taken from the save otherwise.
     */
    int maxHealth;
    /**
     * Ceiling used by feedthePoor: 300 in a new game, taken from the save otherwise.
     */
    int maxHunger;
    int tokens = 0;


    //Player Level / Experience
    int level = 1;
    /**
     * Set back to 0 on each level-up, so any points past maxExperience are dropped.
     */
    int experience;
    /**
     * Kept at 1200 times level by changeMaxExp. For example, level 3 needs 3600.
     */
    int maxExperience;

    int reputation;
    int bitcoins;

    //Constant
    public static final int EDUCATION = 0;
    /**
     * Same value as the first argument of the jobs at indexes 0-12 in createJobs. It is also the
     * value getJobs filters by.
     */
    public static final int NORMAL_JOB = 0;
    /**
     * Matches category 2 of the skills built at indexes 11-16 in fillTheSkills.
     */
    public static final int SPECIAL_SKILLS = 2;
    /**
     * Equals the first argument of every Goods built for lodgings.
     */
    public static final int LODGING = 3;
    /**
     * Equals the first argument of every Goods built for transports.
     */
    public static final int TRANSPORT = 4;
    /**
     * Equals the first argument of every Goods built for weapons.
     */
    public static final int WEAPON = 5;
    /**
     * Matches category 1 of the skills built at indexes 5-10 in fillTheSkills.
     */
    public static final int CRIMINAL_SKILLS = 1;
    /**
     * Same value as the first argument of the jobs at indexes 13-20 in createJobs.
     */
    public static final int CRIMINAL_JOB = 1;

    //Belonging arrays
    Goods[] weapons;
    /**
     * Six lodgings. Index 0 is set owned by both constructors, and indexes 1 and 2 lose ownership
     * when their rent counters run out in handleRentals.
     */
    Goods[] lodgings;
    /**
     * Seven transports. Index 0 is set owned by both constructors.
     */
    Goods[] transports;
    /**
     * Four places. The loading constructor copies ownership, last collection, collected amount and
     * level into them.
     */
    places[] places;

    //Activities array
    Skills[] skills;

    //Jobs array
    Jobs[] jobs;
    /**
     * Rebuilt by each constructor through createEatables and searched by name in findFoodsByName
     * and getFood.
     */
    Eatables[] eatables;
    /**
     * Rebuilt by each constructor through createTreatments and searched by name in
     * findTreatmentsByName.
     */
    Treatments[] treatments;
    /**
     * Rebuilt by each constructor through createMoods and searched by name in findMoodsByName.
     */
    MoodPlus[] moods;
    /**
     * Receives halfDie, restartTheGame, unlockAchievement and updateLeaderboard calls. It is
     * assigned late in both constructors, so the fill and create methods run before it is set and
     * must not use it.
     */
    MainTab mainTab;

    /**
     * Four ownership flags that the loading constructor copies from its place argument and then
     * hands to fillThePlaces. In a new game they stay false.
     */
    boolean[] placeOwned = new boolean[4];
    /**
     * Restored from the save. busted() does not change it.
     */
    boolean isBusted = false;
    int unusedCounter = 0;

    /**
     * Static, so one name is shared by every instance. Both constructors set it only while it is
     * null, so the first value assigned wins over later namePlayer arguments.
     */
    public static String name;
    public static final int KIND_ADVERSITECOMPANY = 6001;
    public static final int KIND_BAR = 6001;
    public static final int KIND_GALLERY = 6001;
    public static final int KIND_RESTAURANT = 6001;
    /**
     * Highest cash seen. A new game starts it at 50000, so gainMoney reports to leaderboard 2 only
     * after cash passes that mark.
     */
    double bestMoney;

    //Partner
    Partner[] partners;

    //Horses
    Horses[] horses;

    /**
     * Starts at 1 and is restored from the save. No other method of this class reads it.
     */
    int lastReviveLevel = 1;

    /**
     * Starts at 0 and is restored from the save. No other method of this class reads it.
     */
    int arrestImmunity = 0;

    //Main Constructor
    public thePoor(MainTab basis) {

        // New-game defaults. Experience starts at 100 against a threshold of 1200 for level 1.
        age = 18;
        money = 1;
        bankMoney = 3.0;

        level = 1;
        experience = 100;
        maxExperience = 1200 * level;

        reputation = 1;
        bitcoins = 0;

        maxHealth = 300;
        maxHunger = 300;
        tokens = 0;
        lastReviveLevel = 1;

        // Keeps a name that an earlier instance already set in the shared static field.
        if (name == null) {
            name = "Unknown";
        }

        hunger = 50;
        health = 50;
        mood = 30;

        arrestImmunity = 0;

        // The arrays are sized before the fill methods run, because those methods write fixed
        // indexes; a smaller array would throw.
        weapons = new Goods[6];
        lodgings = new Goods[6];
        transports = new Goods[7];
        places = new places[4];

        fillTheLodgingBelongings();
        fillTheTransportBelongings();
        fillTheWeaponBelongings();
        fillThePlaces();

        // Seventeen slots match indexes 0-16 written by fillTheSkills.
        skills = new Skills[17];

        fillTheSkills(skills);

        jobs = createJobs();

        eatables = createEatables();
        treatments = createTreatments();
        moods = createMoods();

        // Must come after the fill calls, which create these objects. The starter lodging and
        // transport are owned from the start.
        lodgings[0].hasBought = true;
        transports[0].hasBought = true;
        // With both counters at 0, the first handleRentals call clears ownership of lodgings[1]
        // and lodgings[2].
        apartmentRentDays = 0;
        basementRentDays = 0;

        mainTab = basis;

        // The leaderboard floor described at the bestMoney field.
        bestMoney = 50000;

        partners = new Partner[3];
        fillThePartners();

        // Five slots, matching the five fixed entries fillTheHorses writes.
        horses = new Horses[5];
        fillTheHorses(horses);
    }

    /**
     * Rebuilds a saved game. Every catalogue is created fresh, as in a new game, and the saved
     * flags and values are then written over it. The flag arrays address catalogues by index:
     * weapon and lodgings may hold up to 6 entries, transports up to 7, partner up to 3. place
     * needs at least 4 entries, skills at least 17, and lastCollect, earned and placeLevel need an
     * entry at each owned place index. mood isn't restored, so it starts at 0.
     */
    public thePoor(MainTab basis, boolean[] weapon, boolean[] transports, boolean[] lodgings, boolean[] skills, int days, int agePlayer, double moneyPlayer, double bankMoneyPlayer, String namePlayer, int hungerPlayer, int healthPlayer, int basementRenPd, int apartRentPd, int levelplayer, int experienceplayer, int rep, boolean[] place, long[] lastCollect, long[] earned, boolean busted, double bestCash, int maxHealthPlayer, int maxHungerPlayer, int tokensPlayer, boolean[] partner, int bitcoinsPlayer, int lastReviveLevel, int immunity, int[] placeLevel) {

        isBusted = busted;
        bestMoney = bestCash;

        // A new game never assigns day, so it starts at 0 there.
        day = days;
        age = agePlayer;

        money = moneyPlayer;
        bankMoney = bankMoneyPlayer;

        // A name already held in the static field takes priority over the saved namePlayer.
        if (name == null) {
            name = namePlayer;
        }

        bitcoins = bitcoinsPlayer;

        hunger = hungerPlayer;
        health = healthPlayer;

        maxHealth = maxHealthPlayer;
        maxHunger = maxHungerPlayer;
        tokens = tokensPlayer;

        weapons = new Goods[6];
        this.lodgings = new Goods[6];
        this.transports = new Goods[7];
        places = new places[4];
        partners = new Partner[3];

        // The boolean parameters shadow the fields of the same name, so these calls pick the
        // overloads that apply saved ownership flags.
        fillTheLodgingBelongings(lodgings);
        fillTheTransportBelongings(transports);

        horses = new Horses[5];

        fillTheWeaponBelongings(weapon);
        fillTheHorses(horses);

        // Bounded by places.length (4), so place must hold at least four flags. This copy must run
        // before fillThePlaces reads placeOwned further down.
        for (int i = 0; i < places.length; i++) {
            this.placeOwned[i] = place[i];
        }

        fillThePartners(partner);

        this.skills = new Skills[17];

        // Each skill's learned flag comes from the saved skills array by the same index.
        fillTheSkills(this.skills, skills);

        this.jobs = createJobs();

        eatables = createEatables();
        treatments = createTreatments();
        moods = createMoods();

        // Rebuilds the four places and restores saved data only for the owned ones. Unowned places
        // keep their constructor defaults.
        fillThePlaces(placeOwned, lastCollect, earned, placeLevel);

        // Runs after the saved flags are applied, so the starter lodging and transport count as
        // owned even if the save says otherwise.
        this.lodgings[0].hasBought = true;
        this.transports[0].hasBought = true;
        this.apartmentRentDays = apartRentPd;
        this.basementRentDays = basementRenPd;

        this.mainTab = basis;

        level = levelplayer;
        experience = experienceplayer;
        // Derived from the restored level instead of being saved. For example, level 4 gives 4800.
        maxExperience = 1200 * level;
        reputation = rep;

        this.lastReviveLevel = lastReviveLevel;
        arrestImmunity = immunity;

        // Loaded cash of -1 or less is replaced by 10000. A value such as -0.5 passes through
        // unchanged.
        if (money <= -1) {
            money = 10000;
        }
    }

    /**
     * Rounds to the given number of decimal places by scaling, rounding and scaling back. For
     * example, round(3.0603, 2) computes 306.03, Math.round gives 306, and dividing by 100 gives
     * 3.06. Math.round rounds halves upward, so round(-2.5, 0) gives -2.0.
     */
    public static double round(double value, int places) {
        if (places < 0) {
            throw new IllegalArgumentException();
        }
        // The double power is cast to long. Scaled values beyond the long range saturate in
        // Math.round.
        long factor = (long) Math.pow(10, places);
        value = value * factor;
        return (double) Math.round(value) / factor;
    }

    /**
     * Reverses encrypt: the text is Base64-decoded with the DEFAULT flags and the bytes are turned
     * back into a String with the platform default charset. Malformed Base64 makes Base64.decode
     * throw IllegalArgumentException.
     */
    public static String decrypt(String str) {

        byte[] array = Base64.decode(str, Base64.DEFAULT);
        str = new String(array);

        return str;
    }

    /**
     * Base64-encodes the string's bytes in the platform default charset. The DEFAULT flags wrap
     * the output with newlines, which decrypt accepts.
     */
    public static String encrypt(String str) {
        return Base64.encodeToString(str.getBytes(),
                Base64.DEFAULT);
    }

    /**
     * One game tick: bank interest first, then rent countdowns, then the calendar.
     */
    public void agethePoor() {

        centralBank();
        handleRentals();

        day++;
        // The year rolls over when day moves from 365 to 366, so a year lasts 366 ticks (day 0 to
        // 365).
        if (day > 365) {
            age++;
            day = 0;
        }
    }

    /**
     * Drops ownership of every weapon and zeroes cash. bankMoney and isBusted are left unchanged.
     */
    public void busted() {
        for (int i = 0; i < weapons.length; i++) {
            weapons[i].hasBought = false;
        }

        money = 0;
    }

    /**
     * Called once per tick from agethePoor.
     */
    public void centralBank() {
        if (bankMoney > 0) {
            // The 30-day countdown only runs while a positive balance exists. With a zero or
            // negative balance it stays pinned at 30.
            interestCountdown--;

            if (interestCountdown == 0) {
                // Compounds the balance by 1% every 30 ticks. Starting from 3.0, the balance becomes
                // 3.03, then 3.0603, which rounds to 3.06.
                bankMoney += bankMoney * 0.01;
                // Rounding to two places after each step makes small balances stop growing. Any
                // balance below 0.5 adds less than 0.005 and rounds back to itself.
                bankMoney = round(bankMoney, 2);

                interestCountdown = 30;
            }
        } else {
            interestCountdown = 30;
        }
    }

    /**
     * For example, level 2 gives 2400. levelup calls it before and after raising the level.
     */
    public void changeMaxExp() {
        maxExperience = level * 1200;
    }

    //Requirements
    public String checkRequirements(int[][] jobRequirements) {

        // Builds a list of every unmet requirement under a localized heading. Row i of the table
        // is the category passed to hasBoughtOrLearned and getSkillOrBelongName: 0-2 are lodging,
        // transport and weapon, and 3-5 are skill categories 0-2.
        String app = MainTab.resource.getString(R.string.You_Need) + "\n";

        // Fixed 6x6 bounds, so the table must be at least that size, as setRequirements builds it.
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 6; j++) {
                // A zero cell means no requirement. Each nonzero cell is a level value that must
                // be owned or learned in its row's category.
                if (jobRequirements[i][j] != 0) {
                    if (!hasBoughtOrLearned(i, jobRequirements[i][j])) {
                        app += " " + getSkillOrBelongName(i, jobRequirements[i][j]) + "\n";
                    }
                }
            }
        }

        // The heading plus newline is one character longer than the heading, and each missing item
        // adds at least a space and a newline. So the length stays below heading + 2 only when
        // nothing was appended, and the method then returns "Okay". With one missing item named
        // "Car", the length is heading + 6 and the list is returned.
        if (app.length() < MainTab.resource.getString(R.string.You_Need).length() + 2) {
            return "Okay";
        } else {
            return app;
        }
    }

    /**
     * The last two arguments repeat the numbers in the display text, hunger gain first and then
     * health loss. For example, 10 and 5 match "+10 Hunger -5 Health level", so changing one means
     * changing the other.
     */
    public Eatables[] createEatables() {

        Eatables[] _eat = new Eatables[7];

        _eat[0] = new Eatables(MainTab.resource.getString(R.string.Eat_from_garbage), 0, "+10 Hunger -5 Health level", 10, 5);
        _eat[1] = new Eatables(MainTab.resource.getString(R.string.Eat_pastry), 2, "+18 Hunger -5 Health level", 18, 5);
        _eat[2] = new Eatables(MainTab.resource.getString(R.string.Eathotdog), 5, "+25 Hunger -4 Health level", 25, 4);
        _eat[3] = new Eatables(MainTab.resource.getString(R.string.Supermarket_groceries), 20, "+50 Hunger -4 Health level", 50, 4);
        _eat[4] = new Eatables(MainTab.resource.getString(R.string.Eat_fastfood), 70, "+75 Hunger -3 Health level", 75, 3);
        _eat[5] = new Eatables(MainTab.resource.getString(R.string.Eat_in_restarunt), 140, "+110 Hunger -3 Health level", 110, 3);
        _eat[6] = new Eatables(MainTab.resource.getString(R.string.Eat_from_private_chef), 200, "+170 Hunger -2 Health level", 170, 2);

        return _eat;
    }

    /**
     * Builds 21 jobs. Entries 0-12 get 0 as their first argument and entries 13-20 get 1, the
     * values of NORMAL_JOB and CRIMINAL_JOB that getJobs filters by. Each job gets its own
     * requirement table, because every setRequirements call receives fresh array literals.
     */
    public Jobs[] createJobs() {

        Jobs[] _jobs = new Jobs[21];

        //Normal jobs
        int[][] requirements = setRequirements(
                /*Lodg*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Tran*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Weap*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Edu*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Crim*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Spec*/ new int[]{0, 0, 0, 0, 0, 0}
        );
        // An all-zero table, so checkRequirements returns "Okay" for this job from the start.
        _jobs[0] = new Jobs(0, MainTab.resource.getString(R.string.Beg), 1, 0, "", "", requirements, 5, 5, 20);

        requirements = setRequirements(
                /*Lodg*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Tran*/ new int[]{1, 0, 0, 0, 0, 0},
                /*Weap*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Edu*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Crim*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Spec*/ new int[]{0, 0, 0, 0, 0, 0}
        );
        _jobs[1] = new Jobs(0, MainTab.resource.getString(R.string.Wash_cars), 5, 0, "", "", requirements, 5, 8, 50);

        requirements = setRequirements(
                /*Lodg*/ new int[]{1, 0, 0, 0, 0, 0},
                /*Tran*/ new int[]{1, 0, 0, 0, 0, 0},
                /*Weap*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Edu*/ new int[]{1, 0, 0, 0, 0, 0},
                /*Crim*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Spec*/ new int[]{0, 0, 0, 0, 0, 0}
        );
        _jobs[2] = new Jobs(0, MainTab.resource.getString(R.string.Work_at_rumshopBar), 20, 0, "", "", requirements, 9, 6, 100);

        // A row lists every required level, not only the highest. Here transports with level 1 and
        // level 2 must both be owned, and each is checked separately.
        requirements = setRequirements(
                /*Lodg*/ new int[]{1, 0, 0, 0, 0, 0},
                /*Tran*/ new int[]{1, 2, 0, 0, 0, 0},
                /*Weap*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Edu*/ new int[]{1, 0, 0, 0, 0, 0},
                /*Crim*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Spec*/ new int[]{0, 0, 0, 0, 0, 0}
        );
        _jobs[3] = new Jobs(0, MainTab.resource.getString(R.string.Deliveryman), 50, 0, "", "", requirements, 13, 8, 110);

        requirements = setRequirements(
                /*Lodg*/ new int[]{1, 0, 0, 0, 0, 0},
                /*Tran*/ new int[]{1, 0, 0, 0, 0, 0},
                /*Weap*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Edu*/ new int[]{1, 2, 0, 0, 0, 0},
                /*Crim*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Spec*/ new int[]{0, 0, 0, 0, 0, 0}
        );
        _jobs[4] = new Jobs(0, MainTab.resource.getString(R.string.Taxi_driver), 100, 0, "", "", requirements, 11, 9, 150);

        requirements = setRequirements(
                /*Lodg*/ new int[]{2, 0, 0, 0, 0, 0},
                /*Tran*/ new int[]{1, 3, 0, 0, 0, 0},
                /*Weap*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Edu*/ new int[]{1, 0, 0, 0, 0, 0},
                /*Crim*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Spec*/ new int[]{1, 0, 0, 0, 0, 0}
        );
        _jobs[5] = new Jobs(0, MainTab.resource.getString(R.string.Construction_worker), 150, 0, "", "", requirements, 18, 15, 200);

        requirements = setRequirements(
                /*Lodg*/ new int[]{2, 0, 0, 0, 0, 0},
                /*Tran*/ new int[]{1, 3, 0, 0, 0, 0},
                /*Weap*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Edu*/ new int[]{4, 0, 0, 0, 0, 0},
                /*Crim*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Spec*/ new int[]{1, 0, 0, 0, 0, 0}
        );
        _jobs[6] = new Jobs(0, MainTab.resource.getString(R.string.Bank_clerk), 500, 0, "", "", requirements, 22, 19, 240);

        requirements = setRequirements(
                /*Lodg*/ new int[]{2, 0, 0, 0, 0, 0},
                /*Tran*/ new int[]{1, 3, 0, 0, 0, 0},
                /*Weap*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Edu*/ new int[]{4, 0, 0, 0, 0, 0},
                /*Crim*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Spec*/ new int[]{1, 0, 5, 0, 0, 0}
        );
        _jobs[7] = new Jobs(0, MainTab.resource.getString(R.string.Office_manager), 800, 0, "", "", requirements, 25, 23, 300);

        requirements = setRequirements(
                /*Lodg*/ new int[]{3, 0, 0, 0, 0, 0},
                /*Tran*/ new int[]{1, 3, 0, 0, 0, 0},
                /*Weap*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Edu*/ new int[]{4, 0, 0, 0, 0, 0},
                /*Crim*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Spec*/ new int[]{1, 2, 5, 6, 0, 0}
        );
        _jobs[8] = new Jobs(0, MainTab.resource.getString(R.string.Rumshop_owner), 2000, 0, "", "", requirements, 30, 28, 350);

        requirements = setRequirements(
                /*Lodg*/ new int[]{3, 0, 0, 0, 0, 0},
                /*Tran*/ new int[]{1, 4, 0, 0, 0, 0},
                /*Weap*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Edu*/ new int[]{4, 0, 0, 0, 0, 0},
                /*Crim*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Spec*/ new int[]{1, 2, 3, 0, 0, 0}
        );
        _jobs[9] = new Jobs(0, MainTab.resource.getString(R.string.Supermarket_owner), 4000, 0, "", "", requirements, 35, 33, 400);

        requirements = setRequirements(
                /*Lodg*/ new int[]{4, 0, 0, 0, 0, 0},
                /*Tran*/ new int[]{1, 5, 0, 0, 0, 0},
                /*Weap*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Edu*/ new int[]{5, 0, 0, 0, 0, 0},
                /*Crim*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Spec*/ new int[]{3, 4, 0, 0, 0, 0}
        );
        _jobs[10] = new Jobs(0, MainTab.resource.getString(R.string.Internet_tycoon), 10000, 0, "", "", requirements, 42, 38, 450);

        requirements = setRequirements(
                /*Lodg*/ new int[]{4, 0, 0, 0, 0, 0},
                /*Tran*/ new int[]{1, 5, 0, 0, 0, 0},
                /*Weap*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Edu*/ new int[]{5, 0, 0, 0, 0, 0},
                /*Crim*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Spec*/ new int[]{3, 4, 2, 5, 0, 0}
        );
        _jobs[11] = new Jobs(0, MainTab.resource.getString(R.string.AutoGallery), 30000, 0, "", "", requirements, 32, 30, 500);

        requirements = setRequirements(
                /*Lodg*/ new int[]{5, 0, 0, 0, 0, 0},
                /*Tran*/ new int[]{1, 6, 0, 0, 0, 0},
                /*Weap*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Edu*/ new int[]{5, 0, 0, 0, 0, 0},
                /*Crim*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Spec*/ new int[]{3, 4, 5, 6, 0, 0}
        );
        _jobs[12] = new Jobs(0, MainTab.resource.getString(R.string.Ceo_of_HO), 50000, 0, "", "", requirements, 45, 42, 1000);


        //Criminal Jobs
        requirements = setRequirements(
                /*Lodg*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Tran*/ new int[]{1, 0, 0, 0, 0, 0},
                /*Weap*/ new int[]{1, 0, 0, 0, 0, 0},
                /*Edu*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Crim*/ new int[]{4, 0, 0, 0, 0, 0},
                /*Spec*/ new int[]{0, 0, 0, 0, 0, 0}
        );
        _jobs[13] = new Jobs(1, MainTab.resource.getString(R.string.Steal_bicycle), 30, 4, "", "", requirements, 11, 11, 50);

        requirements = setRequirements(
                /*Lodg*/ new int[]{1, 0, 0, 0, 0, 0},
                /*Tran*/ new int[]{1, 0, 0, 0, 0, 0},
                /*Weap*/ new int[]{2, 0, 0, 0, 0, 0},
                /*Edu*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Crim*/ new int[]{4, 1, 0, 0, 0, 0},
                /*Spec*/ new int[]{0, 0, 0, 0, 0, 0}
        );
        _jobs[14] = new Jobs(1, MainTab.resource.getString(R.string.Rob_people), 75, 5, "", "", requirements, 12, 13, 100);

        requirements = setRequirements(
                /*Lodg*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Tran*/ new int[]{1, 0, 0, 0, 0, 0},
                /*Weap*/ new int[]{2, 0, 0, 0, 0, 0},
                /*Edu*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Crim*/ new int[]{4, 1, 0, 0, 0, 0},
                /*Spec*/ new int[]{1, 0, 0, 0, 0, 0}
        );
        _jobs[15] = new Jobs(1, MainTab.resource.getString(R.string.Steal_car), 200, 6, "", "", requirements, 15, 18, 200);

        requirements = setRequirements(
                /*Lodg*/ new int[]{2, 0, 0, 0, 0, 0},
                /*Tran*/ new int[]{1, 0, 0, 0, 0, 0},
                /*Weap*/ new int[]{2, 0, 0, 0, 0, 0},
                /*Edu*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Crim*/ new int[]{4, 2, 0, 0, 0, 0},
                /*Spec*/ new int[]{0, 0, 0, 0, 0, 0}
        );
        _jobs[16] = new Jobs(1, MainTab.resource.getString(R.string.Sell_weed), 400, 7, "", "", requirements, 18, 22, 300);

        requirements = setRequirements(
                /*Lodg*/ new int[]{2, 0, 0, 0, 0, 0},
                /*Tran*/ new int[]{1, 0, 0, 0, 0, 0},
                /*Weap*/ new int[]{2, 0, 0, 0, 0, 0},
                /*Edu*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Crim*/ new int[]{5, 2, 0, 0, 0, 0},
                /*Spec*/ new int[]{0, 0, 0, 0, 0, 0}
        );
        _jobs[17] = new Jobs(1, MainTab.resource.getString(R.string.Sell_dope), 800, 9, "", "", requirements, 21, 25, 400);

        requirements = setRequirements(
                /*Lodg*/ new int[]{3, 0, 0, 0, 0, 0},
                /*Tran*/ new int[]{1, 3, 0, 0, 0, 0},
                /*Weap*/ new int[]{2, 0, 0, 0, 0, 0},
                /*Edu*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Crim*/ new int[]{5, 2, 0, 0, 0, 0},
                /*Spec*/ new int[]{1, 0, 0, 0, 0, 0}
        );
        _jobs[18] = new Jobs(1, MainTab.resource.getString(R.string.Kidnap), 1200, 11, "", "", requirements, 26, 30, 500);

        // Order inside a row doesn't matter, since checkRequirements tests each nonzero cell on
        // its own.
        requirements = setRequirements(
                /*Lodg*/ new int[]{3, 0, 0, 0, 0, 0},
                /*Tran*/ new int[]{1, 0, 0, 0, 0, 0},
                /*Weap*/ new int[]{4, 5, 0, 0, 0, 0},
                /*Edu*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Crim*/ new int[]{3, 6, 0, 0, 0, 0},
                /*Spec*/ new int[]{0, 0, 0, 0, 0, 0}
        );
        _jobs[19] = new Jobs(1, MainTab.resource.getString(R.string.Terminate_target), 3000, 13, "", "", requirements, 28, 32, 1000);

        requirements = setRequirements(
                /*Lodg*/ new int[]{3, 0, 0, 0, 0, 0},
                /*Tran*/ new int[]{1, 3, 0, 0, 0, 0},
                /*Weap*/ new int[]{2, 5, 6, 0, 0, 0},
                /*Edu*/ new int[]{0, 0, 0, 0, 0, 0},
                /*Crim*/ new int[]{3, 6, 0, 0, 0, 0},
                /*Spec*/ new int[]{1, 0, 0, 0, 0, 0}
        );
        _jobs[20] = new Jobs(1, MainTab.resource.getString(R.string.Rob_bank), 9000, 20, "", "", requirements, 38, 39, 4000);

        return _jobs;
    }

    /**
     * Five entries built from the same localized strings as the first eatables. The last two
     * arguments repeat the numbers in the display text, as in createEatables.
     */
    public MoodPlus[] createMoods() {

        MoodPlus[] _mood = new MoodPlus[5];

        _mood[0] = new MoodPlus(MainTab.resource.getString(R.string.Eat_from_garbage), 0, "+10 Hunger -5 Health level", 10, 5);
        _mood[1] = new MoodPlus(MainTab.resource.getString(R.string.Eat_pastry), 2, "+20 Hunger -5 Health level", 20, 5);
        _mood[2] = new MoodPlus(MainTab.resource.getString(R.string.Eathotdog), 5, "+35 Hunger -4 Health level", 35, 4);
        _mood[3] = new MoodPlus(MainTab.resource.getString(R.string.Eat_fastfood), 20, "+55 Hunger -4 Health level", 55, 4);
        _mood[4] = new MoodPlus(MainTab.resource.getString(R.string.Supermarket_groceries), 70, "+75 Hunger -3 Health level", 75, 3);

        return _mood;
    }

    /**
     * Here the argument order is the reverse of the display text: hunger cost comes first, then
     * health gain. For example, Sleep passes 5 and 10 for "+10 Health -5 Hunger level".
     */
    public Treatments[] createTreatments() {

        Treatments[] treatment = new Treatments[7];

        treatment[0] = new Treatments(MainTab.resource.getString(R.string.Sleep), 0, "+10 Health -5 Hunger level", 5, 10);
        treatment[1] = new Treatments(MainTab.resource.getString(R.string.Paracetamol_500mg), 3, "+15 Health -5 Hunger level", 5, 15);
        treatment[2] = new Treatments(MainTab.resource.getString(R.string.Clinic), 15, "+30 Health -5 Hunger level", 5, 30);
        treatment[3] = new Treatments(MainTab.resource.getString(R.string.Polyclinic), 25, "+45 Health -4 Hunger level", 4, 45);
        treatment[4] = new Treatments(MainTab.resource.getString(R.string.Doctor_consultution), 50, "+75 Health -4 Hunger level", 4, 75);
        treatment[5] = new Treatments(MainTab.resource.getString(R.string.Hospital), 80, "+100 Health -3 Hunger level", 3, 100);
        treatment[6] = new Treatments(MainTab.resource.getString(R.string.Hospital2), 140, "+150 Health -2 Hunger level", 2, 150);

        return treatment;
    }

    /**
     * Health is allowed to fall below zero only for this check. At 0 or below, both stats reset to
     * 50 before mainTab.halfDie() is called.
     */
    public void damagethePoor(int damage) {
        this.health -= damage;
        if (health <= 0) {
            health = 50;
            hunger = 50;
            mainTab.halfDie();
        }
    }

    /**
     * No lower bound here; lowering hunger goes through starvethePoor.
     */
    public void feedthePoor(int feed) {
        hunger += feed;
        if (hunger > maxHunger) {
            hunger = maxHunger;
        }
    }

    /**
     * Capped at a fixed 300, not at a field. There is no lower bound, so negative changes can take
     * mood below zero.
     */
    public void moodthePoor(int mod) {
        mood += mod;
        if (mood > 300) {
            mood = 300;
        }
    }

    /**
     * Fills the five fixed slots. findHorseByName looks entries up by these upper-case names.
     */
    public void fillTheHorses(Horses[] hors) {
        hors[0] = new Horses("JAGUAR", false, 2.1, "", 30, 78);
        hors[1] = new Horses("BLONDIE", false, 3.96, "", 75, 80);
        hors[2] = new Horses("BOLT", false, 2.2, "", 55, 70);
        hors[3] = new Horses("JET", false, 2.05, "", 25, 79);
        hors[4] = new Horses("TRIGGER", false, 1.33, "", 10, 75);
    }

    /**
     * New-game lodgings. The constructor marks index 0 owned after this runs.
     */
    public void fillTheLodgingBelongings() {
        lodgings[0] = new Goods(3, MainTab.resource.getString(R.string.Cardboard_Box), 0, 0);
        lodgings[1] = new Goods(3, MainTab.resource.getString(R.string.Rent_Basement), 70, 1);
        lodgings[2] = new Goods(3, MainTab.resource.getString(R.string.Rent_Apartment), 500, 2);
        lodgings[3] = new Goods(3, MainTab.resource.getString(R.string.Buy_House), 40000, 3);
        lodgings[4] = new Goods(3, MainTab.resource.getString(R.string.Buy_Condo), 150000, 4);
        lodgings[5] = new Goods(3, MainTab.resource.getString(R.string.Buy_Mansion), 500000, 5);
    }

    /**
     * Same entries as the no-argument version. Each true flag marks the lodging at the same index
     * owned, so the flag array must not be longer than six.
     */
    public void fillTheLodgingBelongings(boolean[] lodgings) {

        this.lodgings[0] = new Goods(3, MainTab.resource.getString(R.string.Cardboard_Box), 0, 0);
        this.lodgings[1] = new Goods(3, MainTab.resource.getString(R.string.Rent_Basement), 70, 1);
        this.lodgings[2] = new Goods(3, MainTab.resource.getString(R.string.Rent_Apartment), 500, 2);
        this.lodgings[3] = new Goods(3, MainTab.resource.getString(R.string.Buy_House), 40000, 3);
        this.lodgings[4] = new Goods(3, MainTab.resource.getString(R.string.Buy_Condo), 150000, 4);
        this.lodgings[5] = new Goods(3, MainTab.resource.getString(R.string.Buy_Mansion), 500000, 5);

        for (int i = 0; i < lodgings.length; i++) {
            if (lodgings[i]) {
                this.lodgings[i].changeHasBought(true);
            }
        }
    }

    /**
     * Three partners, none owned. findTheBestPartner returns -1 until one is owned.
     */
    public void fillThePartners() {
        partners[0] = new Partner(MainTab.resource.getString(R.string.partner1), 1, 25000, 30, false); //Partner 1
        partners[1] = new Partner(MainTab.resource.getString(R.string.partner2), 1, 130000, 30, false); //Partner 2
        partners[2] = new Partner(MainTab.resource.getString(R.string.partner3), 1, 400000, 30, false); //Partner 3
    }

    /**
     * Each true flag marks the partner at the same index owned. A flag array longer than three
     * would index past the end.
     */
    public void fillThePartners(boolean[] partner) {
        partners[0] = new Partner(MainTab.resource.getString(R.string.partner1), 1, 25000, 30, false); //Partner 1
        partners[1] = new Partner(MainTab.resource.getString(R.string.partner2), 1, 130000, 30, false); //Partner 2
        partners[2] = new Partner(MainTab.resource.getString(R.string.partner3), 1, 400000, 30, false); //Partner 3

        for (int i = 0; i < partner.length; i++) {
            if (partner[i]) {
                this.partners[i].changeisOwn(true);
            }
        }
    }

    /**
     * The four places, with names matched by findPlaceByName. Ownership stays unset here, and a
     * new game leaves placeOwned all false.
     */
    public void fillThePlaces() {
        places[0] = new places("Cafe", 1, 5000, 1, 8, 50000, 0, 0);
        places[1] = new places("AutomotiveGallery", 2, 10000, 1, 15, 200000, 0, 0);
        places[2] = new places("Restaurant", 2, 20000, 1, 25, 900000, 0, 0);
        places[3] = new places("AdversiteCompany", 2, 30000, 1, 40, 500000, 0, 0);
    }

    /**
     * Restores each place's ownership from place. Collection day, collected amount and level are
     * copied only for owned places, so date, earn and level may hold anything at unowned indexes.
     */
    public void fillThePlaces(boolean[] place, long[] date, long[] earn, int[] level) {
        places[0] = new places("Cafe", 1, 5000, 1, 8, 50000, 0, 0);
        places[1] = new places("AutomotiveGallery", 2, 10000, 1, 15, 200000, 0, 0);
        places[2] = new places("Restaurant", 2, 20000, 1, 25, 900000, 0, 0);
        places[3] = new places("AdversiteCompany", 2, 30000, 1, 40, 500000, 0, 0);

        for (int i = 0; i <= places.length - 1; i++) {
            places[i].owned = place[i];
            if (places[i].owned) {
                places[i].lastCollectDay = date[i];
                places[i].collected = earn[i];
                places[i].level = level[i];
            }
        }
    }

    /**
     * The first argument splits the skills into three groups: 0 for indexes 0-4, 1 for 5-10, and 2
     * for 11-16, the values EDUCATION, CRIMINAL_SKILLS and SPECIAL_SKILLS. Requirement checks find
     * a skill by category and level field and stop at the first match, so two skills sharing both
     * would make only the first count.
     */
    public void fillTheSkills(Skills[] skills) {

        skills[0] = new Skills(0, MainTab.resource.getString(R.string.Basic_mathematics), 75, "", 1, false);
        skills[1] = new Skills(0, MainTab.resource.getString(R.string.Study_at_school), 8500, "", 2, false);
        skills[2] = new Skills(0, MainTab.resource.getString(R.string.Mansonry_training), 16000, "", 3, false);
        skills[3] = new Skills(0, MainTab.resource.getString(R.string.Study_at_college), 45000, "", 4, false);
        skills[4] = new Skills(0, MainTab.resource.getString(R.string.Study_at_university), 150000, "", 5, false);

        skills[5] = new Skills(1, MainTab.resource.getString(R.string.Novice_weapon_skills), 170, "", 1, false);
        skills[6] = new Skills(1, MainTab.resource.getString(R.string.Mobster_weapon_skills), 800, "", 2, false);
        skills[7] = new Skills(1, MainTab.resource.getString(R.string.Hitman_weapon), 2800, "", 3, false);
        skills[8] = new Skills(1, MainTab.resource.getString(R.string.Pickpocket_thief_skills), 95, "", 4, false);
        skills[9] = new Skills(1, MainTab.resource.getString(R.string.Burglar_thief_skills), 1000, "", 5, false);
        skills[10] = new Skills(1, MainTab.resource.getString(R.string.Master_Thief_thief_skills), 2500, "", 6, false);

        skills[11] = new Skills(2, MainTab.resource.getString(R.string.Driving_license), 400, "", 1, false);
        skills[12] = new Skills(2, MainTab.resource.getString(R.string.Liquor_license), 1000, "", 2, false);
        skills[13] = new Skills(2, MainTab.resource.getString(R.string.Learn_business), 10000, "", 3, false);
        skills[14] = new Skills(2, MainTab.resource.getString(R.string.Learn_laws), 15000, "", 4, false);
        skills[15] = new Skills(2, MainTab.resource.getString(R.string.Learn_accounting), 18000, "", 5, false);
        skills[16] = new Skills(2, MainTab.resource.getString(R.string.Learn_managament), 25000, "", 6, false);
    }

    /**
     * Same table as the new-game version, with each learned flag taken from skilLearned at the
     * same index. That array needs at least 17 entries.
     */
    public void fillTheSkills(Skills[] skills, boolean[] skilLearned) {

        skills[0] = new Skills(0, MainTab.resource.getString(R.string.Basic_mathematics), 75, "", 1, skilLearned[0]);
        skills[1] = new Skills(0, MainTab.resource.getString(R.string.Study_at_school), 8500, "", 2, skilLearned[1]);
        skills[2] = new Skills(0, MainTab.resource.getString(R.string.Mansonry_training), 16000, "", 3, skilLearned[2]);
        skills[3] = new Skills(0, MainTab.resource.getString(R.string.Study_at_college), 45000, "", 4, skilLearned[3]);
        skills[4] = new Skills(0, MainTab.resource.getString(R.string.Study_at_university), 150000, "", 5, skilLearned[4]);

        skills[5] = new Skills(1, MainTab.resource.getString(R.string.Novice_weapon_skills), 170, "", 1, skilLearned[5]);
        skills[6] = new Skills(1, MainTab.resource.getString(R.string.Mobster_weapon_skills), 800, "", 2, skilLearned[6]);
        skills[7] = new Skills(1, MainTab.resource.getString(R.string.Hitman_weapon), 2800, "", 3, skilLearned[7]);
        skills[8] = new Skills(1, MainTab.resource.getString(R.string.Pickpocket_thief_skills), 95, "", 4, skilLearned[8]);
        skills[9] = new Skills(1, MainTab.resource.getString(R.string.Burglar_thief_skills), 1000, "", 5, skilLearned[9]);
        skills[10] = new Skills(1, MainTab.resource.getString(R.string.Master_Thief_thief_skills), 2500, "", 6, skilLearned[10]);

        skills[11] = new Skills(2, MainTab.resource.getString(R.string.Driving_license), 400, "", 1, skilLearned[11]);
        skills[12] = new Skills(2, MainTab.resource.getString(R.string.Liquor_license), 1000, "", 2, skilLearned[12]);
        skills[13] = new Skills(2, MainTab.resource.getString(R.string.Learn_business), 10000, "", 3, skilLearned[13]);
        skills[14] = new Skills(2, MainTab.resource.getString(R.string.Learn_laws), 15000, "", 4, skilLearned[14]);
        skills[15] = new Skills(2, MainTab.resource.getString(R.string.Learn_accounting), 18000, "", 5, skilLearned[15]);
        skills[16] = new Skills(2, MainTab.resource.getString(R.string.Learn_managament), 25000, "", 6, skilLearned[16]);
    }

    /**
     * New-game transports. The constructor marks index 0 owned after this runs.
     */
    public void fillTheTransportBelongings() {
        transports[0] = new Goods(4, MainTab.resource.getString(R.string.Barefoot), 0, 0);
        transports[1] = new Goods(4, MainTab.resource.getString(R.string.Shoes), 50, 1);
        transports[2] = new Goods(4, MainTab.resource.getString(R.string.Bicycle), 500, 2);
        transports[3] = new Goods(4, MainTab.resource.getString(R.string.Car), 7000, 3);
        transports[4] = new Goods(4, MainTab.resource.getString(R.string.Truck), 30000, 4);
        transports[5] = new Goods(4, MainTab.resource.getString(R.string.Town_car), 80000, 5);
        transports[6] = new Goods(4, MainTab.resource.getString(R.string.Helicopter), 300000, 6);
    }

    /**
     * Each true flag marks the transport at the same index owned. The flag array must not be
     * longer than seven.
     */
    public void fillTheTransportBelongings(boolean[] transports) {
        this.transports[0] = new Goods(4, MainTab.resource.getString(R.string.Barefoot), 0, 0);
        this.transports[1] = new Goods(4, MainTab.resource.getString(R.string.Shoes), 50, 1);
        this.transports[2] = new Goods(4, MainTab.resource.getString(R.string.Bicycle), 500, 2);
        this.transports[3] = new Goods(4, MainTab.resource.getString(R.string.Car), 7000, 3);
        this.transports[4] = new Goods(4, MainTab.resource.getString(R.string.Truck), 30000, 4);
        this.transports[5] = new Goods(4, MainTab.resource.getString(R.string.Town_car), 80000, 5);
        this.transports[6] = new Goods(4, MainTab.resource.getString(R.string.Helicopter), 300000, 6);

        for (int i = 0; i < transports.length; i++) {
            if (transports[i]) {
                this.transports[i].changeHasBought(true);
            }
        }
    }

    /**
     * No weapon starts owned, unlike lodgings and transports, so findTheBestWeapon returns -1 in a
     * new game.
     */
    public void fillTheWeaponBelongings() {
        weapons[0] = new Goods(5, MainTab.resource.getString(R.string.Knife), 30, 1);
        weapons[1] = new Goods(5, MainTab.resource.getString(R.string.Gun), 400, 2);
        weapons[2] = new Goods(5, MainTab.resource.getString(R.string.Shotgun), 700, 3);
        weapons[3] = new Goods(5, MainTab.resource.getString(R.string.Rifle), 1300, 4);
        weapons[4] = new Goods(5, MainTab.resource.getString(R.string.Ballistic_Vest), 4000, 5);
        weapons[5] = new Goods(5, MainTab.resource.getString(R.string.Explosives), 10000, 6);
    }

    /**
     * Each true flag marks the weapon at the same index owned. The flag array must not be longer
     * than six.
     */
    public void fillTheWeaponBelongings(boolean[] weapons) {
        this.weapons[0] = new Goods(5, MainTab.resource.getString(R.string.Knife), 30, 1);
        this.weapons[1] = new Goods(5, MainTab.resource.getString(R.string.Gun), 400, 2);
        this.weapons[2] = new Goods(5, MainTab.resource.getString(R.string.Shotgun), 700, 3);
        this.weapons[3] = new Goods(5, MainTab.resource.getString(R.string.Rifle), 1300, 4);
        this.weapons[4] = new Goods(5, MainTab.resource.getString(R.string.Ballistic_Vest), 4000, 5);
        this.weapons[5] = new Goods(5, MainTab.resource.getString(R.string.Explosives), 10000, 6);

        for (int i = 0; i < weapons.length; i++) {
            if (weapons[i]) {
                this.weapons[i].changeHasBought(true);
            }
        }
    }

    //Helping functions that find items from name
    public Skills findEducByName(String name) {
        // Linear search with equals over all 17 skills, not only the education ones. Returns the
        // first match or null. Names are localized strings, so callers must pass the same resource
        // text.
        for (int i = 0; i < skills.length; i++) {
            if (skills[i].name.equals(name)) {
                return skills[i];
            }
        }
        return null;

    }

    /**
     * Linear search with equals. Returns the first entry whose name matches, or null.
     */
    public Eatables findFoodsByName(String name) {
        for (int i = 0; i < eatables.length; i++) {
            if (eatables[i].name.equals(name)) {
                return eatables[i];
            }
        }
        return null;
    }

    /**
     * Returns the first horse with that exact name, such as "JAGUAR", or null.
     */
    public Horses findHorseByName(String name) {
        for (int i = 0; i < horses.length; i++) {
            if (horses[i].name.equals(name)) {
                return horses[i];
            }
        }
        return null;

    }

    /**
     * Returns the first of the 21 jobs with that name, or null.
     */
    public Jobs findJobByName(String name) {
        for (int i = 0; i < jobs.length; i++) {
            if (jobs[i].name.equals(name)) {
                return jobs[i];
            }
        }
        return null;
    }

    /**
     * Returns the first lodging with that name, or null.
     */
    public Goods findLadgingByName(String name) {
        for (int i = 0; i < lodgings.length; i++) {
            if (lodgings[i].name.equals(name)) {
                return lodgings[i];
            }
        }
        return null;
    }

    /**
     * createMoods reuses food names, so a name may also be found by findFoodsByName. This search
     * covers only the moods array.
     */
    public MoodPlus findMoodsByName(String name) {
        for (int i = 0; i < moods.length; i++) {
            if (moods[i].name.equals(name)) {
                return moods[i];
            }
        }
        return null;
    }

    /**
     * Matches the fixed names given in fillThePlaces. Returns null otherwise.
     */
    public places findPlaceByName(String name) {
        for (int i = 0; i < places.length; i++) {
            if (places[i].name.equals(name)) {
                return places[i];
            }
        }
        return null;
    }

    /**
     * Returns the name of the learned category-0 skill with the highest level field. On a tie the
     * first one found is kept, and with none learned it returns the localized None string.
     */
    public String findTheBestEducName() {
        int max = -1;
        String theName = MainTab.resource.getString(R.string.None);

        for (int i = 0; i < skills.length; i++) {
            if (skills[i].category == EDUCATION) {
                if (skills[i].learned == true) {
                    if (skills[i].level > max) {
                        max = skills[i].level;
                        theName = skills[i].name;
                    }
                }
            }
        }

        return theName;
    }

    /**
     * Returns the highest index whose lodging is owned, or -1 if none is. Index 0 is set owned by
     * both constructors, so callers normally get at least 0.
     */
    public int findTheBestLodging() {
        int lodging = -1;

        for (int i = 0; i < lodgings.length; i++) {

            if (lodgings[i].hasBought) {
                lodging = i;
            }
        }

        return lodging;
    }

    /**
     * Returns the highest index among owned partners, or -1.
     */
    public int findTheBestPartner() {
        int partner = -1;

        for (int i = 0; i < partners.length; i++) {
            if (partners[i].isOwn) {
                partner = i;
            }
        }

        return partner;
    }

    /**
     * Returns the highest owned transport index. Index 0 is set owned by both constructors.
     */
    public int findTheBestTransport() {
        int transport = -1;

        for (int i = 0; i < transports.length; i++) {

            if (transports[i].hasBought) {
                transport = i;
            }
        }

        return transport;
    }

    /**
     * Returns the highest owned weapon index, or -1, which is the case after busted().
     */
    public int findTheBestWeapon() {
        int weapon = -1;

        for (int i = 0; i < weapons.length; i++) {

            if (weapons[i].hasBought) {
                weapon = i;
            }
        }

        return weapon;
    }

    public Goods findTransportByName(String name) {
        for (int i = 0; i < transports.length; i++) {
            if (transports[i].name.equals(name)) {
                return transports[i];
            }
        }
        return null;
    }

    /**
     * Returns the first treatment with that name, or null.
     */
    public Treatments findTreatmentsByName(String name) {
        for (int i = 0; i < treatments.length; i++) {
            if (treatments[i].name.equals(name)) {
                return treatments[i];
            }
        }
        return null;
    }

    /**
     * Returns the first weapon with that name, or null.
     */
    public Goods findWeaponByName(String name) {
        for (int i = 0; i < weapons.length; i++) {
            if (weapons[i].name.equals(name)) {
                return weapons[i];
            }
        }
        return null;
    }

    /**
     * Order matters. The level check runs on the experience held before this payment, and the tick
     * on MainTab.hero runs interest and rent before cash goes up. Only after that is the amount
     * added and rounded to cents.
     */
    public void gainMoney(int amount) {
        levelup();
        MainTab.hero.agethePoor();

        money += amount;
        money = round(money, 2);

        // Reads cash and level from MainTab.hero, not from this instance.
        if (MainTab.hero.money >= 10000) {
            mainTab.unlockAchievement(4);
        }
        if (MainTab.hero.level > 10) {
            if (hasBoughtEverything()) {
                mainTab.unlockAchievement(7);
            }
        }

        // The leaderboard gets cash truncated to a whole number, so 50000.99 is reported as 50000.
        // The record also goes to mainTab.maxMoney.
        if (money > bestMoney) {
            mainTab.updateLeaderboard(2, (long) money);

            bestMoney = money;
            mainTab.maxMoney = bestMoney;
        }
    }

    /**
     * Counts the matches first, sizes the array, then fills it in the original order. Entries are
     * matched with ==, by String reference, not with equals as in the find methods.
     */
    public Eatables[] getFood(String name) {
        int count = 0;
        for (int i = 0; i < eatables.length; i++) {
            if (eatables[i].name == name) {
                count++;
            }
        }
        Eatables[] _food = new Eatables[count];
        count = 0;
        for (int i = 0; i < eatables.length; i++) {
            if (eatables[i].name == name) {
                _food[count] = eatables[i];
                count++;
            }
        }
        return _food;
    }

    /**
     * Same two-pass pattern. It returns an empty array when no job has that category field.
     */
    public Jobs[] getJobs(int category) {
        int count = 0;
        for (int i = 0; i < jobs.length; i++) {
            if (jobs[i].category == category) {
                count++;
            }
        }
        Jobs[] categoryJobs = new Jobs[count];
        count = 0;
        for (int i = 0; i < jobs.length; i++) {
            if (jobs[i].category == category) {
                categoryJobs[count] = jobs[i];
                count++;
            }
        }
        return categoryJobs;
    }

    /**
     * Resolves a requirement cell to a display name by matching the level field, not the array
     * index. It returns the empty string when nothing matches, and checkRequirements then lists a
     * blank line.
     */
    public String getSkillOrBelongName(int category, int id) {

        switch (category) {

            case 0:
                for (int i = 0; i < lodgings.length; i++) {
                    if (lodgings[i].level == id) {
                        return lodgings[i].name;
                    }
                }
                break;

            case 1:
                for (int i = 0; i < transports.length; i++) {
                    if (transports[i].level == id) {
                        return transports[i].name;
                    }
                }
                break;
            case 2:
                for (int i = 0; i < weapons.length; i++) {
                    if (weapons[i].level == id) {
                        return weapons[i].name;
                    }
                }
                break;

            default:
                // Categories from 3 on are the skill categories, shifted by 3
                for (int i = 0; i < skills.length; i++) {
                    if (skills[i].category == category - 3) {
                        if (skills[i].level == id) {
                            return skills[i].name;
                        }

                    }
                }
                break;

        }

        return "";

    }

    /**
     * Two passes: count, then copy in original order. For example, category 1 yields the six
     * entries from indexes 5-10.
     */
    public Skills[] getSkills(int category) {
        int count = 0;
        for (int i = 0; i < skills.length; i++) {
            if (skills[i].category == category) {
                count++;
            }
        }

        Skills[] _skills = new Skills[count];

        count = 0;
        for (int i = 0; i < skills.length; i++) {
            if (skills[i].category == category) {
                _skills[count] = skills[i];
                count++;
            }
        }
        return _skills;
    }

    /**
     * Adds earnings to the chosen place only, clamped at its capacity. The long parameter named
     * capacity is a multiplier in the earnings formula, separate from the place's capacity field.
     */
    public void handleIncomes(int place, long capacity) {

        // Capacity is twice the revenue, times the level.
        places[place].capacity = places[place].revenue * 2 * places[place].level;
        for (int i = 0; i <= places.length - 1; i++) {
            // Computed for every place, but used only when i is the chosen index. For example,
            // revenue 300 with multiplier 10, category 2 and level 2 gives 2 * 10 * 2 * 2 = 80.
            double collect = (double) ((places[i].revenue / 150) * capacity) * places[i].category * places[i].level;

            if (places[i] == places[place]) {
                // If collected were 1150 against a capacity of 1200 (revenue 300, level 2), adding
                // 80 would reach 1230, so collected is set to 1200.
                if (places[place].collected + collect >= places[place].capacity) {
                    places[i].collected = places[place].capacity;
                } else {
                    places[i].collected += collect;
                }
            }

            // A negative collected amount is reset to 10000.
            if (places[place].collected <= -1) {
                places[place].collected = 10000;
            }
        }
    }

    /**
     * The counters decrement on MainTab.hero, while ownership is cleared on this instance's
     * lodgings. A counter of 2 keeps the lodging for one tick and clears it on the second.
     */
    public void handleRentals() {
        if (MainTab.hero.basementRentDays > 0) {
            MainTab.hero.basementRentDays--;
        }
        // Checked every tick, so a rental with 0 days left loses its ownership at the next tick
        // even if it was just marked owned.
        if (MainTab.hero.basementRentDays == 0) {
            lodgings[1].changeHasBought(false);
        }

        if (MainTab.hero.apartmentRentDays > 0) {
            MainTab.hero.apartmentRentDays--;
        }
        if (MainTab.hero.apartmentRentDays == 0) {
            lodgings[2].changeHasBought(false);
        }
    }

    /**
     * True only when every lodging, transport, weapon and place is owned. Skills and partners
     * aren't checked. Rented lodgings 1 and 2 count only while their rent is running.
     */
    public boolean hasBoughtEverything() {
        for (int i = 0; i < lodgings.length; i++) {
            if (!lodgings[i].hasBought) {
                return false;
            }
        }
        for (int i = 0; i < transports.length; i++) {
            if (!transports[i].hasBought) {
                return false;
            }
        }
        for (int i = 0; i < weapons.length; i++) {
            if (!weapons[i].hasBought) {
                return false;
            }
        }
        for (int i = 0; i < places.length; i++) {
            if (!places[i].owned) {
                return false;
            }
        }

        return true;
    }

    /**
     * Looks up the item in the given category whose level field equals id and returns its
     * ownership or learned flag. Categories 0-2 are lodging, transport and weapon. It returns
     * false when no item has that level.
     */
    public boolean hasBoughtOrLearned(int category, int id) {
        boolean bought = false;

        switch (category) {
            case 0:
                for (int i = 0; i < lodgings.length; i++) {
                    if (lodgings[i].level == id) {
                        bought = lodgings[i].hasBought;
                        break;
                    }
                }

                break;
            case 1:
                for (int i = 0; i < transports.length; i++) {
                    if (transports[i].level == id) {
                        bought = transports[i].hasBought;
                        break;
                    }
                }

                break;
            case 2:
                for (int i = 0; i < weapons.length; i++) {
                    if (weapons[i].level == id) {
                        bought = weapons[i].hasBought;
                        break;
                    }
                }

                break;

            default:
                // Categories from 3 on are the skill categories, shifted by 3
                for (int i = 0; i < skills.length; i++) {
                    if (skills[i].category == category - 3) {
                        if (skills[i].level == id) {
                            bought = skills[i].learned;
                            break;
                        }

                    }
                }

                break;
        }

        return bought;
    }

    /**
     * No lower bound here; lowering health goes through damagethePoor.
     */
    public void healthePoor(int heal) {
        health += heal;
        // Health is capped at maxHealth, which a loaded game takes from the maxHealthPlayer argument.
        if (health > maxHealth) {
            health = maxHealth;
        }
    }

    /**
     * All restart handling is left to MainTab.restartTheGame.
     */
    public void killthePoor() {
        mainTab.restartTheGame(false);
    }

    /**
     * Raises the level at most once per call and sets experience to 0. For example, 1500
     * experience at level 1 becomes level 2 with 0 experience and a 2400 threshold. Achievements 2
     * and 3 fire on reaching levels 4 and 10, and leaderboard 1 is updated on every level-up from
     * 10 upward.
     */
    public void levelup() {
        changeMaxExp();

        if (experience >= maxExperience) {

            level++;
            changeMaxExp();
            experience = 0;

            if (level == 4) {
                mainTab.unlockAchievement(2);
            }
            if (level == 10) {
                mainTab.unlockAchievement(3);
            }

            if (level >= 10) {
                mainTab.updateLeaderboard(1, level);
            }

        }
    }

    /**
     * Stores the six given rows as they are, without copying, so the table shares those arrays.
     * Row order fixes the category numbers that checkRequirements uses.
     */
    public int[][] setRequirements(int[] lodging, int[] transport, int[] weapon, int[] education,
                                   int[] criminal, int[] special) {

        int[][] jobRequirements = new int[6][6];
        jobRequirements[0] = lodging;
        jobRequirements[1] = transport;
        jobRequirements[2] = weapon;
        jobRequirements[3] = education;
        jobRequirements[4] = criminal;
        jobRequirements[5] = special;

        return jobRequirements;
    }

    /**
     * Runs the level check first, then subtracts with no balance check or rounding, so cash can go
     * negative.
     */
    public void spendMoney(int amount) {
        levelup();
        money -= amount;
    }

    /**
     * At 0 or below, hunger and health reset to 50 before mainTab.halfDie() is called, the same as
     * in damagethePoor.
     */
    public void starvethePoor(int starve) {
        hunger -= starve;
        if (hunger <= 0) {
            health = 50;
            hunger = 50;
            mainTab.halfDie();
        }
    }

    /**
     * Day of the current year, from 0 to 365, advanced by agethePoor. A new game starts at 0 and a
     * loaded game takes it from the save.
     */
    int day;
}
