// Stand-in for Minecraft 1.7.10 (the host): the item of a block; using it on a block face places the block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    public final Block field_150939_a;

    public ItemBlock(Block block) {
        this.field_150939_a = block;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return field_150939_a.func_149739_a();
    }

    @Override
    public String func_77658_a() {
        return field_150939_a.func_149739_a();
    }

    /** Places the block next to the clicked face (side 0..5 = down, up, north, south, west, east). */
    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side,
                                float hitX, float hitY, float hitZ) {
        Block clicked = world.func_147439_a(x, y, z);
        if (clicked != Blocks.field_150350_a && !clicked.func_149688_o().func_76222_j()) {
            switch (side) {
                case 0: y--; break;
                case 1: y++; break;
                case 2: z--; break;
                case 3: z++; break;
                case 4: x--; break;
                case 5: x++; break;
                default: break;
            }
        }
        // Vanilla also refuses when the player may not edit the target or canPlaceEntityOnSide
        // fails, and plays a place sound; this stub does none of these.
        if (stack.field_77994_a == 0 || y < 0 || y > 255) return false;
        Block there = world.func_147439_a(x, y, z);
        if (there != Blocks.field_150350_a && !there.func_149688_o().func_76222_j()) return false;
        int meta = field_150939_a.func_149660_a(world, x, y, z, side, hitX, hitY, hitZ, func_77647_b(stack.func_77960_j()));
        if (!world.func_147465_d(x, y, z, field_150939_a, meta, 3)) return false;
        if (world.func_147439_a(x, y, z) == field_150939_a) {
            field_150939_a.func_149689_a(world, x, y, z, player, stack);
            field_150939_a.func_149714_e(world, x, y, z, meta);
        }
        stack.field_77994_a--;
        return true;
    }
}
