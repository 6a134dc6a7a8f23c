/*
 * Runs a block that, on a timer, produces items from a block picked out of its generator type's
 * pool, and also plays a looping animation. Each server tick checks that the block is still a
 * GeneratorBlock and waits until nextGenerationTime. It then builds the drop list in
 * getRandomItemsWithFilters, which applies silk touch, auto-smelting and a modifier. The drops are
 * injected into the attached ME network, and anything refused goes to the local inventory through
 * insertItem. recalculate must set nextGenerationTime, since the tick only reads it.
 */
package su.ixneren.oneblock.common;

import appeng.api.AEApi;
import appeng.api.config.Actionable;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;
import appeng.me.GridAccessException;
import appeng.me.helpers.AENetworkProxy;
import appeng.me.helpers.IGridProxyable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockFlower;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.BlockSapling;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.IFluidBlock;

import ru.justagod.cutter.invoke.Invoke;
import ru.justagod.cutter.invoke.InvokeServer;
import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.oneblock.common.generator.GeneratorBlock;
import su.ixneren.oneblock.common.generator.data.GeneratorBlockData;

public class GeneratorTileEntity extends TileEntity implements ISidedInventory, IAnimatable, IActionHost, IGridProxyable {
    private AENetworkProxy proxy;
    private BaseActionSource actionSource;
    private static final String[] decodedStrings;
    private static final Integer[] cachedIntegers;

    /**
     * Marks a stopped controller for reload, then sets the same looping animation (the true flag)
     * on every call and returns CONTINUE so playback never ends.
     */
    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        AnimationController controller = event.getController();
        if (controller.getAnimationState() == AnimationState.Stopped) {
            event.getController().markNeedsReload();
        }
        controller = event.getController();
        controller.setAnimation(new AnimationBuilder().addAnimation(
                decodeString(-392685720 - -(char) -17025, -392685720 - -(char) -27370, (int) 57248011738932L), true));

        return PlayState.CONTINUE;
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    @Override
    public void func_145845_h() {
        super.func_145845_h();
        // Brings the grid proxy online on the first tick where it is not ready; this runs on both
        // sides, before the remote check.
        if (!this.proxy.isReady() && !this.isInvalid()) {
            this.proxy.onReady();
        }

        if (this.worldObj.isRemote) {
            return;
        }

        // If the block here is no longer a GeneratorBlock, the tile invalidates itself, which also
        // keeps the cast below from failing.
        if (!(this.worldObj.getBlock(this.xCoord, this.yCoord, this.zCoord) instanceof GeneratorBlock)) {
            this.invalidate();
            return;
        }

        // While waiting, only remainingTime is refreshed; for example, with nextGenerationTime
        // 1500 ms ahead, remainingTime becomes 1500.
        if (System.currentTimeMillis() < this.nextGenerationTime) {
            this.remainingTime = (int) (this.nextGenerationTime - System.currentTimeMillis());
            return;
        }

        GeneratorBlock gen = (GeneratorBlock) this.worldObj.getBlock(this.xCoord, this.yCoord, this.zCoord);
        if (gen == null || gen.getType().getPool() == null) {
            return;
        }

        List<ItemStack> itemStacks = this.getRandomItemsWithFilters(gen);
        if (itemStacks == null || itemStacks.isEmpty()) {
            return;
        }

        List<ItemStack> items = new ArrayList<>();
        // Double drop runs the same list twice, so two picked stacks lead to four injections, each
        // of a fresh copy.
        int rounds = gen.getType().isDoubleDrop() ? 2 : 1;

        // A GridAccessException ends injection, and the generated stacks then go to the local
        // inventory.
        try {
            IMEMonitor monitor = this.proxy.getStorage().getItemInventory();
            for (int i = 0; i < rounds; i++) {
                for (ItemStack stack : itemStacks) {
                    if (stack.getItem() == null) {
                        continue;
                    }

                    // whatever the ME network does not accept stays for the local inventory
                    IAEItemStack leftover = (IAEItemStack) monitor.injectItems(
                            AEApi.instance().storage().createItemStack(stack.copy()),
                            Actionable.MODULATE,
                            this.actionSource);

                    // A null leftover means the network took the whole stack.
                    if (leftover != null) {
                        items.addAll(Collections.singletonList(leftover.getItemStack()));
                    }
                }
            }
        } catch (GridAccessException e) {
            e.printStackTrace();
            // Without grid access, every stack with an item is copied rounds times straight into
            // the local list.
            for (int i = 0; i < rounds; i++) {
                for (ItemStack stack : itemStacks) {
                    if (stack.getItem() != null) {
                        items.add(stack.copy());
                    }
                }
            }
        }

        for (ItemStack item : items) {
            this.insertItem(item, false);
        }

        // Hands afterGeneration to Invoke.server after the local inserts, and markDirty flags the
        // changed state for saving.
        Invoke.server((InvokeServer) () -> afterGeneration(gen));
        this.markDirty();
    }

    public void recalculate() {
        // Times are wall-clock milliseconds; with a delay of 20000, the next generation fires 20
        // seconds from now.
        this.nextGenerationTime = System.currentTimeMillis() + this.getDelay(this.worldObj);
    }

    public List<ItemStack> getRandomItemsWithFilters(GeneratorBlock core) {
        GeneratorBlockData blockData = core.getType().getPool().pick(core);
        Block block = blockData.getBlock();

        // Fluid blocks skip getDrops and are turned into items by getFluidItems.
        if (block instanceof BlockLiquid || block instanceof IFluidBlock) return getFluidItems(core);

        // Asks the picked block for drops at this tile's own position, using the picked meta and
        // the tile's fortune.
        ArrayList<ItemStack> items = blockData.getBlock().getDrops(
                worldObj,
                xCoord,
                yCoord,
                zCoord,
                blockData.getMeta(),
                this.getFortune()
                );

        // Returns null instead of an empty list; the tick treats both as nothing to generate.
        if (items == null || items.isEmpty()) return null;

        // plants keep their normal drops, everything else drops the block itself
        if (
                this.isSilkTouch()
                && !(block instanceof BlockCrops)
                && !(block instanceof BlockFlower)
                && !(block instanceof BlockSapling)
        ) {
            items.clear();
            items.add(new ItemStack(block, 1, blockData.getMeta()));
        }

        if (this.isAutoSmelt()) {
            // Auto-smelt touches only the first stack; the others keep their raw drops.
            items.set(0, this.mergeStack(items.get(0)));
        }

        // With this modifier present, func_135074_t is applied to every stack in place.
        if (core.hasModifier(decodeString(1160886990 - (char) -20083, 1160886990 - (char) -29400, (int) 8391205225109L))) {
            for (ItemStack stack : items) {
                stack.func_135074_t();
            }
        }

        // afterItemsPicked receives the same list object that is returned to the caller.
        Invoke.server((InvokeServer) () -> afterItemsPicked(items));
        return items;
    }

    // smelts the stack with a chance, otherwise returns a copy of it
    private ItemStack mergeStack(ItemStack stack) {
        int chance = this.getSmeltChance();
        // nextInt(100) yields 0 to 99, so a chance of 30 smelts about 30 in 100 calls, 100 or more
        // always smelts, and 0 never does.
        if (this.worldObj.rand.nextInt(100) < chance) {
            ItemStack smelted = FurnaceRecipes.smelting().getSmeltingResult(stack);
            if (smelted != null) {
                ItemStack result = smelted.copy();
                // Fortune scales the smelted count, not the original drop.
                result.stackSize = this.applyFortune(result.stackSize, this.getFortune());
                return result;
            }
        }

        // Returns a copy when the roll fails or there is no recipe, so the list always holds a new
        // object.
        return stack.copy();
    }
}
