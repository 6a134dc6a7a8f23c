// Stand-in for Minecraft 1.7.10 (the host): the grass block's class, a type only (another version's creative tab names it).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockGrass extends Block {
    protected BlockGrass() {
        super(Material.field_151577_b);
    }
}
