// Stand-in for Minecraft 1.7.10 (the host): the client's copy of a world (isRemote), set from the server's changes,
// ticked by the client and recording the world effects (aux SFX) it is asked to play.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;

public class WorldClient extends World {
    /** One played world effect: its type (2001 = block broken, data = block id + meta << 12), position and data. */
    public static final class AuxSfx {
        public final int type, x, y, z, data;

        AuxSfx(int type, int x, int y, int z, int data) {
            this.type = type;
            this.x = x;
            this.y = y;
            this.z = z;
            this.data = data;
        }

        @Override
        public String toString() {
            return "sfx " + type + " at " + x + "," + y + "," + z + " data " + data;
        }
    }

    /** Every world effect played so far (the launcher reads and clears it). */
    public final List<AuxSfx> playedSfx = new ArrayList<>();

    public WorldClient(int dimensionId) {
        super(new WorldProvider(dimensionId), true);
    }

    /** invalidateRegionAndSetBlock: sets a block the server sent (with neighbour updates and listeners told). */
    public boolean func_147492_c(int x, int y, int z, Block block, int meta) {
        return func_147465_d(x, y, z, block, meta, 3);
    }

    /** playAuxSFXAtEntity: recorded, then told to the listeners. */
    @Override
    public void func_72889_a(EntityPlayer player, int type, int x, int y, int z, int data) {
        playedSfx.add(new AuxSfx(type, x, y, z, data));
        super.func_72889_a(player, type, x, y, z, data);
    }

    /** One client world tick: time, then entities and tile entities. */
    public void tickClient() {
        func_72835_b();
        func_72939_s();
    }
}
