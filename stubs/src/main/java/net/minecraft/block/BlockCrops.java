// Stand-in for Minecraft 1.7.10 (the host): wheat-like crops (a plant block that drops itself).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockCrops extends Block {
    public BlockCrops() {
        super(Material.field_151585_k);
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }
}
