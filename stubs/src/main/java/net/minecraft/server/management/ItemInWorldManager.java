// Stand-in for Minecraft 1.7.10 (the host): a server player's block breaking and right-click paths (harvest, place, use).
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.WorldSettings;

public class ItemInWorldManager {
    public World field_73092_a;
    public EntityPlayerMP field_73090_b;
    /** The game type (the host launcher may set it). */
    public WorldSettings.GameType field_73091_c = WorldSettings.GameType.SURVIVAL;

    public ItemInWorldManager(World world) {
        this.field_73092_a = world;
    }

    /**
     * Breaks the block as the player: onBlockHarvested, removedByPlayer (the world's setBlockToAir), the 2001
     * effect, wear on the held item, and, when removed in survival, harvestBlock (drops through HarvestDropsEvent).
     */
    public boolean func_73084_b(int x, int y, int z) {
        World world = field_73092_a;
        Block block = world.func_147439_a(x, y, z);
        if (block == Blocks.field_150350_a) return false;
        if (field_73091_c.func_82752_c() && !field_73090_b.func_82246_f(x, y, z)) return false;
        int meta = world.func_72805_g(x, y, z);
        world.func_72889_a(field_73090_b, 2001, x, y, z, Block.func_149682_b(block) + (meta << 12));

        block.func_149681_a(world, x, y, z, meta, field_73090_b);
        if (field_73091_c.func_77145_d()) {
            boolean removed = block.removedByPlayer(world, field_73090_b, x, y, z, false);
            if (removed) block.func_149664_b(world, x, y, z, meta);
            return removed;
        }
        ItemStack held = field_73090_b.func_71045_bC();
        boolean canHarvest = block.canHarvestBlock(field_73090_b, meta);
        if (held != null) {
            held.func_150999_a(world, block, x, y, z, field_73090_b);
            if (held.field_77994_a == 0) field_73090_b.func_71028_bD();
        }
        boolean removed = block.removedByPlayer(world, field_73090_b, x, y, z, canHarvest);
        if (removed) block.func_149664_b(world, x, y, z, meta);
        if (removed && canHarvest) block.func_149636_a(world, field_73090_b, x, y, z, meta);
        return removed;
    }

    /** Right-click on air: the held item's onItemRightClick; the returned stack replaces the held one. */
    public boolean func_73085_a(EntityPlayerMP player, World world, ItemStack stack) {
        if (stack == null) return false;
        int size = stack.field_77994_a;
        ItemStack result = stack.func_77957_a(world, player);
        if (result == stack && result.field_77994_a == size) return false;
        player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = result != null && result.field_77994_a == 0 ? null : result;
        return true;
    }

    /** Right-click on a block face: the block's onBlockActivated, else the held item used on the block (placing it). */
    public boolean func_73078_a(EntityPlayerMP player, World world, ItemStack stack, int x, int y, int z, int side,
                                float hitX, float hitY, float hitZ) {
        Block block = world.func_147439_a(x, y, z);
        if (!player.func_70093_af() || stack == null) {
            if (block.func_149727_a(world, x, y, z, player, side, hitX, hitY, hitZ)) return true;
        }
        if (stack == null) return false;
        boolean used = stack.func_77943_a(player, world, x, y, z, side, hitX, hitY, hitZ);
        if (stack.field_77994_a <= 0 && player.func_71045_bC() == stack) player.func_71028_bD();
        return used;
    }
}
