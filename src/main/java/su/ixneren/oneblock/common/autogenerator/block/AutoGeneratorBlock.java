/*
 * Makes the tiered auto generator block, whose tier string is its only state. Each tile it creates
 * carries that tier. The block renders through the auto generator render id and records its placer
 * as owner. It opens the shared window on a right-click and empties its slots into the world when
 * removed.
 */
package su.ixneren.oneblock.common.autogenerator.block;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.oneblock.MetaOneBlock;
import su.ixneren.oneblock.client.render.RenderHandler;
import su.ixneren.oneblock.common.GuiHandler;
import su.ixneren.oneblock.common.autogenerator.tileentity.AutoGeneratorTileEntity;
import su.ixneren.oneblock.common.autogenerator.tileentity.InfinityAutoGeneratorTileEntity;
import su.ixneren.oneblock.common.creativetabs.OneBlockCreativeTabs;

/**
 * An auto generator of one tier. It is drawn by its tile renderer, remembers the player who placed
 * it, opens its window on a right-click and drops its slots when broken.
 */
public class AutoGeneratorBlock extends Block implements ITileEntityProvider {

    /**
     * Passed unchanged to every tile this block creates; InfinityAutoGeneratorBlock sets it to
     * null.
     */
    public String tier;

    public AutoGeneratorBlock(Material material, String name, float hardness, String tier) {
        super(material);
        this.tier = tier;
        func_149647_a(OneBlockCreativeTabs.ONEBLOCK);
        func_149711_c(hardness);
        func_149663_c(name);
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return new AutoGeneratorTileEntity(tier);
    }

    @Override
    public int func_149645_b() {
        return RenderHandler.renderAutoGeneratorBlockId;
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
        TileEntity tile = world.func_147438_o(x, y, z);
        String owner = placer.func_70005_c_();

        // The two tile kinds name their owner setter differently; any other tile, or none, gets no
        // owner.
        if (tile instanceof AutoGeneratorTileEntity) {
            ((AutoGeneratorTileEntity) tile).setOwnerTile(owner);
        } else if (tile instanceof InfinityAutoGeneratorTileEntity) {
            ((InfinityAutoGeneratorTileEntity) tile).setOwner(owner);
        }
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // Only the server side opens the window; the method returns true on both sides so the
        // click counts as handled.
        if (!world.field_72995_K) {
            player.openGui(MetaOneBlock.instance, GuiHandler.GUI_ID, world, x, y, z);
        }

        return true;
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
        // Read before the call to super at the end, whose default break handling takes the tile
        // away.
        TileEntity tile = world.func_147438_o(x, y, z);

        if (tile instanceof IInventory && !world.field_72995_K) {
            IInventory inventory = (IInventory) tile;

            for (int slot = 0; slot < inventory.func_70302_i_(); slot++) {
                ItemStack stack = inventory.func_70301_a(slot);

                if (stack != null) {
                    // A copy of each stack is spawned at the block's centre and the slot is then
                    // cleared. For example, a tile with stacks in slots 0 and 2 of three spawns
                    // two item entities and keeps none.
                    world.func_72838_d(new EntityItem(world, x + 0.5, y + 0.5, z + 0.5, stack.func_77946_l()));
                    inventory.func_70299_a(slot, null);
                }
            }
        }

        super.func_149749_a(world, x, y, z, block, meta);
    }

}
