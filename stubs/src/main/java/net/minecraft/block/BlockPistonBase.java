// Stand-in for Minecraft 1.7.10 (the host): a piston whose push asks the bus first (CanPushBlockEvent) and moves one block.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.event.world.CanPushBlockEvent;

public class BlockPistonBase extends Block {
    public BlockPistonBase() {
        super(Material.field_151576_e);
    }

    /**
     * For the host launcher: pushes the block at (x,y,z) one step towards dir. Fires CanPushBlockEvent first;
     * a cancelled event, air, an immovable block, a tile entity or an occupied target keeps it in place.
     * Returns true when the block moved.
     */
    public static boolean tryPush(World world, int x, int y, int z, ForgeDirection dir) {
        Block block = world.func_147439_a(x, y, z);
        if (block == Blocks.field_150350_a) return false;
        if (MinecraftForge.EVENT_BUS.post(new CanPushBlockEvent(world, x, y, z))) return false;
        if (block.func_149712_f(world, x, y, z) < 0 || block.func_149656_h() == 2 || world.func_147438_o(x, y, z) != null) {
            return false;
        }
        int tx = x + dir.offsetX, ty = y + dir.offsetY, tz = z + dir.offsetZ;
        Block target = world.func_147439_a(tx, ty, tz);
        if (target != Blocks.field_150350_a && !target.func_149688_o().func_76222_j()) return false;
        int meta = world.func_72805_g(x, y, z);
        world.func_147465_d(tx, ty, tz, block, meta, 3);
        world.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
        return true;
    }
}
