/*
 * Builds the auto generator screen. It lays out the tile's output and module slots above the
 * player's inventory, routes shift-clicks between them and keeps two tile values in sync with the
 * client. The constructor opens the tile's inventory and func_75134_a closes it again. Draconic
 * tiles get four output rows (36 slots) and other tiers three (27), so every container index after
 * the outputs shifts by nine between the two layouts, and func_82846_b hard-codes both sets of
 * indices. Progress-bar ids 0 and 1 carry the delay and timeUntilNextGeneration from func_75132_a
 * and func_75142_b to func_75137_b.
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
import su.ixneren.oneblock.common.autogenerator.tileentity.AutoGeneratorTileEntity;

public class AutoGeneratorContainer extends Container {

    /**
     * Read by every slot's validity check, by the sync code and by func_82846_b; its tier is
     * checked again on each shift-click, so it must stay the same while the screen is open.
     */
    private final AutoGeneratorTileEntity tile;
    /**
     * Last values sent to listeners; both start at 0, so the first change check resends any
     * nonzero value that func_75132_a already sent.
     */
    private int lastTimeUntilNextGeneration;
    private int lastDelay;

    public AutoGeneratorContainer(
        final InventoryPlayer inventory,
        final AutoGeneratorTileEntity tile) {
        this.tile = tile;
        // Paired with func_70305_f in func_75134_a, so the inventory is closed once for each
        // container that opened it.
        this.tile.func_70295_k_();

        // Counts through the tile's inventory in order (outputs, then luck, smelting and silk), so
        // each tile slot's inventory index equals its container index.
        int id = 0;

        // Draconic layout: outputs at 0-35, module slots at 36-38, player main inventory at 39-65
        // and hotbar at 66-74.
        if (tile.tier.equals("draconic")) {
            for (int i = 0; i < 4; i++) {
                for (int j = 0; j < 9; j++) {
                    this.func_75146_a(
                        new Slot(tile, id, 22 + j * 18, 28 + i * 18) {

                            @Override
                            public boolean func_75214_a(final ItemStack is) {
                                return false;
                            }
                        });
                    id++;
                }
            }

            // Luck slot at index 36, holding at most one item.
            this.func_75146_a(
                new Slot(tile, id, 210, 28) {

                    @Override
                    public boolean func_75214_a(final ItemStack is) {
                        // Reads the tile's installed modules at each check, so a luck module is
                        // refused while a silk module is installed.
                        if (tile.hasSilkModule()) return false;
                        return is.func_77973_b() instanceof AutoGeneratorLuckModule;
                    }

                    @Override
                    public int func_75219_a() {
                        return 1;
                    }
                });
            id++;

            this.func_75146_a(
                new Slot(tile, id, 210, 46) {

                    @Override
                    public boolean func_75214_a(final ItemStack is) {
                        // A smelting module is refused while silk is installed, just like luck.
                        if (tile.hasSilkModule()) return false;
                        return is.func_77973_b() instanceof AutoGeneratorSmeltingModule;
                    }

                    @Override
                    public int func_75219_a() {
                        return 1;
                    }
                });
            id++;

            this.func_75146_a(
                new Slot(tile, id, 210, 64) {

                    @Override
                    public boolean func_75214_a(final ItemStack is) {
                        // Silk excludes both other modules: it is refused while either luck or
                        // smelting is installed, mirroring the checks of the other two slots.
                        if (tile.hasSmeltingModule()
                            || tile.hasLuckModule()) return false;
                        return is.func_77973_b() instanceof AutoGeneratorSilkModule;
                    }

                    @Override
                    public int func_75219_a() {
                        return 1;
                    }
                });

            // Player main inventory uses indices 9-35 (j + i*9 + 9, so i=2, j=8 gives 35), placed
            // at y=127, 18 pixels below the three-row layout, to clear the fourth output row.
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 9; j++) {
                    this.func_75146_a(
                        new Slot(
                            inventory,
                            j + i * 9 + 9,
                            22 + j * 18,
                            127 + i * 18));
                }
            }

            // Hotbar indices 0-8 are added last, at y=185.
            for (int i = 0; i < 9; i++) {
                this.func_75146_a(new Slot(inventory, i, 22 + i * 18, 185));
            }
        } else {
            // Three-row layout: outputs at 0-26, module slots at 27-29, player main inventory at
            // 30-56 and hotbar at 57-65.
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 9; j++) {
                    this.func_75146_a(
                        new Slot(tile, id, 22 + j * 18, 28 + i * 18) {

                            @Override
                            public boolean func_75214_a(final ItemStack is) {
                                return false;
                            }
                        });
                    id++;
                }
            }

            // The same three module slots and exclusion rules as the draconic branch, at tile and
            // container indices 27-29.
            this.func_75146_a(
                new Slot(tile, id, 210, 28) {

                    @Override
                    public boolean func_75214_a(final ItemStack is) {
                        if (tile.hasSilkModule()) return false;
                        return is.func_77973_b() instanceof AutoGeneratorLuckModule;
                    }

                    @Override
                    public int func_75219_a() {
                        return 1;
                    }
                });
            id++;

            this.func_75146_a(
                new Slot(tile, id, 210, 46) {

                    @Override
                    public boolean func_75214_a(final ItemStack is) {
                        if (tile.hasSilkModule()) return false;
                        return is.func_77973_b() instanceof AutoGeneratorSmeltingModule;
                    }

                    @Override
                    public int func_75219_a() {
                        return 1;
                    }
                });
            id++;

            this.func_75146_a(
                new Slot(tile, id, 210, 64) {

                    @Override
                    public boolean func_75214_a(final ItemStack is) {
                        if (tile.hasSmeltingModule()
                            || tile.hasLuckModule()) return false;
                        return is.func_77973_b() instanceof AutoGeneratorSilkModule;
                    }

                    @Override
                    public int func_75219_a() {
                        return 1;
                    }
                });

            // Same inventory mapping as the draconic branch, 18 pixels higher (y=109, hotbar at
            // y=167).
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 9; j++) {
                    this.func_75146_a(
                        new Slot(
                            inventory,
                            j + i * 9 + 9,
                            22 + j * 18,
                            109 + i * 18));
                }
            }

            for (int i = 0; i < 9; i++) {
                this.func_75146_a(new Slot(inventory, i, 22 + i * 18, 167));
            }
        }
    }

    @Override
    public void func_75134_a(final EntityPlayer player) {
        super.func_75134_a(player);
        // Closes the tile inventory that the constructor opened.
        tile.func_70305_f();
    }

    @Override
    public boolean func_75145_c(final EntityPlayer player) {
        // The tile decides whether the player may keep the screen open.
        return tile.func_70300_a(player);
    }

    @Override
    public void func_75132_a(final ICrafting ic) {
        // The listener is registered here, so func_75142_b reaches it with later changes.
        super.func_75132_a(ic);
        // Sends the current values to the new listener at once: id 0 is the delay computed for the
        // tile's world and id 1 is timeUntilNextGeneration; func_75137_b maps the same ids back
        // onto the tile.
        ic.func_71112_a(this, 0, tile.getDelay(this.tile.func_145831_w()));
        ic.func_71112_a(this, 1, tile.timeUntilNextGeneration);
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();

        for (int i = 0; i < this.field_75149_d.size(); ++i) {
            final ICrafting icrafting = (ICrafting) this.field_75149_d.get(i);

            // A listener receives a value only when it differs from the last value sent.
            if (this.lastDelay != tile.getDelay(this.tile.func_145831_w())) {
                icrafting.func_71112_a(
                    this,
                    0,
                    tile.getDelay(this.tile.func_145831_w()));
            }

            if (this.lastTimeUntilNextGeneration
                != tile.timeUntilNextGeneration) {
                icrafting.func_71112_a(this, 1, tile.timeUntilNextGeneration);
            }
        }

        // Stored after the loop rather than inside it, so every listener is compared against the
        // same previous values; updating inside would leave all but the first listener without the
        // change.
        this.lastDelay = tile.getDelay(this.tile.func_145831_w());
        this.lastTimeUntilNextGeneration = tile.timeUntilNextGeneration;

        // Runs on every change check, whether or not either value changed.
        MetaTile.dispatchTEToNearbyPlayers(tile);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotID) {
        // Stays null when nothing moves, which is what the caller gets back.
        ItemStack itemstack = null;
        final Slot slot = (Slot) this.field_75151_b.get(slotID);

        // Module slots follow the output slots: luck, smelting, silk
        if (tile.tier.equals("draconic")) {
            // The module goes to the player's slots, from 39 up to but not including 75.
            if (slotID == 36) {
                // Only a luck module leaves the luck slot this way, merged forward so the main
                // inventory fills before the hotbar; any other content returns null and stays put.
                if (slot.func_75216_d()
                    && slot.func_75211_c()
                    .func_77973_b() instanceof AutoGeneratorLuckModule)
                    return handleReverseTransfer(
                        slot,
                        39,
                        75);
                else return null;
            } else if (slotID == 37) {
                if (slot.func_75216_d()
                    && slot.func_75211_c()
                    .func_77973_b() instanceof AutoGeneratorSmeltingModule)
                    return handleReverseTransfer(
                        slot,
                        39,
                        75);
                else return null;
            } else if (slotID == 38) {
                if (slot.func_75216_d()
                    && slot.func_75211_c()
                    .func_77973_b() instanceof AutoGeneratorSilkModule)
                    return handleReverseTransfer(
                        slot,
                        39,
                        75);
                else return null;
            } else if (slotID > 36) {
                // Reached only for player slots 39-74, since indices 36-38 are handled by the
                // branches above.
                final Slot luckSlot = (Slot) field_75151_b.get(36);
                final Slot smeltingSlot = (Slot) field_75151_b.get(37);
                final Slot silkSlot = (Slot) field_75151_b.get(38);

                // An empty player slot moves nothing.
                if (!slot.func_75216_d()) return null;

                if (slot.func_75211_c()
                    .func_77973_b() instanceof AutoGeneratorLuckModule) {
                    // Uses the same exclusions as the slot checks, and also refuses the move when
                    // the one-item luck slot is already occupied.
                    if (tile.hasSilkModule()) return null;
                    if (luckSlot.func_75216_d()) return null;

                    itemstack = handleModuleTransfer(
                        slot,
                        36);
                } else if (slot.func_75211_c()
                    .func_77973_b() instanceof AutoGeneratorSmeltingModule) {
                    if (tile.hasSilkModule()) return null;
                    if (smeltingSlot.func_75216_d()) return null;

                    itemstack = handleModuleTransfer(
                        slot,
                        37);
                } else if (slot.func_75211_c()
                    .func_77973_b() instanceof AutoGeneratorSilkModule) {
                    // Silk is refused while luck or smelting is installed, or when the silk slot
                    // is already taken.
                    if (tile.hasSmeltingModule() || tile.hasLuckModule())
                        return null;
                    if (silkSlot.func_75216_d()) return null;

                    itemstack = handleModuleTransfer(
                        slot,
                        38);
                }

                // Also reached when the player's stack is not a module: itemstack stays null, so
                // ordinary items are never shift-clicked into the generator, yet the block is
                // still marked for update.
                tile.func_145831_w().func_147471_g(
                    tile.field_145851_c,
                    tile.field_145848_d,
                    tile.field_145849_e);

                return itemstack;
            }
        } else {
            // Three-row layout: the same handling, with module slots 27-29 and player slots 30-65.
            if (slotID == 27) {
                if (slot.func_75216_d() && slot.func_75211_c()
                    .func_77973_b() instanceof AutoGeneratorLuckModule) {
                    return handleReverseTransfer(
                            slot,
                            30,
                            66);
                } else {
                    return null;
                }
            } else if (slotID == 28) {
                if (slot.func_75216_d() && slot.func_75211_c()
                    .func_77973_b() instanceof AutoGeneratorSmeltingModule)
                    return handleReverseTransfer(
                        slot,
                        30,
                        66);
                else return null;
            } else if (slotID == 29) {
                if (slot.func_75216_d()
                    && slot.func_75211_c()
                    .func_77973_b() instanceof AutoGeneratorSilkModule)
                    return handleReverseTransfer(
                        slot,
                        30,
                        66);
                else return null;
            } else if (slotID > 27) {
                // Reached only for player slots 30-65, since indices 27-29 are handled above.
                final Slot luckSlot = (Slot) field_75151_b.get(27);
                final Slot smeltingSlot = (Slot) field_75151_b.get(28);
                final Slot silkSlot = (Slot) field_75151_b.get(29);

                if (!slot.func_75216_d()) return null;

                if (slot.func_75211_c()
                    .func_77973_b() instanceof AutoGeneratorLuckModule) {
                    if (tile.hasSilkModule()) return null;
                    if (luckSlot.func_75216_d()) return null;

                    itemstack = handleModuleTransfer(
                        slot,
                        27);
                } else if (slot.func_75211_c()
                    .func_77973_b() instanceof AutoGeneratorSmeltingModule) {
                    if (tile.hasSilkModule()) return null;
                    if (smeltingSlot.func_75216_d()) return null;

                    itemstack = handleModuleTransfer(
                        slot,
                        28);
                } else if (slot.func_75211_c()
                    .func_77973_b() instanceof AutoGeneratorSilkModule) {
                    if (tile.hasSmeltingModule() || tile.hasLuckModule())
                        return null;
                    if (silkSlot.func_75216_d()) return null;

                    itemstack = handleModuleTransfer(
                        slot,
                        29);
                }

                tile.func_145831_w().func_147471_g(
                    tile.field_145851_c,
                    tile.field_145848_d,
                    tile.field_145849_e);

                return itemstack;
            }
        }

        // Only output slots reach this point, because every module slot and player slot has
        // already returned above.
        if (slot != null && slot.func_75216_d()) {
            final ItemStack itemstack1 = slot.func_75211_c();
            // The copy is handed back as the moved stack, while itemstack1 is the live stack that
            // func_75135_a shrinks.
            itemstack = itemstack1.func_77946_l();

            // Output stacks merge into the rest of the container in reverse order (true), filling
            // from the hotbar end first.
            if (slotID < this.tile.func_70302_i_()) {
                if (!this.func_75135_a(
                    itemstack1,
                    this.tile.func_70302_i_(),
                    this.field_75151_b.size(),
                    true)) {
                    return null;
                }
            } else if (!this.func_75135_a(
                itemstack1,
                0,
                this.tile.func_70302_i_(),
                false)) {
                return null;
            }

            // A fully moved stack empties the slot; a partial move only marks the slot as changed.
            if (itemstack1.field_77994_a == 0) {
                slot.func_75215_d(null);
            } else {
                slot.func_75218_e();
            }
        }

        // Marks the generator's block for update after any shift-click that gets this far,
        // including one that moved nothing.
        tile.func_145831_w().func_147471_g(
            tile.field_145851_c,
            tile.field_145848_d,
            tile.field_145849_e);

        return itemstack;
    }

    /**
     * Serves the three module slots: it merges the slot's whole stack forward into the range start
     * to end (excluding end) and returns a copy taken before the move, or null if nothing fit.
     */
    private ItemStack handleReverseTransfer(Slot slot, int start, int end) {
        ItemStack itemstack1 = slot.func_75211_c();
        final ItemStack itemstack = itemstack1.func_77946_l();

        if (!this.func_75135_a(itemstack1, start, end, false)) {
            return null;
        }

        if (itemstack1.field_77994_a == 0) {
            slot.func_75215_d(null);
        } else {
            slot.func_75218_e();
        }

        return itemstack;
    }

    // Moves a single item from the slot into the given module slot
    private ItemStack handleModuleTransfer(Slot slot, int targetSlotIndex) {
        // Example: with a stack of 3, the source keeps 2 and a one-item copy is merged into the
        // target slot.
        ItemStack itemstack1 = slot.func_75211_c();
        final ItemStack itemstack = itemstack1.func_77946_l();

        // Splits off one item and takes it from the source before the merge is tried.
        if (itemstack.field_77994_a >= 1) {
            itemstack.field_77994_a = 1;
            itemstack1.field_77994_a--;
        }

        // The merge range covers only the single module slot targetSlotIndex.
        if (!this.func_75135_a(
            itemstack,
            targetSlotIndex,
            targetSlotIndex + 1,
            true)) {
            return null;
        }

        if (itemstack1.field_77994_a == 0) {
            slot.func_75215_d(null);
        } else {
            slot.func_75218_e();
        }

        // Returns the one-item copy, which func_82846_b passes straight back to its caller.
        return itemstack;
    }

    /**
     * Client side: applies the values sent under id 0 (delay) and id 1 (timeUntilNextGeneration);
     * any other id is ignored.
     */
    @SideOnly(Side.CLIENT)
    public void func_75137_b(final int id, final int value) {
        switch (id) {
            case 0:
                tile.setDelay(value);
                break;
            case 1:
                tile.timeUntilNextGeneration = value;
                break;
        }
    }
}
