/*
 * Edits the infinity auto generator's config to a delay of 400 and 5 blocks per operation, and
 * places it beside a generator of a stone mine. It checks that the network holds 5 cobblestone
 * after the wait and that the item tooltip shows 5 items.
 */
package su.ixneren.oneblock;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.launchwrapper.Launch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InfinityAutoGeneratorConfigTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void infinityTileAndItsTooltipTakeTheDelayAndCountFromAnEditedConfig() throws Exception {
        Host host = new Host(folder.newFolder("config"))
            .file("IxneRen/GeneratorMines.json", AutoGeneratorYieldTest.STONE_MINE)
            .file("oneblock/InfinityAutoGeneratorConfig.cfg", "[GeneralSettings]\ndelay = 400\nblockBreakPerOperation = 5\n")
            .start("server", "place oneblock:generator 0 64 0", "place oneblock:infinity_auto_generator 1 64 0",
                "tick", "wait 450", "tick", "network");

        // Five cobblestone after the single 450 ms wait match blockBreakPerOperation = 5 from the
        // edited file.
        assertTrue(host.output.contains("[host] network accepting, holds 5xminecraft:cobblestone:0\n"));

        // The item registry is read from a static field through Launch.classLoader, so the item
        // found is the one the started program registered.
        Object items = Class.forName("net.minecraft.item.Item", true, Launch.classLoader).getField("field_150901_e").get(null);
        List<String> tooltip = new ArrayList<>();
        // The tooltip is requested with nulls for the stack and player and a false flag; only the
        // list it fills is checked.
        Host.get(Host.get(items, "func_82594_a", "oneblock:infinity_auto_generator"), "func_77624_a", null, null, tooltip, false);
        assertTrue(tooltip.toString(), tooltip.contains("§8Скорость генерации: §e5 предметов§8 раз в §90 секунд"));
    }
}
