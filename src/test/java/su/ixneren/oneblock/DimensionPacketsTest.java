/*
 * Sends the dimension-setting packet to the logged-in player and checks that the client world
 * takes dimension 7. It then sends the dimension-query packet and checks that it is the newest
 * entry in the networking library's sent log.
 */
package su.ixneren.oneblock;

import static org.junit.Assert.assertEquals;

import net.minecraft.launchwrapper.Launch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DimensionPacketsTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void setDimSetsTheClientWorldsDimension() throws Exception {
        Host host = new Host(folder.newFolder("config")).start("client");
        Object player = Host.get(Host.get(host.call("net.minecraft.server.MinecraftServer", "func_71276_C"), "func_71203_ab"),
            "func_152612_a", "Player");

        // The class is loaded through Launch.classLoader, as Host.call does, so the packet class
        // is the one the started program holds.
        Object setDim = Class.forName("su.ixneren.oneblock.packets.PacketSetDim", true, Launch.classLoader)
            .getConstructor(int.class).newInstance(7);
        Host.get(setDim, "send", player);
        assertEquals(7, Host.field(host.clientWorld(), "field_73011_w.field_76574_g"));

        Object getDim = Class.forName("su.ixneren.oneblock.packets.PacketGetDim", true, Launch.classLoader).newInstance();
        Host.get(getDim, "sendToPlayer", player);
        java.util.List<?> sent = (java.util.List<?>) host.call("hohserg.elegant.networking.impl.ElegantNetworking", "sentLog");
        // Only the last log entry is checked, so a PacketGetDim sent earlier and followed by other
        // packets would fail here.
        assertEquals(true, sent.get(sent.size() - 1).toString().contains("PacketGetDim"));
    }
}
