// Stand-in for Minecraft 1.7.10 (the host): a block that makes a tile entity for its position.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider {
    TileEntity func_149915_a(World world, int meta);
}
