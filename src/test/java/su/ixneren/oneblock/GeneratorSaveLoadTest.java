/*
 * Mines twice, then saves and reloads the world. The mined count must survive on the server tile,
 * in mine 1's unlocked entry and on the client tile.
 */
package su.ixneren.oneblock;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeneratorSaveLoadTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void statisticSurvivesSaveAndLoad() throws Exception {
        Host host = new Host(folder.newFolder("config")).start("client",
            "place oneblock:generator 0 63 2", "tick 3", "break 0 64 2", "wait 150", "tick", "break 0 64 2", "tick 6",
            "save", "tick", "load", "tick 3");

        Object gen = Host.get(host.serverWorld(), "func_147438_o", 0, 63, 2);
        assertEquals(2, Host.field(gen, "statistic.blocksMined"));
        // The unlocked-mines map is keyed by mine id, here 1, and each entry keeps its own block
        // count.
        assertEquals(2, Host.field(((java.util.Map<?, ?>) Host.field(gen, "statistic.unlockedMines")).get(1), "blocks"));
        assertEquals(2, Host.field(Host.get(host.clientWorld(), "func_147438_o", 0, 63, 2), "statistic.blocksMined"));
        // The echoed "> load" line confirms the load script step ran.
        assertEquals(true, host.output.contains("\n> load\n"));
    }
}
