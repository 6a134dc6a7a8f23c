/*
 * Sets up a dirt-only level with chanceMobSpawn 100 and a single cow entry. It breaks the
 * generated block twice and counts the cows in the server world.
 */
package su.ixneren.oneblock;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeneratorMobTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aMinedBlockLetsTheLevelsMobOutAtItsChance() throws Exception {
        // chanceMobSpawn 100 with one mob of chance 1: the test expects each of the two breaks to
        // release exactly one cow.
        Host host = new Host(folder.newFolder("config")).file("IxneRen/GeneratorMines.json",
            "{\"generatorMines\": {\"1\": {\"id\": 1, \"displayName\": \"Луг\", \"blocksRequired\": 0, \"unlockCost\": 0,"
                + " \"fastUnlockCost\": 0, \"backgroundImage\": \"oneblock:textures/a.png\", \"levels\": {\"1\": {\"id\": 1,"
                + " \"blocksRequired\": 0, \"upgradeCost\": 0, \"fastUpgradeCost\": 0, \"nextLevel\": 2, \"blocks\": [{\"id\":"
                + " \"minecraft:dirt\", \"meta\": 0, \"iconID\": \"minecraft:dirt\", \"iconMeta\": 0, \"chance\": 1}],"
                + " \"chanceMobSpawn\": 100, \"mobs\": [{\"id\": \"Cow\", \"displayName\": \"Корова\", \"chance\": 1, \"icon\": \"a\"}]}}}}}")
            .start("client", "place oneblock:generator 0 63 2", "tick 3", "break 0 64 2", "wait 150", "break 0 64 2", "tick");

        int cows = 0;
        for (Object entity : (java.util.List<?>) Host.field(host.serverWorld(), "field_72996_f")) {
            if (entity.getClass().getSimpleName().equals("EntityCow")) {
                // Each cow is expected at y 65.0, one above the generated block at y 64.
                assertEquals(65.0, Host.field(entity, "field_70163_u"));
                cows++;
            }
        }
        assertEquals(2, cows);
    }
}
