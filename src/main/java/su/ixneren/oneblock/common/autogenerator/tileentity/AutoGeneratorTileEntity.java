/*
 * Runs a block that, while a generator sits within two blocks of it, rolls that generator's
 * current level for a block at intervals, turns the roll into item drops and pushes them into an
 * attached ME network. Each server tick compares the clock with a deadline; when it passes,
 * getRandomItemsWithFilters builds the drops, shaped by the luck, silk and smelting modules in
 * fixed inventory slots. The drops and any stored items are then injected into ME storage, and
 * whatever storage refuses goes into the block's own slots or, failing that, onto the ground above
 * it. The tier string, set at construction or read from save data, decides inventory size, exposed
 * slots, delay and the AE proxy, so initSlots must run before the inventory or proxy is used. Save
 * data holds tier, timers, owner, generator position, proxy state and items, and the same data is
 * sent to clients.
 */
package su.ixneren.oneblock.common.autogenerator.tileentity;

import appeng.api.AEApi;
import appeng.api.config.Actionable;
import appeng.api.networking.GridFlags;
import appeng.api.networking.IGridNode;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.security.MachineSource;
import appeng.api.storage.IMEInventory;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.me.GridAccessException;
import appeng.me.helpers.AENetworkProxy;
import appeng.me.helpers.IGridProxyable;
import appeng.tile.TileEvent;
import appeng.tile.events.TileEventType;

import codechicken.lib.inventory.InventoryUtils;
import codechicken.lib.vec.Vector3;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockFlower;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.BlockSapling;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.IFluidBlock;

import ru.justagod.cutter.invoke.Invoke;

import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.lib.handlers.injection.SkillsHandler;
import su.ixneren.lib.handlers.skill.EnumSkill;
import su.ixneren.oneblock.common.autogenerator.AutoGeneratorHandler;
import su.ixneren.oneblock.common.autogenerator.item.AutoGeneratorLuckModule;
import su.ixneren.oneblock.common.autogenerator.item.AutoGeneratorSilkModule;
import su.ixneren.oneblock.common.autogenerator.item.AutoGeneratorSmeltingModule;
import su.ixneren.oneblock.common.generator.GeneratorSettings;
import su.ixneren.oneblock.common.generator.data.GeneratorBlockData;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.utils.GenUtils;

public class AutoGeneratorTileEntity
        extends TileEntity implements ISidedInventory, IAnimatable, IActionHost, IGridProxyable {

    /**
     * Base wait between generations in milliseconds, set per tier by initSlots and replaced by a
     * saved or synced "delay" value.
     */
    private int delay;
    /**
     * Absolute System.currentTimeMillis() deadline. It is saved as wall-clock time, so a block
     * loaded after its deadline generates on its first server tick.
     */
    public long nextGenerationTime;
    /**
     * Remaining milliseconds, refreshed only on ticks that are still waiting, so it keeps its last
     * value once generation fires.
     */
    public int timeUntilNextGeneration;
    private final AnimationFactory factory = new AnimationFactory(this);

    public String tier;
    public String name;

    /**
     * Cached position of the generator this block feeds. It starts at 0,0,0 and is replaced by
     * searchGenerator whenever the tile there is not a generator.
     */
    int genX = 0;
    int genY = 0;
    int genZ = 0;

    /**
     * Created in initSlots for the known tiers; everything touching AE goes through getProxy, so
     * initSlots must have run first.
     */
    private AENetworkProxy gridProxy;
    /**
     * Action source that names this machine on every ME injection.
     */
    private BaseActionSource source;

    /**
     * Count of players with the inventory open, kept in step by func_70295_k_ and func_70305_f.
     */
    private int playersUsing = 0;

    /**
     * Player name whose Mining skill can shorten the delay; it is saved only when non-empty.
     */
    private String owner;

    /**
     * Nano and quantum hold 30 stacks: 27 storage slots, then luck, smelting and silk module slots
     * at 27, 28 and 29. Draconic holds 39: 36 storage slots, then modules at 36, 37 and 38.
     */
    private ItemStack[] chestContents;
    /**
     * Indices exposed to sided access and flushed into ME storage each cycle; they cover the
     * storage slots and leave the module slots out.
     */
    private int[] slots;

    /**
     * Builds a block ready for its tier. The world is not yet set here, so updateGenerationTime
     * falls back to the raw tier delay.
     */
    public AutoGeneratorTileEntity(String tier) {
        this.tier = tier;
        this.name = tier + "_auto_generator";
        initSlots();
        updateGenerationTime();
    }

    /**
     * Used when loading from save data: tier, inventory and proxy stay unset until func_145839_a
     * reads the tier and calls initSlots.
     */
    public AutoGeneratorTileEntity() {
    }

    /**
     * Sets inventory size, exposed slots, delay and AE proxy per tier. For example, "quantum"
     * gives 30 slots, 0 to 26 exposed, and a 12000 ms delay. Each call replaces the inventory
     * array, so items must be loaded after it.
     */
    private void initSlots() {
        switch (this.tier) {
            case "nano": {
                this.chestContents = new ItemStack[30];
                this.slots = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21,
                        22, 23, 24, 25, 26 };
                this.delay = 30000;
                gridProxy = new AENetworkProxy(
                        this,
                        "proxy",
                        new ItemStack(AutoGeneratorHandler.NANO_AUTO_GENERATOR_BLOCK),
                        true);
                break;
            }
            case "quantum": {
                this.chestContents = new ItemStack[30];
                this.slots = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21,
                        22, 23, 24, 25, 26 };
                this.delay = 12000;
                gridProxy = new AENetworkProxy(
                        this,
                        "proxy",
                        new ItemStack(AutoGeneratorHandler.QUANTUM_AUTO_GENERATOR_BLOCK),
                        true);
                break;
            }
            case "draconic": {
                this.chestContents = new ItemStack[39];
                this.slots = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21,
                        22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35 };
                this.delay = 3000;
                gridProxy = new AENetworkProxy(
                        this,
                        "proxy",
                        new ItemStack(AutoGeneratorHandler.DRACONIC_AUTO_GENERATOR_BLOCK),
                        true);
                break;
            }
            default:
                break;
        }
        // The node asks the ME network for a channel before it counts as usable.
        this.getProxy().setFlags(GridFlags.REQUIRE_CHANNEL);
        this.source = new MachineSource(this);
    }

    /**
     * On the server, an owner at level 10 of the Mining skill waits 20 % less, as the item tooltip
     * says; the client keeps the delay the server sends it.
     */
    public int getDelay(World world) {
        // Example: a quantum block owned by a level-10 miner waits (int)(12000 × 0.8) = 9600 ms.
        // With no world, on the client, or with no owner, the raw delay comes back.
        if (world != null && !world.field_72995_K && this.owner != null && !this.owner.isEmpty()
                && SkillsHandler.getSkillLevel(this.owner, EnumSkill.MINING.getId()) >= 10) {
            return (int) (this.delay * 0.8);
        }
        return this.delay;
    }

    /**
     * Registers one controller whose predicate picks the animation to play.
     */
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(
                new AnimationController<AutoGeneratorTileEntity>(
                        this,
                        "controller",
                        0,
                        this::predicate));
    }

    /**
     * Always loops "idle"; a stopped controller is flagged for reload first so the loop can start
     * again.
     */
    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (event.getController().getAnimationState() == AnimationState.Stopped) {
            event.getController().markNeedsReload();
        }
        event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        return PlayState.CONTINUE;
    }

    public AnimationFactory getFactory() {
        return this.factory;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    /**
     * Per-tick update. Proxy readiness is tried on both sides before the client returns, so only
     * the server generates.
     */
    @Override
    public void func_145845_h() {
        super.func_145845_h();
        // Brings the AE node online on a tick when the tile is still valid; once the proxy reports
        // ready, later ticks skip this.
        if (!getProxy().isReady() && !func_145837_r()) {
            getProxy().onReady();
        }

        if (field_145850_b.field_72995_K) {
            return;
        }

        // Looks up the cached position; anything but a generator there sends control to
        // searchGenerator instead.
        TileEntity tileEntity = field_145850_b.func_147438_o(genX, genY, genZ);

        if (tileEntity instanceof GeneratorTileEntity) {
            if (System.currentTimeMillis() >= nextGenerationTime) {
                GeneratorTileEntity gen = (GeneratorTileEntity) tileEntity;
                // With no current level, or with no drop below, the method returns without
                // resetting the timer, so the roll is retried on the next tick.
                if (gen.statistic.currentLevel == null) {
                    return;
                }

                List<ItemStack> drop = getRandomItemsWithFilters(gen);
                if (drop == null || drop.isEmpty()) {
                    return;
                }

                List<ItemStack> defaultPush = new ArrayList<>();
                // An active drop booster on the generator runs the whole drop list twice.
                int dropModifier = gen.statistic.isDropBoosterActive() ? 2 : 1;

                try {
                    // getStorage throws GridAccessException when the node has no grid; the catch
                    // below handles that path.
                    IMEInventory<IAEItemStack> inv = getProxy().getStorage().getItemInventory();
                    for (int i = 0; i < dropModifier; i++) {
                        for (ItemStack item : drop) {
                            // Stacks with no item are skipped, here and in the catch path.
                            if (item.func_77973_b() == null) {
                                continue;
                            }

                            // A copy is injected so the rolled stack itself is not changed.
                            // Whatever storage rejects comes back as failed and is split by
                            // GenUtils.unstackStack for local insertion.
                            IAEItemStack out = AEApi.instance().storage().createItemStack(item.func_77946_l());
                            IAEItemStack failed = inv.injectItems(out, Actionable.MODULATE, source);

                            if (failed != null) {
                                defaultPush.addAll(GenUtils.unstackStack(failed.getItemStack()));
                            }
                        }
                    }

                    // After the fresh drop, each stored exposed slot is emptied into ME storage. A
                    // partial reject is written back into its slot and a full accept clears it: 40
                    // cobblestone with room for 30 leaves 10 in the slot.
                    for (int slot : slots) {
                        ItemStack stackInSlot = func_70301_a(slot);
                        if (stackInSlot != null) {
                            IAEItemStack out = AEApi.instance().storage().createItemStack(stackInSlot.func_77946_l());
                            IAEItemStack failed = inv.injectItems(out, Actionable.MODULATE, source);
                            if (failed != null) {
                                func_70299_a(slot, failed.getItemStack());
                            } else {
                                func_70299_a(slot, null);
                            }
                        }
                    }
                } catch (GridAccessException e) {
                    // getStorage throws before any injection, so this cycle's drop is kept in the
                    // local slots instead, and the timer is still reset below.
                    e.printStackTrace();
                    for (int i = 0; i < dropModifier; i++) {
                        for (ItemStack item : drop) {
                            if (item.func_77973_b() != null) {
                                defaultPush.addAll(GenUtils.unstackStack(item.func_77946_l()));
                            }
                        }
                    }
                }

                // Rejected or unconnected items enter this block's own inventory after the flush
                // above, so they wait there until the next cycle's flush. Whatever does not fit is
                // dropped as an item entity centred one block above.
                for (ItemStack stack : defaultPush) {
                    // The returned count of items that did not fit becomes the size of a copied
                    // stack that is dropped.
                    int left = InventoryUtils.insertItem(this, stack, false);
                    if (left > 0) {
                        ItemStack rest = stack.func_77946_l();
                        rest.field_77994_a = left;
                        InventoryUtils.dropItem(
                                rest,
                                field_145850_b,
                                new Vector3(field_145851_c + 0.5D, field_145848_d + 1.0D, field_145849_e + 0.5D));
                    }
                }

                // The drawn blocks were counted in the generator's statistic: it is saved with the
                // world, and the generator's own tick sends the counts to the players near it.
                Invoke.server(() -> {
                    gen.func_70296_d();
                });

                // The deadline is reset only here, so a cycle with no usable drop keeps trying
                // every tick.
                updateGenerationTime();
            } else {
                timeUntilNextGeneration = (int) (nextGenerationTime - System.currentTimeMillis());
            }
        } else {
            searchGenerator();
        }
    }

    /**
     * Called at construction and after each generation. getDelay applies the owner's Mining bonus
     * only on the server, with a world present.
     */
    public void updateGenerationTime() {
        nextGenerationTime = System.currentTimeMillis() + getDelay(func_145831_w());
    }

    /**
     * Rolls one block from the generator's current level and returns its drops after the module
     * filters, or null when there is nothing to give. Any exception inside also yields null, and a
     * null return makes the tick try again on the next tick.
     */
    public List<ItemStack> getRandomItemsWithFilters(GeneratorTileEntity gen) {
        try {
            GeneratorBlockData blockData = gen.statistic.currentLevel.getRandomBlock(gen);
            Block block = blockData.getBlock();
            if (block instanceof BlockLiquid || block instanceof IFluidBlock) {
                // Fluid blocks have no item drops, so another block is rolled until a non-fluid
                // one comes up; a level of fluids alone gives nothing.
                return gen.statistic.currentLevel.hasRollable(b -> !(b instanceof BlockLiquid || b instanceof IFluidBlock))
                        ? getRandomItemsWithFilters(gen) : null;
            }

            // Drops are computed as if the block sat at the generator's position, with the luck
            // module's level passed as the fortune value.
            ArrayList<ItemStack> drop = blockData.getBlock()
                    .getDrops(
                            field_145850_b,
                            genX,
                            genY,
                            genZ,
                            blockData.getMeta(),
                            getLuckLevel());
            // An empty result returns before the mined-block count below, so such a roll is not
            // counted.
            if (drop == null || drop.isEmpty()) {
                return null;
            }

            // Silk replaces the whole drop with one item of the block itself at the rolled
            // metadata. Crops, flowers and saplings are left out and keep their normal drops.
            if (hasSilkModule() && !(block instanceof BlockCrops)
                    && !(block instanceof BlockFlower)
                    && !(block instanceof BlockSapling)) {
                    drop.clear();
                    drop.add(new ItemStack(block, 1, blockData.getMeta()));
            }

            // Only the first stack of the drop is offered to smeltItem; any further stacks stay as
            // they are.
            if (hasSmeltingModule()) {
                drop.set(0, smeltItem(drop.get(0)));
            }

            // When the generator's "signDrop" setting is on, every stack goes through
            // GenUtils.signDrop.
            if (GeneratorSettings.getSetting(gen, "signDrop")) {
                for (ItemStack itemStack : drop) {
                    GenUtils.signDrop(itemStack);
                }
            }

            // A drawn block counts toward the generator's progress like one mined by hand: in the
            // total and in the current mine's block count.
            Invoke.server(() -> {
                gen.countMinedBlock();
            });

            return drop;
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Smelts with a percent chance from getSmeltingChance: a tier-3 module gives 30, so
     * nextInt(100) values 0 to 29 smelt. With no furnace recipe, or on a failed roll, an unchanged
     * copy of the input comes back.
     */
    private ItemStack smeltItem(ItemStack itemStack) {
        int chance = getSmeltingChance();
        if (field_145850_b.field_73012_v.nextInt(100) < chance) {
            ItemStack smeltedItem = FurnaceRecipes.func_77602_a().func_151395_a(itemStack);
            if (smeltedItem != null) {
                // The furnace result is copied before its size is changed, because the recipe
                // table hands back its own stored stack.
                smeltedItem = smeltedItem.func_77946_l();
                smeltedItem.field_77994_a = applyLuckToSmeltedItem(smeltedItem.field_77994_a, getLuckLevel());
                return smeltedItem;
            }
        }
        return itemStack.func_77946_l();
    }

    /**
     * With no luck, any multi-item result is cut to 1. Otherwise each luck level gives a separate
     * 25 % chance of one more: base 1 with luck 3 ends between 1 and 4, 1.75 on average.
     */
    private int applyLuckToSmeltedItem(int baseCount, int luckLevel) {
        if (luckLevel == 0 && baseCount > 1) {
            baseCount = 1;
        } else {
            for (int i = 0; i < luckLevel; i++) {
                if (field_145850_b.field_73012_v.nextInt(100) < 25) {
                    baseCount++;
                }
            }
        }
        return baseCount;
    }

    /**
     * The smelting module slot is 37 for draconic and 28 for the other tiers, and it counts only
     * when it holds an AutoGeneratorSmeltingModule.
     */
    public boolean hasSmeltingModule() {
        ItemStack smeltingModule;
        if (this.tier.equals("draconic")) {
            smeltingModule = func_70301_a(37);
        } else {
            smeltingModule = func_70301_a(28);
        }
        return smeltingModule != null && smeltingModule.func_77973_b() instanceof AutoGeneratorSmeltingModule;
    }

    /**
     * Chance in percent, ten per module tier; 0 when the slot is empty or holds something else.
     */
    public int getSmeltingChance() {
        ItemStack smeltingModule;
        if (this.tier.equals("draconic")) {
            smeltingModule = func_70301_a(37);
        } else {
            smeltingModule = func_70301_a(28);
        }
        if (smeltingModule != null && smeltingModule.func_77973_b() instanceof AutoGeneratorSmeltingModule) {
            AutoGeneratorSmeltingModule smeltingModuleItem = (AutoGeneratorSmeltingModule) smeltingModule
                    .func_77973_b();
            return smeltingModuleItem.getTier() * 10;
        }
        return 0;
    }

    /**
     * The luck module slot is 36 for draconic and 27 for the other tiers.
     */
    public boolean hasLuckModule() {
        ItemStack luckModule;
        if (this.tier.equals("draconic")) {
            luckModule = func_70301_a(36);
        } else {
            luckModule = func_70301_a(27);
        }
        return luckModule != null && luckModule.func_77973_b() instanceof AutoGeneratorLuckModule;
    }

    /**
     * Luck level from the module item, used as fortune for getDrops and for extra smelted items; 0
     * without a module.
     */
    public int getLuckLevel() {
        ItemStack luckModule;
        if (this.tier.equals("draconic")) {
            luckModule = func_70301_a(36);
        } else {
            luckModule = func_70301_a(27);
        }
        if (luckModule != null && luckModule.func_77973_b() instanceof AutoGeneratorLuckModule) {
            AutoGeneratorLuckModule luckModuleItem = (AutoGeneratorLuckModule) luckModule.func_77973_b();
            return luckModuleItem.getLuckLevel();
        }
        return 0;
    }

    /**
     * The silk module slot is 38 for draconic and 29 for the other tiers.
     */
    public boolean hasSilkModule() {
        ItemStack silkModule;
        if (this.tier.equals("draconic")) {
            silkModule = func_70301_a(38);
        } else {
            silkModule = func_70301_a(29);
        }
        return silkModule != null && silkModule.func_77973_b() instanceof AutoGeneratorSilkModule;
    }

    /**
     * Scans the 5×5×5 cube centred on this block, x outermost, then z, then y. Every match
     * overwrites the last, so with several generators nearby the last one in that order wins;
     * finding none leaves the old position.
     */
    public void searchGenerator() {
        for (int x = field_145851_c - 2; x < field_145851_c + 3; x++) {
            for (int z = field_145849_e - 2; z < field_145849_e + 3; z++) {
                for (int y = field_145848_d - 2; y < field_145848_d + 3; y++) {
                    if (GenUtils.isGenerator(field_145850_b, x, y, z)) {
                        this.genX = x;
                        this.genY = y;
                        this.genZ = z;
                    }
                }
            }
        }
    }

    /**
     * Any exposed slot can be extracted from any side.
     */
    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side) {
        return true;
    }

    /**
     * Every side sees the same storage slots; the module slots are never exposed.
     */
    @Override
    public int[] func_94128_d(int side) {
        return this.slots;
    }

    /**
     * Automation may insert only from side 0, the bottom face.
     */
    @Override
    public boolean func_102007_a(int i, ItemStack itemStack, int side) {
        return side == 0;
    }

    /**
     * Writes tier, generator position, timers, the stored delay, AE proxy state, the owner when
     * present, and each non-empty stack with its slot index as a byte. The largest index, 38, fits
     * in a byte.
     */
    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        tag.func_74768_a("genX", this.genX);
        tag.func_74768_a("genY", this.genY);
        tag.func_74768_a("genZ", this.genZ);
        tag.func_74778_a("tier", this.tier);
        tag.func_74772_a("nextGenerationTime", this.nextGenerationTime);
        tag.func_74768_a("delay", this.delay);
        tag.func_74768_a("timeUntilNextGeneration", this.timeUntilNextGeneration);
        this.writeToNBT_AENetwork(tag);

        if (this.owner != null && !this.owner.isEmpty()) {
            tag.func_74778_a("owner", this.owner);
        }

        NBTTagList nbttaglist = new NBTTagList();
        for (int i = 0; i < this.chestContents.length; i++) {
            if (this.chestContents[i] != null) {
                NBTTagCompound item = new NBTTagCompound();
                item.func_74774_a("Slot", (byte) i);
                this.chestContents[i].func_77955_b(item);
                nbttaglist.func_74742_a(item);
            }
        }
        tag.func_74782_a("Items", nbttaglist);
    }

    /**
     * Rebuilds the tile from save data or from a client sync packet.
     */
    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        this.genX = tag.func_74762_e("genX");
        this.genY = tag.func_74762_e("genY");
        this.genZ = tag.func_74762_e("genZ");
        this.tier = tag.func_74779_i("tier");
        // initSlots must run before the proxy read and the item loop. It creates the proxy those
        // read into, resets delay to the tier default before the saved value replaces it, and
        // replaces the inventory array the loop fills.
        this.initSlots();
        this.readFromNBT_AENetwork(tag);
        this.nextGenerationTime = tag.func_74763_f("nextGenerationTime");

        // A tag without "delay" keeps the tier default from initSlots.
        if (tag.func_74764_b("delay")) {
            this.delay = tag.func_74762_e("delay");
        }

        this.timeUntilNextGeneration = tag.func_74762_e("timeUntilNextGeneration");

        if (tag.func_74764_b("owner")) {
            this.owner = tag.func_74779_i("owner");
        }

        NBTTagList nbttaglist = tag.func_150295_c("Items", 10);
        for (int i = 0; i < nbttaglist.func_74745_c(); i++) {
            NBTTagCompound item = nbttaglist.func_150305_b(i);
            // Masking turns the signed byte back into 0 to 255; indices beyond the array are
            // skipped.
            int slot = item.func_74771_c("Slot") & 255;
            if (slot < this.chestContents.length) {
                this.chestContents[slot] = ItemStack.func_77949_a(item);
            }
        }
        // name is rebuilt here, since the no-arg constructor leaves it unset.
        this.name = tier + "_auto_generator";
    }

    @Override
    public Packet func_145844_m() {
        NBTTagCompound tag = new NBTTagCompound();
        this.func_145841_b(tag);
        // Sends the full save data, including inventory and owner, to clients, where onDataPacket
        // loads it with func_145839_a. The delay sent is the one the server waits; the saved one
        // stays raw.
        tag.func_74768_a("delay", this.getDelay(this.func_145831_w()));
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, tag);
    }

    @Override
    public void onDataPacket(NetworkManager netManager, S35PacketUpdateTileEntity packet) {
        this.func_145839_a(packet.func_148857_g());
    }

    public String getOwnerTile() {
        return this.owner;
    }

    public void setOwnerTile(String owner) {
        this.owner = owner;
    }

    /**
     * Matches the array sizes in initSlots: 39 for draconic, 30 for any other tier.
     */
    @Override
    public int func_70302_i_() {
        if (this.tier.equals("draconic")) {
            return 39;
        }
        return 30;
    }

    @Override
    public ItemStack func_70301_a(int i) {
        return this.chestContents[i];
    }

    /**
     * Removes up to j items and marks the tile dirty in both cases. A stack of 10 asked for 4
     * keeps 6 and returns 4; asked for 10 or more, it returns the whole stack and empties the
     * slot.
     */
    @Override
    public ItemStack func_70298_a(int i, int j) {
        if (this.chestContents[i] != null) {
            if (this.chestContents[i].field_77994_a <= j) {
                ItemStack itemstack1 = this.chestContents[i];
                this.chestContents[i] = null;
                this.func_70296_d();
                return itemstack1;
            } else {
                ItemStack itemstack1 = this.chestContents[i].func_77979_a(j);
                if (this.chestContents[i].field_77994_a == 0) {
                    this.chestContents[i] = null;
                }

                this.func_70296_d();
                return itemstack1;
            }
        } else {
            return null;
        }
    }

    /**
     * Hands back and clears the slot's stack without marking the tile dirty.
     */
    @Override
    public ItemStack func_70304_b(int i) {
        if (this.chestContents[i] != null) {
            ItemStack itemStack = this.chestContents[i];
            this.chestContents[i] = null;
            return itemStack;
        } else {
            return null;
        }
    }

    /**
     * The given stack is stored and then trimmed in place to 64 if larger, so the caller's object
     * changes too.
     */
    @Override
    public void func_70299_a(int i, ItemStack itemStack) {
        this.chestContents[i] = itemStack;

        if (itemStack != null && itemStack.field_77994_a > this.func_70297_j_()) {
            itemStack.field_77994_a = this.func_70297_j_();
        }

        this.func_70296_d();
    }

    @Override
    public String func_145825_b() {
        return this.name;
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    /**
     * A player may use the block only while this exact tile is still at its position and within 8
     * blocks, since 64.0 is the squared distance to the block centre. With no world the check
     * passes.
     */
    @Override
    public boolean func_70300_a(EntityPlayer entityPlayer) {
        if (this.field_145850_b == null) {
            return true;
        }

        if (this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) != this) {
            return false;
        }

        return entityPlayer.func_70092_e(
                (double) this.field_145851_c + 0.5D,
                (double) this.field_145848_d + 0.5D,
                (double) this.field_145849_e + 0.5D) <= 64.0D;
    }

    @Override
    public void func_70295_k_() {
        this.triggerPlayerUsageChange(1);
    }

    @Override
    public void func_70305_f() {
        this.triggerPlayerUsageChange(-1);
    }

    /**
     * Changes the open count and sends block event 1, carrying the new count, through the world.
     */
    private void triggerPlayerUsageChange(int change) {
        if (this.field_145850_b != null) {
            this.playersUsing += change;
            this.field_145850_b.func_147452_c(
                    this.field_145851_c,
                    this.field_145848_d,
                    this.field_145849_e,
                    super.func_145838_q(),
                    1,
                    this.playersUsing);
        }
    }

    /**
     * Only the luck module slot is checked, and it takes only AutoGeneratorLuckModule items; every
     * other slot accepts anything.
     */
    @Override
    public boolean func_94041_b(int i, ItemStack itemStack) {
        if (this.tier.equals("draconic")) {
            return i != 36 || itemStack.func_77973_b() instanceof AutoGeneratorLuckModule;
        }
        return i != 27 || itemStack.func_77973_b() instanceof AutoGeneratorLuckModule;
    }

    /**
     * Invalidate, validate and chunk unload each forward to the proxy, so the AE node leaves or
     * rejoins its grid along with the tile.
     */
    @Override
    public void func_145843_s() {
        super.func_145843_s();
        this.getProxy().invalidate();
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        this.getProxy().validate();
    }

    @Override
    public void onChunkUnload() {
        super.onChunkUnload();
        this.getProxy().onChunkUnload();
    }

    /**
     * The same node serves for actions and for every direction.
     */
    @Override
    public IGridNode getActionableNode() {
        return this.getProxy().getNode();
    }

    @Override
    public AENetworkProxy getProxy() {
        return this.gridProxy;
    }

    @Override
    public void gridChanged() {
    }

    @Override
    public IGridNode getGridNode(ForgeDirection dir) {
        return this.getProxy().getNode();
    }

    /**
     * Reports a smart cable connection on every side.
     */
    @Override
    public AECableType getCableConnectionType(ForgeDirection dir) {
        return AECableType.SMART;
    }

    @Override
    public DimensionalCoord getLocation() {
        return new DimensionalCoord(this);
    }

    @Override
    public void securityBreak() {
    }

    /**
     * Called directly from func_145839_a, after initSlots has made the proxy.
     */
    @TileEvent(TileEventType.WORLD_NBT_READ)
    public void readFromNBT_AENetwork(final NBTTagCompound data) {
        getProxy().readFromNBT(data);
    }

    /**
     * Called directly from func_145841_b, so proxy state is saved with the rest of the tag.
     */
    @TileEvent(TileEventType.WORLD_NBT_WRITE)
    public void writeToNBT_AENetwork(final NBTTagCompound data) {
        getProxy().writeToNBT(data);
    }
}
