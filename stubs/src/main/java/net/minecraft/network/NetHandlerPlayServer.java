// Stand-in for Minecraft 1.7.10 (the host): a server player's connection; packets sent to it go to a sink the host launcher sets (by default they are kept in a list).
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class NetHandlerPlayServer {
    public final NetworkManager field_147371_a;
    public EntityPlayerMP field_147369_b;
    private final MinecraftServer field_147367_d;
    /** Packets sent while no sink is set. */
    public final List<Packet> sentPackets = new ArrayList<>();
    /** For the host launcher: where sent packets go (for example the client's NetHandlerPlayClient). */
    public Consumer<Packet> sink;

    public NetHandlerPlayServer(MinecraftServer server, NetworkManager manager, EntityPlayerMP player) {
        this.field_147367_d = server;
        this.field_147371_a = manager;
        this.field_147369_b = player;
        player.field_71135_a = this;
    }

    public void func_147359_a(Packet packet) {
        if (packet == null) return;
        if (sink != null) sink.accept(packet);
        else sentPackets.add(packet);
    }
}
