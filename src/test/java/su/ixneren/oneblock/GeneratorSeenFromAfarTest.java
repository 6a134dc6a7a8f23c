/*
 * The generator is placed while the player stands at x 60, and then the player moves beside it.
 * Breaking the block must print the block line right after the break step and count one mined
 * block.
 */
package su.ixneren.oneblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeneratorSeenFromAfarTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aGeneratorFirstSeenFromAfarShowsItsBlockOnceNearAndIsMined() throws Exception {
        Host host = new Host(folder.newFolder("config")).start("client",
            "tp 60 64 0", "place oneblock:generator 0 63 2", "tick 3", "tp 0.5 64 0.5", "tick 5", "break 0 64 2", "tick 6");

        // The match runs from "> break" through the newline, so the block line must come directly
        // after that step.
        assertTrue(host.output.contains("> break 0 64 2\n[host] block 0 64 2: server oneblock:fantom_generator:0, client minecraft:dirt:0\n"));
        assertEquals(1, Host.field(Host.get(host.serverWorld(), "func_147438_o", 0, 63, 2), "statistic.blocksMined"));
    }
}
