/*
 * Builds a one-block mine config and uses it with fluid generation off by default. The generator
 * still shows water above itself on the client. An auto generator placed beside it keeps an empty
 * item list after waiting.
 */
package su.ixneren.oneblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeneratorFluidsOffTest {

    /** Mine 1, level 1 with one block, every field the client's screens read. */
    static String mineOf(String block) {
        // The same block name fills both id and iconID, with chance 1 and no mobs, so the level
        // lists exactly that one block.
        return "{\"generatorMines\": {\"1\": {\"id\": 1, \"displayName\": \"M\", \"blocksRequired\": 0, \"unlockCost\": 0,"
            + " \"fastUnlockCost\": 0, \"backgroundImage\": \"oneblock:textures/a.png\", \"levels\": {\"1\": {\"id\": 1,"
            + " \"blocksRequired\": 0, \"upgradeCost\": 0, \"fastUpgradeCost\": 0, \"nextLevel\": 2, \"blocks\": [{\"id\": \""
            + block + "\", \"meta\": 0, \"iconID\": \"" + block + "\", \"iconMeta\": 0, \"chance\": 1}], \"chanceMobSpawn\": 0,"
            + " \"mobs\": []}}}}}";
    }

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aLevelOfFluidsAloneStillGeneratesWithFluidsOffAndGivesAutoGeneratorsNothing() throws Exception {
        // The auto generator at 1 63 2 is placed after the first generator has ticked. 3000 ms
        // pass between two ticks before its server tile is printed.
        Host host = new Host(folder.newFolder("config"))
            .file("IxneRen/GeneratorMines.json", mineOf("minecraft:water"))
            .file("IxneRen/GeneratorSettings.json", "{\"settingTypes\": {\"generateLiquids\": {\"id\": \"generateLiquids\","
                + " \"displayName\": \"Жидкости\", \"accessText\": \"\", \"accessPermission\": \"group.default\","
                + " \"iconText\": \"oneblock:textures/a.png\", \"defaultValue\": false, \"sort\": 0, \"description\": \"\"}}}")
            .start("client", "place oneblock:generator 0 63 2", "tick 3",
                "place oneblock:draconic_auto_generator 1 63 2", "tick", "wait 3000", "tick", "tile 1 63 2");

        // Water still appears at 0 64 2 with the setting defaulting to false: a level whose only
        // entry is a fluid keeps producing it.
        assertEquals("tile.water", Host.get(Host.get(host.clientWorld(), "func_147439_a", 0, 64, 2), "func_149739_a"));
        // An auto generator beside it finds no block with drops and keeps its slots empty.
        assertTrue(host.output.split("\\[host\\] server tile 1 63 2: ")[1].contains("Items:[]"));
    }
}
