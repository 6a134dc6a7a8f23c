/*
 * Uses a leaves-only mine and breaks the generated leaves by hand. It checks that the generator
 * counted one mined block and that no item entity is left in the world.
 */
package su.ixneren.oneblock;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeneratorLeavesTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void leavesBrokenByHandGiveNoShearedLeaves() throws Exception {
        Host host = new Host(folder.newFolder("config"))
            .file("IxneRen/GeneratorMines.json", GeneratorFluidsOffTest.mineOf("minecraft:leaves"))
            .start("client", "place oneblock:generator 0 63 2", "tick 3", "break 0 64 2", "tick 6");

        Object world = host.serverWorld();
        assertEquals(1, Host.field(Host.get(world, "func_147438_o", 0, 63, 2), "statistic.blocksMined"));
        for (Object entity : (java.util.List<?>) Host.field(world, "field_72996_f")) {
            // Every loaded entity must be the player, so any dropped item, sheared leaves
            // included, fails here.
            assertEquals("EntityPlayerMP", entity.getClass().getSimpleName());
        }
    }
}
