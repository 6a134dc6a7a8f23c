/*
 * Default content for GeneratorMines.json: a map from mine id to mine, seeded with one mine that
 * has a single level.
 */
package su.ixneren.oneblock.common.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import su.ixneren.oneblock.common.generator.data.GeneratorBlockData;
import su.ixneren.oneblock.common.generator.data.GeneratorLevel;
import su.ixneren.oneblock.common.generator.data.GeneratorMine;
import su.ixneren.oneblock.common.generator.data.GeneratorMobData;

public class GeneratorMinesConfig {

    /**
     * This is the JSON key. When the file contains it, Gson replaces this whole map, so the seeded
     * mine is not merged with the entries from the file.
     */
    @SerializedName("generatorMines")
    public Map<Integer, GeneratorMine> generatorMinesList = new HashMap<>();

    public GeneratorMinesConfig() {
        final GeneratorMine defMine = new GeneratorMine(
            1, "Равнина",
            0, 0,
            0, "oneblock:textures/gui/generator/levels/plains.png",
            new HashMap<>()
        );

        {
            // The scoped block keeps the block and mob lists local to building the one default
            // level.
            ArrayList<GeneratorBlockData> blocks = new ArrayList<>();
            blocks.add(GeneratorBlockData.of("minecraft:dirt", 0, 100));

            ArrayList<GeneratorMobData> mobs = new ArrayList<>();
            mobs.add(
                new GeneratorMobData(
                    "Cow",
                    "Крутая Корова",
                    10,
                    "oneblock:textures/gui/generator/mobs/cow.png"
                )
            );

            defMine.addLevel(
                new GeneratorLevel(1, 0, 0, 0, blocks, mobs, 5, 2)
            );
        }

        // Keyed by the mine's own id (1), which GeneratorStatistic.of uses as the starting mine.
        this.generatorMinesList.put(defMine.getId(), defMine);
    }
}
