// Stand-in for the host's piston hook (not a Forge 1.7.10 class; the mod listens to it): fired before a block is pushed; cancel to keep it in place.
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.world.World;

@Cancelable
public class CanPushBlockEvent extends Event {
    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public CanPushBlockEvent(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }
}
