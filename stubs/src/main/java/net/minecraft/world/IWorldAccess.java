// Stand-in for Minecraft 1.7.10 (the host): a world listener told of block updates, entities and effects (every method may be left out).
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public interface IWorldAccess {
    /** A block (or its tile data) changed and should be sent to / redrawn by clients. */
    default void func_147586_a(int x, int y, int z) {
    }

    default void func_72703_a(Entity entity) {
    }

    default void func_72709_b(Entity entity) {
    }

    /** An effect such as 2001 (block broken, data = block id + meta << 12). */
    default void func_72706_a(EntityPlayer player, int type, int x, int y, int z, int data) {
    }
}
