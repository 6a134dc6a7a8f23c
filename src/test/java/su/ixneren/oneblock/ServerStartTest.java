/*
 * Writes a config with one edited generator mine, starts the mod as a server through Host, then
 * checks the host's log and config folder for what start-up registered and wrote. The log checks
 * match whole "[host] ..." lines as text, so a change to that line format breaks them. The last
 * checks call the mine manager by class name to see mine 7 loaded from the edited file.
 */
package su.ixneren.oneblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServerStartTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void startsOnTheServerWithAnEditedMine() throws Exception {
        // The one mine, id 7, has a single level that yields stone at chance 100. Its non-ASCII
        // display name is compared at the end, so text encoding on the way in and out is tested
        // too.
        Host host = new Host(folder.newFolder("config")).file("IxneRen/GeneratorMines.json",
            "{\"generatorMines\": {\"7\": {\"id\": 7, \"displayName\": \"Каменоломня\", \"blocksRequired\": 0,"
                + " \"unlockCost\": 0, \"fastUnlockCost\": 0, \"backgroundImage\": \"oneblock:textures/a.png\","
                + " \"levels\": {\"1\": {\"id\": 1, \"blocksRequired\": 0, \"upgradeCost\": 0, \"fastUpgradeCost\": 0,"
                + " \"nextLevel\": 2, \"blocks\": [{\"id\": \"minecraft:stone\", \"meta\": 0, \"iconID\": \"minecraft:stone\","
                + " \"iconMeta\": 0, \"chance\": 100}], \"chanceMobSpawn\": 0, \"mobs\": []}}}}}")
            .start("server");

        for (String block : new String[] {"generator", "fantom_generator", "nano_auto_generator",
            "quantum_auto_generator", "draconic_auto_generator", "infinity_auto_generator"}) {
            // The trailing newline keeps a name from matching a longer name that begins with it.
            assertTrue(block, host.output.contains("[host] block oneblock:" + block + "\n"));
        }
        for (String tile : new String[] {"GeneratorTileEntity", "AutoGeneratorTileEntity", "InfinityAutoGeneratorTileEntity"}) {
            // A space ends the tile name here because more follows it on the same line.
            assertTrue(tile, host.output.contains("[host] tile entity oneblock:" + tile + " "));
        }
        // Limit -1 keeps trailing empty parts, so the number of parts minus one counts every
        // match. For example, two matches give three parts, so 2 counts; 19 are expected.
        assertEquals(19, host.output.split("\\[host\\] item oneblock:auto_generator_", -1).length - 1);
        assertTrue(host.output.contains("[host] gui handler su.ixneren.oneblock.common.GuiHandler"));
        for (String file : new String[] {"IxneRen/GeneratorUpgrades.json", "IxneRen/GeneratorSettings.json",
            "oneblock/InfinityAutoGeneratorConfig.cfg"}) {
            // The test never writes these files, so start-up must create them.
            assertTrue(file, new File(host.config, file).isFile());
        }

        String mines = "su.ixneren.oneblock.common.generator.GeneratorMineManager";
        assertEquals("Каменоломня", Host.get(host.call(mines, "getMineById", 7), "getDisplayName"));
        // The file defines no mine with id 1, so getMineById must give null for it.
        assertEquals(null, host.call(mines, "getMineById", 1));
    }
}
