/*
 * Breaks the block above a generator three times, waiting 150 ms and ticking between breaks. It
 * checks that each break printed the server and client blocks, that both sides count three mined
 * blocks, and that three dirt items dropped.
 */
package su.ixneren.oneblock;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeneratorMiningTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void minesThreeBlocksWithDropsAndANewBlockEachTime() throws Exception {
        Host host = new Host(folder.newFolder("config")).start("client",
            "place oneblock:generator 0 63 2", "tick 3",
            "break 0 64 2", "wait 150", "tick", "break 0 64 2", "wait 150", "tick", "break 0 64 2", "tick 6");

        // A split limit of -1 keeps trailing empty parts, so the piece count minus one is the
        // number of matches; 3 means every break printed the line.
        assertEquals(3, host.output.split("block 0 64 2: server oneblock:fantom_generator:0, client minecraft:dirt:0", -1).length - 1);
        for (Object world : new Object[] {host.serverWorld(), host.clientWorld()}) {
            Object gen = Host.get(world, "func_147438_o", 0, 63, 2);
            assertEquals(3, Host.field(gen, "statistic.blocksMined"));
        }

        int dirt = 0;
        for (Object entity : (java.util.List<?>) Host.field(host.serverWorld(), "field_72996_f")) {
            if (entity.getClass().getSimpleName().equals("EntityItem")) {
                Object stack = Host.field(entity, "stack");
                assertEquals("tile.dirt", Host.get(Host.get(stack, "func_77973_b"), "func_77658_a"));
                dirt += (int) Host.field(stack, "field_77994_a");
            }
        }
        // Stack sizes are summed, so three single drops and one stack of three both give 3, but
        // only dirt counts.
        assertEquals(3, dirt);
    }
}
