package su.ixneren.oneblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AutoGeneratorModulesTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void luckSilkAndSmeltingModulesChangeTheDrops() throws Exception {
        // Draconic, every 3 s: no module, then silk, then sure smelting with luck 25 (container slots: modules
        // 36-38, the hotbar from 66).
        Host host = new Host(folder.newFolder("config"))
            .file("IxneRen/GeneratorMines.json", AutoGeneratorYieldTest.STONE_MINE).start("server",
            "place oneblock:generator 0 64 0", "place oneblock:draconic_auto_generator 1 64 0",
            "give oneblock:auto_generator_silk_module", "give oneblock:auto_generator_smelting_module_10",
            "give oneblock:auto_generator_luck_module_25", "opengui 0 1 64 0", "tick",
            "wait 3000", "tick", "network",
            "slot 66 0 1", "wait 3000", "tick", "network",
            "slot 38 0 1", "slot 67 0 1", "slot 68 0 1", "wait 3000", "tick", "network");

        String[] networks = host.output.split("\\[host\\] network accepting, holds ");
        assertTrue(networks[1].startsWith("1xminecraft:cobblestone:0\n"));
        assertTrue(networks[2].startsWith("1xminecraft:cobblestone:0 1xminecraft:stone:0\n"));
        // Smelted cobblestone is stone, one item and one more for each luck level that hits (a quarter each).
        Matcher last = Pattern.compile("^1xminecraft:cobblestone:0 (\\d+)xminecraft:stone:0\n").matcher(networks[3]);
        assertTrue(last.find());
        assertTrue(Integer.parseInt(last.group(1)) > 2);
        assertEquals(4, networks.length);
    }
}
