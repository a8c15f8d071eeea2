/*
 * Food screen: it reuses the mood screen's layout, bars and sound but lists the hero's eatables.
 * Tapping a row looks up the food by the name shown in that row. If the hero has enough money, it
 * plays a sound unless muted, takes the price, feeds the hero, takes health, and refreshes both
 * bars and the cash text.
 */
package gardaza.homelesslife;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Food screen: the health screen's layout and flow, listing MainTab.hero.eatables instead. A food
 * feeds the hero and costs some health.
 */
public class HungerActivity extends moodActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces whatever adapter the parent screen set, so this list shows foods.
        moodList.setAdapter(new eatAdapter(this, MainTab.hero.eatables));
        moodList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TextView name = view.findViewById(R.id.textView1);
                // The lookup goes by the row's shown name, so it relies on food names being
                // unique.
                Eatables food = MainTab.hero.findFoodsByName(name.getText().toString());

                // A price equal to the hero's money is allowed and leaves the hero with zero.
                if (food.price > MainTab.hero.money) {
                    toastM.showToast(toast, getString(R.string.nomoney));
                } else {
                    if (MainTab.mute == false) {
                        soundPool.play(soundId, 0.5f, 0.5f, 0, 0, 1);
                    }
                    MainTab.hero.spendMoney(food.price);
                    MainTab.hero.feedthePoor(food.hungerAmount);
                    MainTab.hero.damagethePoor(food.healthAmount);
                    // Bars are set after both changes so they show the final values.
                    healthBar.setProgress(MainTab.hero.health);
                    hungerBar.setProgress(MainTab.hero.hunger);
                    cashText.setText(getString(R.string.Cash_) + MainTab.hero.money);
                }
            }
        });
    }
}
