/*
 * On the server, stone is placed above a generator and three blocks away from it. An upward piston
 * push is refused for the stone above the generator, which stays put, and allowed for the other
 * stone, which rises to y 65.
 */
package su.ixneren.oneblock;

import static org.junit.Assert.assertEquals;

import net.minecraft.launchwrapper.Launch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeneratorTopBlockTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aPistonCannotPushTheBlockAboveAGenerator() throws Exception {
        Host host = new Host(folder.newFolder("config")).start("server",
            "place oneblock:generator 0 63 2", "place minecraft:stone 0 64 2", "place minecraft:stone 3 64 2");
        Object world = host.serverWorld();
        // ForgeDirection is loaded through Launch.classLoader, so UP is the constant the started
        // program uses.
        Class<?> direction = Class.forName("net.minecraftforge.common.util.ForgeDirection", true, Launch.classLoader);
        Object up = direction.getField("UP").get(null);

        assertEquals(false, host.call("net.minecraft.block.BlockPistonBase", "tryPush", world, 0, 64, 2, up));
        assertEquals("tile.stone", Host.get(Host.get(world, "func_147439_a", 0, 64, 2), "func_149739_a"));
        assertEquals(true, host.call("net.minecraft.block.BlockPistonBase", "tryPush", world, 3, 64, 2, up));
        // A successful push moves the stone from 3 64 2 up to 3 65 2.
        assertEquals("tile.stone", Host.get(Host.get(world, "func_147439_a", 3, 65, 2), "func_149739_a"));
    }
}
