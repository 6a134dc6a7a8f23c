/*
 * Checks that a draconic auto generator placed while the network is disconnected keeps its one
 * stone-mine drop in its own slot 0 after a 3 s cycle.
 */
package su.ixneren.oneblock;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AutoGeneratorDisconnectedTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aDisconnectedAutoGeneratorKeepsItsDropInItsSlots() throws Exception {
        Host host = new Host(folder.newFolder("config"))
            .file("IxneRen/GeneratorMines.json", AutoGeneratorYieldTest.STONE_MINE).start("server",
            "network disconnect", "place oneblock:generator 0 64 0", "place oneblock:draconic_auto_generator 1 64 0",
            "tick", "wait 3000", "tick", "tile 1 64 0");

        // Element 1 is the text after the tile dump, which must list the single dropped item in
        // slot 0.
        assertTrue(host.output.split("\\[host\\] server tile 1 64 0: ")[1]
            .contains("Items:[0:{Slot:0b,id:4s,Count:1b,Damage:0s}]"));
    }
}
