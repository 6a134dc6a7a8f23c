package su.ixneren.oneblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AutoGeneratorYieldTest {

    /** Mine 1, level 1: stone only, so every block drawn drops one cobblestone. */
    static final String STONE_MINE = "{\"generatorMines\": {\"1\": {\"id\": 1, \"displayName\": \"M\", \"levels\": {\"1\":"
        + " {\"id\": 1, \"nextLevel\": 2, \"blocks\": [{\"id\": \"minecraft:stone\", \"chance\": 1}], \"mobs\": []}}}}}";

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void nanoAutoGeneratorYieldsIntoTheNetworkThenIntoItsSlots() throws Exception {
        // A waits its 30 s first while the network accepts; B, placed 10 s later, waits its own while it refuses.
        Host host = new Host(folder.newFolder("config")).file("IxneRen/GeneratorMines.json", STONE_MINE).start("server",
            "place oneblock:generator 0 64 0", "place oneblock:nano_auto_generator 1 64 0", "tick",
            "wait 10000", "place oneblock:nano_auto_generator -1 64 0", "tick", "wait 21000", "tick", "network",
            "tile -1 64 0", "network refuse", "wait 10000", "tick", "network", "tile -1 64 0", "tile 0 64 0");

        String[] networks = host.output.split("\\[host\\] network ");
        assertTrue(networks[1].startsWith("accepting, holds 1xminecraft:cobblestone:0\n"));
        assertTrue(networks[3].startsWith("refusing, holds 1xminecraft:cobblestone:0\n"));
        String[] slots = host.output.split("\\[host\\] server tile -1 64 0: ");
        assertTrue(slots[1].contains("Items:[]"));
        assertTrue(slots[2].contains("Items:[0:{Slot:0b,id:4s,Count:1b,Damage:0s}]"));
        assertTrue(host.output.contains("unlockedMines:\"1:1:2;\",blocksMined:2,"));

        // The owner's Mining skill at level 10 shortens the wait by a fifth.
        Object world = host.serverWorld();
        Object tile = Host.get(world, "func_147438_o", 1, 64, 0);
        assertEquals(30000, Host.get(tile, "getDelay", world));
        host.call("su.ixneren.lib.handlers.injection.SkillsHandler", "setSkillLevel", "Player", "mining", 10);
        assertEquals(24000, Host.get(tile, "getDelay", world));
    }
}
