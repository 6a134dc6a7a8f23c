// Stand-in for Minecraft 1.7.10 (the host): saplings (a plant block that drops itself).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockSapling extends Block {
    public BlockSapling() {
        super(Material.field_151585_k);
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }
}
