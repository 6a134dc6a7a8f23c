/*
 * Configures a mine whose only block is water, with fluid generation on by default, and fills a
 * bucket from the water shown above the generator. It then checks the client's block above the
 * generator and the size of the generator tile's client queue. The check runs once after the
 * bucket and again after stone is set in that spot in the client world.
 */
package su.ixneren.oneblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeneratorFluidTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aBucketIsFilledFromAFluidEntryAndAnotherIsSkipped() throws Exception {
        // The generator sits at 0 63 2, so its generated block is at 0 64 2, where the bucket
        // right-click lands.
        Host host = new Host(folder.newFolder("config"))
            .file("IxneRen/GeneratorMines.json", "{\"generatorMines\": {\"1\": {\"id\": 1, \"displayName\": \"Озеро\", \"blocksRequired\": 0, \"unlockCost\": 0, \"fastUnlockCost\": 0, \"backgroundImage\": \"oneblock:textures/a.png\", \"levels\": {\"1\": {\"id\": 1, \"blocksRequired\": 0, \"upgradeCost\": 0, \"fastUpgradeCost\": 0, \"nextLevel\": 2, \"blocks\": [{\"id\": \"minecraft:water\", \"meta\": 0, \"iconID\": \"minecraft:water\", \"iconMeta\": 0, \"chance\": 1}], \"chanceMobSpawn\": 0, \"mobs\": []}}}}}")
            .file("IxneRen/GeneratorSettings.json", "{\"settingTypes\": {\"generateLiquids\": {\"id\": \"generateLiquids\","
                + " \"displayName\": \"Жидкости\", \"accessText\": \"\", \"accessPermission\": \"group.default\","
                + " \"iconText\": \"oneblock:textures/a.png\", \"defaultValue\": true, \"sort\": 0, \"description\": \"\"}}}")
            .start("client", "place oneblock:generator 0 63 2", "tick 3",
                "give minecraft:bucket", "rightclick 0 64 2", "inventory", "tick");
        // One water bucket in inventory slot 0 shows the water entry was taken into the bucket.
        assertTrue(host.output.contains("client inventory 0=1xminecraft:water_bucket:0"));
        Object world = host.clientWorld();
        Object gen = Host.get(world, "func_147438_o", 0, 63, 2);
        assertEquals("tile.water", Host.get(Host.get(world, "func_147439_a", 0, 64, 2), "func_149739_a"));
        // The client queue is expected to hold 19 entries here and again after the stone is set,
        // so skipping a fluid leaves its length unchanged.
        assertEquals(19, ((java.util.List<?>) Host.field(gen, "clientQueue")).size());

        // A block set where the client shows a fluid: the client shows the next entry and the
        // server, told to skip the fluid, draws a new one for the client's queue.
        Object stone = host.call("net.minecraft.block.Block", "func_149684_b", "minecraft:stone");
        Host.get(world, "func_147465_d", 0, 64, 2, stone, 0, 3);
        // Water is expected back at 0 64 2 right after the stone is set, since water is the
        // level's only entry.
        assertEquals("tile.water", Host.get(Host.get(world, "func_147439_a", 0, 64, 2), "func_149739_a"));
        assertEquals(19, ((java.util.List<?>) Host.field(gen, "clientQueue")).size());
    }
}
