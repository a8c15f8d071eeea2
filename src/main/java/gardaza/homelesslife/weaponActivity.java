package gardaza.homelesslife;

/**
 * Weapon shop: the transport screen's layout and flow over MainTab.hero.weapons.
 */
public class weaponActivity extends transportActivity {

    @Override
    Goods[] goods() {
        return MainTab.hero.weapons;
    }

    @Override
    Goods findGoods(String name) {
        // Looks the name up among the weapons, not the transports.
        return MainTab.hero.findWeaponByName(name);
    }
}
