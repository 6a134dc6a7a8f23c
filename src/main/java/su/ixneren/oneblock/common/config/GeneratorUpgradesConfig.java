/*
 * Default content for GeneratorUpgrades.json: upgrades keyed by id, seeded with one booster.
 */
package su.ixneren.oneblock.common.config;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import su.ixneren.oneblock.common.generator.data.GeneratorUpgrade;

public class GeneratorUpgradesConfig {

    @SerializedName("upgrades")
    public HashMap<String, GeneratorUpgrade> upgrades = new HashMap<>();

    public GeneratorUpgradesConfig() {

        // The id contains "drop", so GeneratorStatistic.activateUpgrade starts the drop booster
        // for it. That method multiplies the upgrade's duration by 1000, treating it as seconds.
        this.upgrades.put(
            "drop_booster_1h",
            new GeneratorUpgrade(
                "drop_booster_1h",
                "Бустер Дропа §6x2",
                "на §d1 час",
                "oneblock:textures/gui/generator/icons/upgrades/drop_booster_1h.png",
                "Дроп бустер на 1 час",
                "#FFAA00",
                49, 1,
                3600
            )
        );

    }

}
