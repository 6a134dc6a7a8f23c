/*
 * Checks that, with the window open and the owner at mining level 10, the client tile shows the
 * shortened delay while the server tile keeps the raw one.
 */
package su.ixneren.oneblock;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AutoGeneratorMiningTenBarTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anOwnerAtMiningTenSeesTheDelayTheServerWaitsWhileTheScreenIsOpen() throws Exception {
        Host host = new Host(folder.newFolder("config")).start("client",
            "place oneblock:generator 0 64 0", "place oneblock:nano_auto_generator 1 64 0", "opengui 0 1 64 0", "tick");
        host.call("su.ixneren.lib.handlers.injection.SkillsHandler", "setSkillLevel", "Player", "mining", 10);
        // One server tick, so the changed level reaches the client tile.
        Host.get(host.call("net.minecraft.server.MinecraftServer", "func_71276_C"), "func_71217_p");

        // 30000 ms less a fifth for level 10 gives 24000.
        assertEquals(24000, Host.field(Host.get(host.clientWorld(), "func_147438_o", 1, 64, 0), "delay"));
        // The saved NBT keeps the raw delay.
        assertEquals(30000, Host.field(Host.get(host.serverWorld(), "func_147438_o", 1, 64, 0), "delay"));
    }
}
