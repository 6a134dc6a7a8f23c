/*
 * Runs a draconic auto generator through three 3 s cycles: bare, with silk, then with smelting and
 * luck 25. It checks what the network holds after each cycle. The world random is forced so every
 * luck roll hits. The first two cycles are read from the host's network reports and the third from
 * the network's stored items.
 */
package su.ixneren.oneblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.launchwrapper.Launch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AutoGeneratorModulesTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void luckSilkAndSmeltingModulesChangeTheDrops() throws Exception {
        // Draconic, every 3 s: no module, then silk, then sure smelting with luck 25 (container slots: modules
        // 36-38, the hotbar from 66), with every luck roll hitting.
        Host host = new Host(folder.newFolder("config"))
            .file("IxneRen/GeneratorMines.json", AutoGeneratorYieldTest.STONE_MINE).start("server",
            "place oneblock:generator 0 64 0", "place oneblock:draconic_auto_generator 1 64 0",
            "give oneblock:auto_generator_silk_module", "give oneblock:auto_generator_smelting_module_10",
            "give oneblock:auto_generator_luck_module_25", "opengui 0 1 64 0", "tick",
            "wait 3000", "tick", "network",
            "slot 66 0 1", "wait 3000", "tick", "network",
            "slot 38 0 1", "slot 67 0 1", "slot 68 0 1");
        Object world = host.serverWorld();
        // nextInt always returning 0 is what makes each luck roll hit in the third cycle.
        world.getClass().getField("field_73012_v").set(world, new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        });
        // Waits out the third cycle's 3 s, then ticks the server once so the cycle runs.
        Thread.sleep(3000);
        Host.get(host.call("net.minecraft.server.MinecraftServer", "func_71276_C"), "func_71217_p");

        String[] networks = host.output.split("\\[host\\] network accepting, holds ");
        assertTrue(networks[1].startsWith("1xminecraft:cobblestone:0\n"));
        assertTrue(networks[2].startsWith("1xminecraft:cobblestone:0 1xminecraft:stone:0\n"));
        // Three pieces: the text before the first report and the two reports, so no later report
        // was printed.
        assertEquals(3, networks.length);
        // Smelted cobblestone is stone, one item and one more for each of the 25 luck levels that hits.
        Object network = Class.forName("appeng.me.MENetwork", true, Launch.classLoader).getField("INSTANCE").get(null);
        List<String> held = new ArrayList<>();
        for (Object stored : (List<?>) Host.get(network, "getStoredItems")) {
            Object stack = Host.get(stored, "getItemStack");
            held.add(Host.field(stack, "field_77994_a") + "x" + Host.get(Host.get(stack, "func_77973_b"), "func_77658_a"));
        }
        // Stone counts 1 from the silk cycle plus 26 from smelting (1 item and 25 luck hits),
        // giving 27.
        assertEquals("[1xtile.cobblestone, 27xtile.stone]", held.toString());
    }
}
