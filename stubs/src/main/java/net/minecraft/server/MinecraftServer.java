// Stand-in for Minecraft 1.7.10 (the host): the one server of the process, with its worlds by dimension, the player list and the server tick.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.init.Bootstrap;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.world.WorldServer;

public class MinecraftServer {
    private static MinecraftServer mcServer;

    private final boolean dedicated;
    private final Map<Integer, WorldServer> worlds = new LinkedHashMap<>();
    public WorldServer[] field_71305_c = new WorldServer[0];
    private final ServerConfigurationManager configManager;
    private int tickCounter;

    /** For the host launcher: makes the process's server with an overworld (dimension 0). */
    public MinecraftServer(boolean dedicated) {
        Bootstrap.func_151354_b();
        this.dedicated = dedicated;
        mcServer = this;
        this.configManager = new ServerConfigurationManager(this);
        func_71218_a(0);
    }

    public static MinecraftServer func_71276_C() {
        return mcServer;
    }

    public boolean func_71262_S() {
        return dedicated;
    }

    public ServerConfigurationManager func_71203_ab() {
        return configManager;
    }

    /** The world of the dimension, made on first use. */
    public WorldServer func_71218_a(int dimension) {
        WorldServer world = worlds.get(dimension);
        if (world == null) {
            world = new WorldServer(this, dimension);
            worlds.put(dimension, world);
            field_71305_c = worlds.values().toArray(new WorldServer[0]);
        }
        return world;
    }

    public List<WorldServer> getWorlds() {
        return new ArrayList<>(worlds.values());
    }

    /**
     * One server tick: ServerTickEvent START, then for each world WorldTickEvent START, its tick and its entity
     * and tile entity updates (players update their open containers), WorldTickEvent END; then ServerTickEvent END.
     */
    public void func_71217_p() {
        tickCounter++;
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (WorldServer world : getWorlds()) {
            FMLCommonHandler.instance().bus().post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
            world.func_72835_b();
            world.func_72939_s();
            FMLCommonHandler.instance().bus().post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
        }
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
