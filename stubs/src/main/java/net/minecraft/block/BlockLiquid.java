// Stand-in for Minecraft 1.7.10 (the host): water and lava; no drops, not hit by a plain ray trace.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.item.Item;

public class BlockLiquid extends Block {
    public BlockLiquid(Material material) {
        super(material);
    }

    @Override
    public Item func_149650_a(int meta, Random rand, int fortune) {
        return null;
    }

    @Override
    public int func_149745_a(Random rand) {
        return 0;
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }
}
