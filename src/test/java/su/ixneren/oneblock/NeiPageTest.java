/*
 * Configures mine 7 with two levels of weighted blocks and opens the NEI category. It checks the
 * config line, a page of three recipes, and one line per distinct block with its level and chance.
 */
package su.ixneren.oneblock;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NeiPageTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theNeiPageListsTheEditedMinesBlocksWithTheirChances() throws Exception {
        Host host = new Host(folder.newFolder("config")).file("IxneRen/GeneratorMines.json",
            "{\"generatorMines\": {\"7\": {\"id\": 7, \"displayName\": \"Каменоломня\", \"blocksRequired\": 0,"
                + " \"unlockCost\": 0, \"fastUnlockCost\": 0, \"backgroundImage\": \"oneblock:textures/a.png\", \"levels\": {"
                + "\"1\": {\"id\": 1, \"blocksRequired\": 0, \"upgradeCost\": 0, \"fastUpgradeCost\": 0, \"nextLevel\": 2,"
                + " \"blocks\": [" + block("stone", 60) + ", " + block("dirt", 40) + "], \"chanceMobSpawn\": 0, \"mobs\": []},"
                + "\"2\": {\"id\": 2, \"blocksRequired\": 10, \"upgradeCost\": 0, \"fastUpgradeCost\": 0, \"nextLevel\": 0,"
                + " \"blocks\": [" + block("cobblestone", 70) + ", " + block("stone", 30) + "], \"chanceMobSpawn\": 0, \"mobs\": []}}}}}")
            .start("client", "nei oneblock.craft");

        assertTrue(host.output.contains("[host] nei config su.ixneren.oneblock.client.NEIOBConfig (OneBlock v1)\n"));
        // Stone is listed on both levels, yet the page counts three recipes, and the stone line
        // checked below is its level 1 entry at 60%.
        assertTrue(host.output.contains("[host] nei page Генератор блоков (oneblock_generator), 3 recipes\n"));
        for (String[] r : new String[][] {{"stone", "1", "60"}, {"dirt", "1", "40"}, {"cobblestone", "2", "70"}}) {
            // replaceAll("§.", "") strips the color codes first, so the expected lines carry none.
            assertTrue(r[0], host.output.replaceAll("§.", "").contains("[host] nei recipe minecraft:" + r[0]
                + ":0: Генератор блоков | Вкладка: Каменоломня | Уровень " + r[1] + " (шанс " + r[2] + "%) | Блоки с генератора\n"));
        }
    }

    private static String block(String name, int chance) {
        // Builds one block entry whose id and icon are the same minecraft block at meta 0.
        return "{\"id\": \"minecraft:" + name + "\", \"meta\": 0, \"iconID\": \"minecraft:" + name + "\", \"iconMeta\": 0, \"chance\": " + chance + "}";
    }
}
