// Stand-in for Minecraft 1.7.10 (the host): the server's player list; logs players in to a world and finds them by name.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

public class ServerConfigurationManager {
    private final MinecraftServer mcServer;
    public final List field_72404_b = new ArrayList();

    public ServerConfigurationManager(MinecraftServer server) {
        this.mcServer = server;
    }

    /** For the host launcher: makes a player of that name standing at (x, y, z) in the dimension, with a connection, and logs him in. */
    public EntityPlayerMP createPlayer(String name, int dimension, double x, double y, double z) {
        WorldServer world = mcServer.func_71218_a(dimension);
        EntityPlayerMP player = new EntityPlayerMP(mcServer, world, name);
        player.func_70012_b(x, y, z, 0.0F, 0.0F);
        new NetHandlerPlayServer(mcServer, new NetworkManager(false), player);
        func_72377_c(player);
        return player;
    }

    public void func_72377_c(EntityPlayerMP player) {
        field_72404_b.add(player);
        player.field_70170_p.func_72838_d(player);
    }

    public EntityPlayerMP func_152612_a(String name) {
        for (Object o : field_72404_b) {
            EntityPlayerMP player = (EntityPlayerMP) o;
            if (player.func_70005_c_().equalsIgnoreCase(name)) return player;
        }
        return null;
    }

}
