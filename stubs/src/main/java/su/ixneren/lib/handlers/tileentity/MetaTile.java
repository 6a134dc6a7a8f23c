// Working replacement for metalib (the maker's library): sends a tile entity's description packet to the players near it.
package su.ixneren.lib.handlers.tileentity;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.Packet;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public final class MetaTile {
    /** Players within this many blocks of the tile (in its world) receive the update. */
    public static final double DISPATCH_RANGE = 64;

    private MetaTile() {
    }

    public static void dispatchTEToNearbyPlayers(TileEntity tile) {
        World world = tile.func_145831_w();
        if (world == null || world.field_72995_K)
            return;
        Packet packet = tile.func_145844_m();
        if (packet == null)
            return;
        double cx = tile.field_145851_c + 0.5, cy = tile.field_145848_d + 0.5, cz = tile.field_145849_e + 0.5;
        for (Object o : world.field_73010_i) {
            if (!(o instanceof EntityPlayerMP))
                continue;
            EntityPlayerMP player = (EntityPlayerMP) o;
            double dx = player.field_70165_t - cx, dy = player.field_70163_u - cy, dz = player.field_70161_v - cz;
            if (dx * dx + dy * dy + dz * dz <= DISPATCH_RANGE * DISPATCH_RANGE && player.field_71135_a != null)
                player.field_71135_a.func_147359_a(packet);
        }
    }
}
