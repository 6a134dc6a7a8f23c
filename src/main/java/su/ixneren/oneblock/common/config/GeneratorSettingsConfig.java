/*
 * Default content for GeneratorSettings.json: setting types keyed by id, seeded with one entry.
 */
package su.ixneren.oneblock.common.config;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

import su.ixneren.oneblock.common.generator.data.GeneratorSetting;

public class GeneratorSettingsConfig {

    @SerializedName("settingTypes")
    public HashMap<String, GeneratorSetting> settingTypes = new HashMap<>();

    public GeneratorSettingsConfig() {

        // The map key must equal the setting's id, because GeneratorSettings looks settings up by
        // key and writes NBT under the id.
        this.settingTypes.put(
                "spawnMobs",
                new GeneratorSetting(
                        "spawnMobs", "Спавн мобов",
                        "Бесплатно", "group.default",
                        "oneblock:textures/gui/generator/icons/settings/spawn_mobs.png",
                        true, 0,
                        "Best option"
                )
        );

    }

}
