package su.ixneren.oneblock;

import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AutoGeneratorContainerTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void containerRefusesASecondModuleInASlotAndSilkBesideLuckAndGivesAModuleBackToTheHotbar() throws Exception {
        // Nano: modules in container slots 27-29, the hotbar from 57.
        Host host = new Host(folder.newFolder("config")).start("server",
            "place oneblock:generator 0 64 0", "place oneblock:nano_auto_generator 1 64 0",
            "give oneblock:auto_generator_luck_module_1", "give oneblock:auto_generator_luck_module_5",
            "give oneblock:auto_generator_silk_module", "opengui 0 1 64 0",
            "slot 57 0 1", "slot 58 0 1", "slot 59 0 1", "tick 3",
            "give minecraft:stone 2176", "slot 63", "slot 27 0 1");

        assertTrue(host.output.contains("> slot 59 0 1\n[host] server inventory"
            + " 1=1xoneblock:auto_generator_luck_module_5:0 2=1xoneblock:auto_generator_silk_module:0\n"));
        // The progress bar keeps reaching the player: id 1 counts down from the delay after the open.
        Object world = host.serverWorld();
        Object player = ((List<?>) world.getClass().getField("field_73010_i").get(world)).get(0);
        Map<?, ?> bars = (Map<?, ?>) player.getClass().getField("progressBars").get(player);
        assertTrue(bars.toString(), (Integer) bars.get(1) > 25000);

        // With the main rows full, a module shift-clicked out of its slot lands in the hotbar (container slot 63).
        assertTrue(host.output.contains("> slot 27 0 1\n[host] server inventory 0=64xminecraft:stone:0"
            + " 1=1xoneblock:auto_generator_luck_module_5:0 2=1xoneblock:auto_generator_silk_module:0 3=64xminecraft:stone:0"
            + " 4=64xminecraft:stone:0 5=64xminecraft:stone:0 6=1xoneblock:auto_generator_luck_module_1:0 7=64xminecraft:stone:0"));
    }
}
