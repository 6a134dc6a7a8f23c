/*
 * Builds the GUI container for an infinity auto generator by joining the generator tile's
 * inventory with the player's inventory. The constructor adds 75 slots in a fixed order: 36 output
 * slots that take no inserts, three single-item module slots, 27 main inventory slots and 9 hotbar
 * slots. That order is why the shift-click code treats positions 36, 37 and 38 as the luck,
 * smelting and silk slots. The tile is opened in the constructor and closed in func_75134_a, so
 * the two calls pair up over the container's life. The delay and the time until next generation go
 * to listeners under indices 0 and 1, and func_75137_b applies them on the client.
 */
package su.ixneren.oneblock.common.autogenerator.container;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import su.ixneren.lib.handlers.tileentity.MetaTile;
import su.ixneren.oneblock.common.autogenerator.item.AutoGeneratorLuckModule;
import su.ixneren.oneblock.common.autogenerator.item.AutoGeneratorSilkModule;
import su.ixneren.oneblock.common.autogenerator.item.AutoGeneratorSmeltingModule;
import su.ixneren.oneblock.common.autogenerator.tileentity.InfinityAutoGeneratorTileEntity;

public class InfinityAutoGeneratorContainer extends Container {

    /**
     * The generator whose module flags, delay and timer this container reads and writes; it is
     * also the inventory behind container positions 0 to 38.
     */
    private final InfinityAutoGeneratorTileEntity tile;

    /**
     * These hold the last values sent to listeners, and func_75142_b compares against them so a
     * value is only resent when it changes. Both start at 0 and are not set when a listener is
     * added, so the first pass after that resends any nonzero value.
     */
    private int lastTimeUntilNextGeneration;
    private int lastDelay;

    public InfinityAutoGeneratorContainer(InventoryPlayer inventory, InfinityAutoGeneratorTileEntity tile) {
        this.tile = tile;

        this.tile.func_70295_k_();

        // This is the running index into the tile inventory and ends at 38 for the silk slot, so
        // tile slot ids match container positions 0 to 38.
        int id = 0;

        // Output slots: items can only be taken out
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 9; j++) {
                // The grid has 4 rows of 9 at 18 pixel spacing; for example, row 1, column 2 is
                // tile slot 11 at x 58, y 46.
                func_75146_a(new Slot(tile, id, 22 + j * 18, 28 + i * 18) {
                    @Override
                    public boolean func_75214_a(ItemStack is) {
                        // Refusing every item keeps these slots output only, while shift-clicks
                        // can still take items out through func_82846_b.
                        return false;
                    }
                });
                id++;
            }

        // Module slots: luck and smelting exclude silk touch and vice versa
        func_75146_a(new Slot(tile, id, 210, 28) {

            @Override
            public boolean func_75214_a(ItemStack is) {
                // The check reads the tile's current module state, not the offered item, so the
                // luck module is refused while a silk module sits in the generator.
                if (tile.hasSilkModule()) return false;

                return is.func_77973_b() instanceof AutoGeneratorLuckModule;
            }

            // A limit of 1 keeps at most one module in each module slot.
            @Override
            public int func_75219_a() {
                return 1;
            }
        });
        id++;

        func_75146_a(new Slot(tile, id, 210, 46) {

            @Override
            public boolean func_75214_a(ItemStack is) {
                if (tile.hasSilkModule()) return false;

                return is.func_77973_b() instanceof AutoGeneratorSmeltingModule;
            }

            @Override
            public int func_75219_a() {
                return 1;
            }
        });
        id++;

        func_75146_a(new Slot(tile, id, 210, 64) {

            @Override
            public boolean func_75214_a(ItemStack is) {
                // Both checks must pass, so the silk slot stays closed while either a smelting or
                // a luck module is installed.
                if (tile.hasSmeltingModule()) return false;
                if (tile.hasLuckModule()) return false;

                return is.func_77973_b() instanceof AutoGeneratorSilkModule;
            }

            @Override
            public int func_75219_a() {
                return 1;
            }
        });

        // Player inventory and hotbar
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 9; j++)
                func_75146_a(new Slot(inventory, j + i * 9 + 9, 22 + j * 18, 127 + i * 18));

        // Hotbar slots use player inventory indices 0 to 8 in one row at y 185, below the three
        // main rows at y 127 to 163, which use indices 9 to 35.
        for (int i = 0; i < 9; i++)
            func_75146_a(new Slot(inventory, i, 22 + i * 18, 185));
    }

    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        // This closes the tile that the constructor opened, after the base class has handled the
        // closing player.
        tile.func_70305_f();
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        // The access check is left entirely to the tile's own test for this player.
        return tile.func_70300_a(player);
    }

    @Override
    public void func_75132_a(ICrafting ic) {
        // Both values are sent when a listener is added. Index 0 is the delay and index 1 is the
        // time until the next generation. func_75137_b reads the same indices. The listener is
        // registered first, so func_75142_b reaches it with later changes.
        super.func_75132_a(ic);
        ic.func_71112_a(this, 0, tile.getDelay(tile.func_145831_w()));
        ic.func_71112_a(this, 1, tile.timeUntilNextGeneration);
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();

        // Every listener is visited before the last values are updated, so each one gets the same
        // changes in this pass; updating inside the loop would leave later listeners without them.
        for (int i = 0; i < field_75149_d.size(); i++) {
            ICrafting icrafting = (ICrafting) field_75149_d.get(i);

            if (this.lastDelay != tile.getDelay(tile.func_145831_w())) {
                icrafting.func_71112_a(this, 0, tile.getDelay(tile.func_145831_w()));
            }

            if (this.lastTimeUntilNextGeneration != tile.timeUntilNextGeneration) {
                icrafting.func_71112_a(this, 1, tile.timeUntilNextGeneration);
            }
        }

        // The values are recorded after the loop, so the next pass compares against what every
        // listener just received.
        this.lastDelay = tile.getDelay(tile.func_145831_w());
        this.lastTimeUntilNextGeneration = tile.timeUntilNextGeneration;
        // This runs on every pass, whether or not either value changed.
        MetaTile.dispatchTEToNearbyPlayers(tile);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotID) {
        ItemStack itemstack = null;

        // The slot is looked up by container position, so slotID must fall between 0 and 74.
        Slot slot = (Slot) field_75151_b.get(slotID);

        // Shift-clicking a module slot moves its module into the player's slots 39 to 74, because
        // the end index is exclusive.
        if (slotID == 36) {
            // The method returns null without moving anything when the module slot is empty or
            // holds another item type.
            if (!slot.func_75216_d()) return null;
            if (!(slot.func_75211_c().func_77973_b() instanceof AutoGeneratorLuckModule)) return null;

            return handleReverseTransfer(slot, 39, 75);
        } else if (slotID == 37) {
            if (!slot.func_75216_d()) return null;
            if (!(slot.func_75211_c().func_77973_b() instanceof AutoGeneratorSmeltingModule)) return null;

            return handleReverseTransfer(slot, 39, 75);
        } else if (slotID == 38) {
            if (!slot.func_75216_d()) return null;
            if (!(slot.func_75211_c().func_77973_b() instanceof AutoGeneratorSilkModule)) return null;

            return handleReverseTransfer(slot, 39, 75);
        }

        // Only positions 39 to 74 reach this branch, since 36 to 38 returned above. Items here can
        // only go into a module slot, and other items stay put with a null result. Example: a luck
        // module at hotbar position 66 moves to position 36 when no silk module is installed and
        // position 36 is empty.
        if (slotID > 36) {
            Slot luckSlot = (Slot) field_75151_b.get(36);
            Slot smeltingSlot = (Slot) field_75151_b.get(37);
            Slot silkSlot = (Slot) field_75151_b.get(38);

            if (!slot.func_75216_d()) return null;

            if (slot.func_75211_c().func_77973_b() instanceof AutoGeneratorLuckModule) {
                // This applies the same exclusion as the slot checks, tested before the target
                // slot is checked for emptiness.
                if (tile.hasSilkModule()) return null;

                if (luckSlot.func_75216_d()) return null;

                itemstack = handleModuleTransfer(slot, 36);
            } else if (slot.func_75211_c().func_77973_b() instanceof AutoGeneratorSmeltingModule) {
                if (tile.hasSilkModule()) return null;

                if (smeltingSlot.func_75216_d()) return null;

                itemstack = handleModuleTransfer(slot, 37);
            } else if (slot.func_75211_c().func_77973_b() instanceof AutoGeneratorSilkModule) {
                if (tile.hasSmeltingModule() || tile.hasLuckModule()) return null;

                if (silkSlot.func_75216_d()) return null;

                itemstack = handleModuleTransfer(slot, 38);
            }

            // It runs on every path through this branch, including when no module type matched and
            // null is returned.
            tile.func_145831_w().func_147471_g(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);

            return itemstack;
        }

        // Only positions 0 to 35 reach this point. The slot's own stack is merged, so its count
        // drops by what moved, while the copy keeps the count from before the move as the return
        // value.
        if (slot != null && slot.func_75216_d()) {
            ItemStack itemstack1 = slot.func_75211_c();
            itemstack = itemstack1.func_77946_l();

            // Stacks from slots below func_70302_i_ go to positions from func_70302_i_ to the end
            // with the last flag true; any others go to the tile range with it false.
            if (slotID < tile.func_70302_i_()) {
                if (!this.func_75135_a(itemstack1, tile.func_70302_i_(), field_75151_b.size(), true)) {
                    return null;
                }
            } else if (!this.func_75135_a(itemstack1, 0, tile.func_70302_i_(), false)) {
                return null;
            }

            // A stack emptied by the merge clears the slot; a partial move keeps the smaller stack
            // and marks the slot changed.
            if (itemstack1.field_77994_a == 0) {
                slot.func_75215_d(null);
            } else {
                slot.func_75218_e();
            }
        }

        tile.func_145831_w().func_147471_g(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);

        return itemstack;
    }

    /**
     * It moves a whole stack from a module slot into positions start to end minus one. The copy
     * taken before the merge is returned, and null means the merge reported failure.
     */
    private ItemStack handleReverseTransfer(Slot slot, int start, int end) {
        ItemStack itemstack1 = slot.func_75211_c();

        ItemStack itemstack = itemstack1.func_77946_l();

        if (!this.func_75135_a(itemstack1, start, end, false))
            return null;

        if (itemstack1.field_77994_a == 0) {
            slot.func_75215_d(null);
        } else {
            slot.func_75218_e();
        }

        return itemstack;
    }

    // Moves a single module from the given slot into the module slot
    private ItemStack handleModuleTransfer(Slot slot, int targetSlotIndex) {
        // The stack is copied and then split: with a source count of 3, the copy is set to 1 and
        // the source drops to 2 before the merge. Since modules stack to 1, the usual case empties
        // the source, and the slot is cleared below.
        ItemStack itemstack1 = slot.func_75211_c();

        ItemStack itemstack = itemstack1.func_77946_l();

        if (itemstack.field_77994_a >= 1) {
            itemstack.field_77994_a = 1;
            itemstack1.field_77994_a--;
        }

        // The merge range covers the single position targetSlotIndex.
        if (!this.func_75135_a(itemstack, targetSlotIndex, targetSlotIndex + 1, true))
            return null;

        if (itemstack1.field_77994_a == 0) {
            slot.func_75215_d(null);
        } else {
            slot.func_75218_e();
        }

        return itemstack;
    }

    @SideOnly(Side.CLIENT)
    public void func_75137_b(int id, int val) {
        // Only ids 0 and 1 are handled, and any other id is ignored.
        switch (id) {
            case 0:
                tile.setDelay(val);
                break;
            case 1:
                tile.timeUntilNextGeneration = val;
                break;
        }
    }
}
