// Stand-in for Minecraft 1.7.10 (the host): a server-side world of one dimension.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;

public class WorldServer extends World {
    public WorldServer(MinecraftServer server, int dimensionId) {
        super(new WorldProvider(dimensionId), false);
    }
}
