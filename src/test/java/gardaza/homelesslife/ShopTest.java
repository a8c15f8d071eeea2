/*
 * Buys skills from page 2 and market items from page 3 of MainTab. Each tile opens its own shop
 * screen, whose list rows are tapped by name. The tests set cash, age and owned partners on the
 * static hero before tapping, then check item flags, the cash spent and the refusal toasts.
 * Refusals leave cash unchanged, so each cash check adds up only the purchases that went through.
 */
package gardaza.homelesslife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;

/**
 * The skills page (education, criminal and special skills) and the market page (lodging,
 * weapons, transport, bank and the VIP store).
 */
public class ShopTest extends GameTestCase {

    /**
     * Clicks a tile on the given MainTab page and returns the screen it starts.
     */
    private <T extends android.app.Activity> T openFrom(int pagePosition, int tile, Class<T> screen) {
        page(pagePosition).findViewById(tile).performClick();
        return next(tab, screen);
    }

    private static void buy(android.app.Activity shop, int list, String item) {
        // Shop lists show names in R.id.textView, not the textView1 used by the jobs lists.
        tapRow((ListView) shop.findViewById(list), R.id.textView, item);
    }

    @Test
    public void educationIsBoughtOnlyAtItsAge() {
        startGame();
        MainTab.hero.money = 100000;
        educationActivity education = openFrom(2, R.id.EducLayout, educationActivity.class);
        buy(education, R.id.eduList, string(R.string.Basic_mathematics));
        assertTrue(MainTab.hero.skills[0].learned);
        // Basic mathematics costs 75.
        assertEquals(99925, MainTab.hero.money, 0);

        MainTab.hero.age = 22;
        buy(education, R.id.eduList, string(R.string.Study_at_college));
        // College is refused at age 22 with educ2warn and bought at 23.
        assertEquals(string(R.string.educ2warn), lastToast());
        assertFalse(MainTab.hero.skills[3].learned);
        MainTab.hero.age = 23;
        buy(education, R.id.eduList, string(R.string.Study_at_college));
        assertTrue(MainTab.hero.skills[3].learned);
    }

    @Test
    public void criminalAndSpecialSkillsAreBoughtOnce() {
        startGame();
        MainTab.hero.money = 1000;
        criminalActivity criminal = openFrom(2, R.id.criImage, criminalActivity.class);
        buy(criminal, R.id.CrimSkilList, string(R.string.Novice_weapon_skills));
        assertTrue(MainTab.hero.skills[5].learned);
        // The novice weapon skill costs 170.
        assertEquals(830, MainTab.hero.money, 0);

        specialActivity special = openFrom(2, R.id.SpecSkill, specialActivity.class);
        buy(special, R.id.SpecialList, string(R.string.Driving_license));
        assertTrue(MainTab.hero.skills[11].learned);
        buy(special, R.id.SpecialList, string(R.string.Driving_license));
        // A second buy of a learned skill only toasts Has, so 830 minus the licence's 400 leaves
        // 430 after both taps.
        assertEquals(string(R.string.Has), lastToast());
        assertEquals(430, MainTab.hero.money, 0);
    }

    @Test
    public void theBasementIsRentedAndAHouseIsPaidForOnlyWithAPartner() {
        startGame();
        MainTab.hero.money = 50000;
        LadgingActivity lodging = openFrom(3, R.id.ladgingbt, LadgingActivity.class);
        buy(lodging, R.id.ladgingList, string(R.string.Rent_Basement));
        assertTrue(MainTab.hero.lodgings[1].hasBought);
        assertEquals(30, MainTab.hero.basementRentDays);
        // The basement costs 70 and gives 30 rent days, shown in rentT.
        assertEquals(49930, MainTab.hero.money, 0);
        assertEquals(string(R.string.rentT) + 30, text(lodging, R.id.rentT));

        buy(lodging, R.id.ladgingList, string(R.string.Buy_House));
        // The house is refused with needp1 while no partner is owned.
        assertEquals(string(R.string.needp1), lastToast());
        assertFalse(MainTab.hero.lodgings[3].hasBought);
        MainTab.hero.partners[2].isOwn = true;
        MainTab.hero.money += 500000;
        // With partners[2] owned, the mansion can be bought.
        buy(lodging, R.id.ladgingList, string(R.string.Buy_Mansion));
        assertTrue(MainTab.hero.lodgings[5].hasBought);
        tapRow((ListView) page(1).findViewById(R.id.JobsList), R.id.textView1, string(R.string.Construction_worker));
        assertTrue(lastToast().startsWith(string(R.string.You_Need)));
        // The job still lacks something, but the owned mansion keeps Rent_Apartment off the list.
        assertFalse(lastToast().contains(string(R.string.Rent_Apartment)));
        MainTab.hero.partners[0].isOwn = true;
        buy(lodging, R.id.ladgingList, string(R.string.Buy_House));
        assertTrue(MainTab.hero.lodgings[3].hasBought);
        // Buying the house with partners[0] also marks lodgings[2]; the mansion and house together
        // took 540000, from 549930 down to 9930.
        assertTrue(MainTab.hero.lodgings[2].hasBought);
        assertEquals(9930, MainTab.hero.money, 0);
        assertEquals("9930.0$", text(lodging, R.id.cashh));
    }

    @Test
    public void transportAndWeaponsAreBought() {
        startGame();
        MainTab.hero.money = 100;
        transportActivity transport = openFrom(3, R.id.transImage, transportActivity.class);
        buy(transport, R.id.ladgingList, string(R.string.Shoes));
        assertTrue(MainTab.hero.transports[1].hasBought);

        weaponActivity weapons = openFrom(3, R.id.gunImage, weaponActivity.class);
        buy(weapons, R.id.ladgingList, string(R.string.Knife));
        assertTrue(MainTab.hero.weapons[0].hasBought);
        buy(weapons, R.id.ladgingList, string(R.string.Gun));
        assertEquals(string(R.string.nomoney), lastToast());
        // Shoes and knife together cost 80 of the 100; the gun is refused for lack of money.
        assertEquals(20, MainTab.hero.money, 0);
        assertEquals("20.0$", text(weapons, R.id.cashh));
    }

    @Test
    public void theBankMovesMoneyBothWaysAndWarnsOnABadAmount() {
        startGame();
        MainTab.hero.money = 1000;
        Bank bank = openFrom(3, R.id.bankButton, Bank.class);
        EditText amount = (EditText) bank.findViewById(R.id.editText);
        amount.setText("100");
        click(bank, R.id.depositButton);
        assertEquals(900, MainTab.hero.money, 0);
        // Depositing 100 moves it from cash and the bank then reads 103; withdrawing 50 brings it
        // to 53 and cash to 950.
        assertEquals(103, MainTab.hero.bankMoney, 0);
        amount.setText("50");
        click(bank, R.id.withdrawButton);
        assertEquals(950, MainTab.hero.money, 0);
        assertEquals("53.0", text(bank, R.id.findBank));

        // An empty amount and an amount over the 950 of cash both give bankWarn and move nothing.
        amount.setText("");
        click(bank, R.id.depositButton);
        assertEquals(string(R.string.bankWarn), lastToast());
        amount.setText("5000");
        click(bank, R.id.depositButton);
        assertEquals(string(R.string.bankWarn), lastToast());
        assertEquals(950, MainTab.hero.money, 0);
    }

    @Test
    public void theVipButtonOpensTheBitcoinStore() {
        startGame();
        // The next call inside openFrom checks that inAppPurschac is the screen started.
        openFrom(3, R.id.vipbutton, inAppPurschac.class);
    }
}
