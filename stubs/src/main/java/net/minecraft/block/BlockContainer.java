// Stand-in for Minecraft 1.7.10 (the host): a block that always has a tile entity.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public abstract class BlockContainer extends Block implements ITileEntityProvider {
    protected BlockContainer(Material material) {
        super(material);
    }
}
