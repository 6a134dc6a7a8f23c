/*
 * Starts the mod on the client with a script that places a generator and two stone blocks. It then
 * checks the key binding and tile renderers the host printed, and the blocks left in the server
 * world.
 */
package su.ixneren.oneblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ClientStartTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void startsOnTheClientWithItsRenderersAndMixins() throws Exception {
        Host host = new Host(folder.newFolder("config"))
            .start("client", "place oneblock:generator 0 64 0", "place minecraft:stone 0 65 0", "place minecraft:stone 3 65 0");

        // The generator info key is expected to be bound to key code 36, which the host prints as
        // J.
        assertTrue(host.output.contains("[host] key binding Отображение информации генератора [OneBlock] key 36 (J)"));
        for (String tile : new String[] {"generator.tileentity.GeneratorTileEntity",
            "autogenerator.tileentity.AutoGeneratorTileEntity", "autogenerator.tileentity.InfinityAutoGeneratorTileEntity"}) {
            // The (?s) flag lets .* run across newlines, and the dots in each tile name are
            // escaped, so the pattern matches only that exact class name followed by a newline.
            assertTrue(tile, host.output.matches("(?s).*\\[host\\] tile renderer \\S+ for su\\.ixneren\\.oneblock\\.common\\." + tile.replace(".", "\\.") + "\n.*"));
        }

        Object world = host.serverWorld();
        // The same check returns true at both spots, yet their names differ: the stone above the
        // generator at 0 65 0 stays "tile.stone", while the spot at 3 65 0 reads "tile.air".
        assertEquals(true, Host.get(world, "func_147468_f", 0, 65, 0));
        assertEquals("tile.stone", Host.get(Host.get(world, "func_147439_a", 0, 65, 0), "func_149739_a"));
        assertEquals(true, Host.get(world, "func_147468_f", 3, 65, 0));
        assertEquals("tile.air", Host.get(Host.get(world, "func_147439_a", 3, 65, 0), "func_149739_a"));
    }
}
