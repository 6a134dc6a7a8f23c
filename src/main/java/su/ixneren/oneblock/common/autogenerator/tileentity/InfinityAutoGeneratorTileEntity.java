/*
 * Turns a nearby one-block generator into an automatic miner that feeds an Applied Energistics
 * network. On each server tick, the tile links to a generator found within two blocks of itself.
 * Once the wall-clock deadline passes, it draws random blocks from the generator's current level
 * and turns them into drops, shaped by the luck, smelting and silk module slots. The drops go into
 * the network's item storage, along with whatever sits in local output slots 0 to 35; anything the
 * network refuses stays local or falls on the ground. The tile also keeps a 39-slot sided
 * inventory, saves and syncs its state through NBT, and plays a looping idle animation.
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

import codechicken.lib.inventory.InventoryUtils;
import codechicken.lib.vec.Vector3;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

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
import su.ixneren.oneblock.common.config.InfinityAutoGeneratorConfig;
import su.ixneren.oneblock.common.generator.GeneratorSettings;
import su.ixneren.oneblock.common.generator.data.GeneratorBlockData;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.utils.GenUtils;

/**
 * Acts as a chest, an animated block and an AE grid host at once; the AE grid is reached only
 * through the proxy held in gridProxy.
 */
public class InfinityAutoGeneratorTileEntity extends TileEntity implements ISidedInventory, IAnimatable, IActionHost, IGridProxyable {
    @Setter @Getter
    private AENetworkProxy gridProxy;
    @Setter @Getter
    private BaseActionSource source;
    @Getter @Setter
    public long nextGenerationTime;
    @Setter @Getter
    private int delay;
    @Getter @Setter
    public int timeUntilNextGeneration;
    @Getter
    public final int blockBreakPerOperation = InfinityAutoGeneratorConfig.GeneralSettings.blockBreakPerOperation;
    @Setter@Getter
    int genX = 0;
    @Setter @Getter
    int genY = 0;
    @Setter @Getter
    int genZ = 0;
    @Getter @Setter
    public String name;
    @Getter @Setter
    private int playersUsing = 0;
    @Setter @Getter
    private String owner;
    @Setter @Getter
    private ItemStack[] chestContents;
    @Setter @Getter
    private int[] slots;
    private final AnimationFactory factory = new AnimationFactory(this);

    public InfinityAutoGeneratorTileEntity() {
        name = "infinity_auto_generator";
        initSlots();
    }

    /**
     * Because readFromNBT calls this too, loading throws away the current item array, proxy and
     * source. It also resets delay to the config value before the tag is read.
     */
    private void initSlots() {
        chestContents = new ItemStack[39];
        slots = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35 };
        delay = InfinityAutoGeneratorConfig.GeneralSettings.delay;
        gridProxy = new AENetworkProxy(this, "proxy", new ItemStack(AutoGeneratorHandler.DRACONIC_AUTO_GENERATOR_BLOCK), true);
        // With REQUIRE_CHANNEL, the node only works when the network gives it a channel.
        gridProxy.setFlags(GridFlags.REQUIRE_CHANNEL);
        source = new MachineSource(this);
        // In the constructor there is no world yet, so getDelay returns the plain delay here.
        updateGenerationTime();
    }

    /**
     * On the server, an owner at level 10 of the Mining skill waits 20 % less, as the item tooltip
     * says; the client keeps the delay the server sends it.
     */
    public int getDelay(World w){
        if (w != null && !w.field_72995_K && owner != null && !owner.isEmpty()
                && SkillsHandler.getSkillLevel(owner, EnumSkill.MINING.getId()) >= 10) {
            // For example, a delay of 1000 ms becomes 800 ms, and 1001 ms truncates to 800 ms.
            return (int) (delay * 0.8);
        }
        return delay;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    /**
     * Always plays "idle" on loop; a stopped controller is marked for reload so the animation
     * starts again.
     */
    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (event.getController().getAnimationState() == AnimationState.Stopped) {
            event.getController().markNeedsReload();
        }

        event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void func_145845_h() {
        super.func_145845_h();

        // The proxy is readied lazily on the first tick at which the tile is still valid.
        if (!this.getProxy().isReady() && !this.func_145837_r()){
            this.getProxy().onReady();
        }

        if (field_145850_b.field_72995_K){
            return;
        }

        // Looks up whatever tile sits at the stored coordinates; anything other than a generator
        // triggers a new search.
        TileEntity tileEntity = field_145850_b.func_147438_o(genX, genY, genZ);
        if (tileEntity instanceof GeneratorTileEntity) {
            if (System.currentTimeMillis() >= nextGenerationTime) {
                GeneratorTileEntity gen = (GeneratorTileEntity) tileEntity;
                // A generator with no level is skipped without resetting the timer, so it is
                // checked again next tick.
                if (gen.statistic.currentLevel == null)
                    return;

                List<ItemStack> drop = new ArrayList<>();
                for (int i = 0; i < blockBreakPerOperation; i++) {
                    List<ItemStack> generateDrop = getRandomItemsWithFilters(gen);
                    if (generateDrop != null){
                        drop.addAll(generateDrop);
                    }
                }

                // If every draw came back null, the timer is left as it is and the cycle is
                // retried on the next tick.
                if (drop.isEmpty()){
                    return;
                }

                List<ItemStack> defaultPush = new ArrayList<>();
                // With the drop booster on, the whole drop list is injected twice: three drawn
                // stacks mean six injections.
                int dropModifier = gen.statistic.isDropBoosterActive() ? 2 : 1;

                try {
                    // getStorage throws GridAccessException when the node has no usable grid,
                    // which sends the whole cycle to the catch block.
                    IMEInventory<IAEItemStack> inv = getProxy().getStorage().getItemInventory();

                    for (int i = 0; i < dropModifier; i++) {
                        for (ItemStack item : drop) {
                            if (item.func_77973_b() == null) continue;

                            // A copy is injected, so the drop list's own stacks are not handed to
                            // the network.
                            IAEItemStack out = AEApi.instance().storage().createItemStack(item.func_77946_l());
                            IAEItemStack failed = inv.injectItems(out, Actionable.MODULATE, this.source);
                            if (failed != null) {
                                // The part the network refused is passed through
                                // GenUtils.unstackStack and queued for local storage.
                                defaultPush.addAll(GenUtils.unstackStack(failed.getItemStack()));
                            }
                        }
                    }

                    // Output slots are pushed to the network before this cycle's leftovers are
                    // stored locally, so those leftovers wait until the next cycle.
                    for (int slot : slots) {
                        ItemStack stackInSlot = this.func_70301_a(slot);
                        if (stackInSlot != null) {
                            IAEItemStack out = AEApi.instance().storage().createItemStack(stackInSlot.func_77946_l());
                            IAEItemStack failed = inv.injectItems(out, Actionable.MODULATE, this.source);
                            if (failed != null) {
                                // The refused remainder replaces the slot's stack; a full accept
                                // empties the slot.
                                this.func_70299_a(slot, failed.getItemStack());
                            } else {
                                this.func_70299_a(slot, null);
                            }
                        }
                    }
                } catch (GridAccessException e) {
                    e.printStackTrace();
                    // Without a network, the booster still applies, and every drop is queued for
                    // local slots instead.
                    for (int i = 0; i < dropModifier; i++) {
                        for (ItemStack item : drop) {
                            if (item.func_77973_b() == null) continue;
                            defaultPush.addAll(GenUtils.unstackStack(item.func_77946_l()));
                        }
                    }
                }

                // Leftovers from this cycle go into the local slots, outside the try block; what does
                // not fit is dropped above the tile.
                for (ItemStack stack : defaultPush) {
                    // The false argument makes the insert real rather than simulated; left is the
                    // count that did not fit.
                    int left = InventoryUtils.insertItem(this, stack, false);
                    if (left > 0) {
                        ItemStack rest = stack.func_77946_l();
                        // Only the overflow count is dropped, on a copy, so the queued stack
                        // itself is not changed.
                        rest.field_77994_a = left;
                        InventoryUtils.dropItem(rest, field_145850_b, new Vector3(field_145851_c + 0.5D, field_145848_d + 1.0D, field_145849_e + 0.5D));
                    }
                }

                // The drawn blocks were counted in the generator's statistic: it is saved with the
                // world, and the generator's own tick sends the counts to the players near it.
                Invoke.server(() -> {
                    gen.func_70296_d();
                });
                // The timer restarts only after a cycle that produced drops.
                updateGenerationTime();
            }
            else {
                // Kept only so it can be saved and sent to clients; the server decides by
                // nextGenerationTime alone.
                timeUntilNextGeneration = (int) (nextGenerationTime - System.currentTimeMillis());
            }
        }
        else {
            searchGenerator();
        }
    }

    /**
     * Uses the owner's skill bonus once a world is attached, so the next wait can be shorter than
     * delay.
     */
    public void updateGenerationTime(){
        this.nextGenerationTime = System.currentTimeMillis() + getDelay(this.func_145831_w());
    }

    /**
     * Returns null when the block gives no drops or when anything throws; the caller skips null
     * results. Fluid blocks are never used: another block is drawn in their place, and this
     * repeats until a non-fluid block comes up; a level of fluids alone gives null.
     */
    public List<ItemStack> getRandomItemsWithFilters(GeneratorTileEntity gen) {
        try {
            // The draw is made through the generator's current level, which receives the generator
            // itself.
            GeneratorBlockData blockData = gen.statistic.currentLevel.getRandomBlock(gen);
            Block block = blockData.getBlock();

            if (block instanceof BlockLiquid || block instanceof IFluidBlock) {
                return gen.statistic.currentLevel.hasRollable(b -> !(b instanceof BlockLiquid || b instanceof IFluidBlock)) ? getRandomItemsWithFilters(gen) : null;
            }

            // Drops come from the block at the generator's coordinates, with the luck module level
            // as the fortune level.
            ArrayList<ItemStack> drop = blockData.getBlock().getDrops(field_145850_b, genX, genY, genZ, blockData.getMeta(), getLuckLevel());

            if (drop == null || drop.isEmpty()) {
                return null;
            }

            // Silk replaces all drops with one item of the block itself, keeping its metadata.
            // Crops, flowers and saplings keep their normal drops.
            if (hasSilkModule() && !(block instanceof BlockCrops)
                    && !(block instanceof BlockFlower) && !(block instanceof BlockSapling)) {
                drop.clear();
                drop.add(new ItemStack(block, 1, blockData.getMeta()));
            }

            if (hasSmeltingModule()){
                // Only the first stack of the drop list is passed through smelting.
                drop.set(0, smeltItem(drop.get(0)));
            }

            // Each stack is marked by GenUtils.signDrop when the generator's "signDrop" setting is
            // on.
            if(GeneratorSettings.getSetting(gen, "signDrop")) {
                for (ItemStack itemStack : drop) {
                    GenUtils.signDrop(itemStack);
                }
            }

            // Each drawn block counts toward the generator's progress like one mined by hand.
            Invoke.server(() -> {
                gen.countMinedBlock();
            });

            return drop;
        } catch (Exception ignored){
            return null;
        }
    }

    /**
     * The module tier times ten gives the percent chance: tier 3 smelts when nextInt(100) is below
     * 30. Without a recipe or on a failed roll, a copy of the input is returned.
     */
    private ItemStack smeltItem(ItemStack itemStack) {
        int chance = getSmeltingChance();
        if (field_145850_b.field_73012_v.nextInt(100) < chance) {
            ItemStack smeltedItem = FurnaceRecipes.func_77602_a().func_151395_a(itemStack);
            if (smeltedItem != null) {
                smeltedItem = smeltedItem.func_77946_l();

                smeltedItem.field_77994_a = applyLuckToSmeltedItem(smeltedItem.field_77994_a, getLuckLevel());
                return smeltedItem;
            }
        }
        return itemStack.func_77946_l();
    }
    private int applyLuckToSmeltedItem(int baseCount, int luckLevel) {
        // Without luck, a smelted stack larger than one is cut to one. For example, a recipe
        // giving 2 yields 1.
        if (luckLevel == 0 && baseCount > 1){
            baseCount = 1;
            return baseCount;
        }
        // Each luck level adds a 25 % chance of one more item. With luck 3 and a base of 1, the
        // result ranges from 1 to 4.
        for (int i = 0; i < luckLevel; i++) {
            if (field_145850_b.field_73012_v.nextInt(100) < 25) {
                baseCount++;
            }
        }
        return baseCount;
    }
    public boolean hasSmeltingModule() {
        // Only the item type in slot 37 is checked; its count and tier do not matter here.
        ItemStack smeltingModule = this.func_70301_a(37);
        return smeltingModule != null && smeltingModule.func_77973_b() instanceof AutoGeneratorSmeltingModule;
    }
    public int getSmeltingChance() {
        ItemStack smeltingModule = this.func_70301_a(37);
        if (smeltingModule != null && smeltingModule.func_77973_b() instanceof AutoGeneratorSmeltingModule) {
            AutoGeneratorSmeltingModule smeltingModuleItem = (AutoGeneratorSmeltingModule) smeltingModule.func_77973_b();
            // For example, a tier 5 module gives 50, so smelting happens on half of the rolls.
            return smeltingModuleItem.getTier() * 10;
        }
        return 0;
    }
    public boolean hasLuckModule() {
        // The module in slot 36 enables luck; without it, getLuckLevel returns 0.
        ItemStack luckModule = this.func_70301_a(36);
        return luckModule != null && luckModule.func_77973_b() instanceof AutoGeneratorLuckModule;
    }

    public int getLuckLevel() {
        ItemStack luckModule = this.func_70301_a(36);
        if (luckModule != null && luckModule.func_77973_b() instanceof AutoGeneratorLuckModule) {
            AutoGeneratorLuckModule luckModuleItem = (AutoGeneratorLuckModule) luckModule.func_77973_b();
            // This level serves both as the fortune argument to getDrops and as the number of 25 %
            // rolls in applyLuckToSmeltedItem.
            return luckModuleItem.getLuckLevel();
        }
        return 0;
    }

    public boolean hasSilkModule() {
        // Slot 38 enables silk mode through the same type check used for the other module slots.
        ItemStack silkModule = this.func_70301_a(38);
        return silkModule != null && silkModule.func_77973_b() instanceof AutoGeneratorSilkModule;
    }

    public void searchGenerator(){
        // Scans the 5x5x5 cube centred on this block. A later match overwrites an earlier one, and
        // if nothing matches the stored coordinates stay as they were, so the scan repeats every
        // tick.
        for (int x = this.field_145851_c - 2; x < this.field_145851_c + 3; x++) {
            for (int z = this.field_145849_e - 2; z < this.field_145849_e + 3; z++) {
                for (int y = this.field_145848_d - 2; y < this.field_145848_d + 3; y++) {
                    // With loops nested x, then z, then y, the match kept is the last one:
                    // greatest x first, then greatest z, then greatest y.
                    if (GenUtils.isGenerator(field_145850_b, x, y, z)) {
                        genX = x;
                        genY = y;
                        genZ = z;
                    }
                }
            }
        }
    }

    /**
     * Any slot may be extracted from any side.
     */
    public boolean func_102008_b(int slot, ItemStack stack, int side) {
        return true;
    }

    /**
     * Every side sees only slots 0 to 35, so automation cannot reach the module slots.
     */
    public int[] func_94128_d(int side) {
        return slots;
    }

    /**
     * Automation may insert only from side 0, the bottom.
     */
    public boolean func_102007_a(int slot, ItemStack stack, int side) {
        return side == 0;
    }

    /**
     * Saves the link coordinates, timing, proxy, owner and items; empty slots are left out of the
     * Items list.
     */
    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);

        tag.func_74768_a("genX", genX);
        tag.func_74768_a("genY", genY);
        tag.func_74768_a("genZ", genZ);
        tag.func_74772_a("nextGenerationTime", nextGenerationTime);
        tag.func_74768_a("delay", delay);
        tag.func_74768_a("timeUntilNextGeneration", timeUntilNextGeneration);
        gridProxy.writeToNBT(tag);

        // An empty or missing owner is not written, so a load keeps whatever owner the tile
        // already had.
        if (owner != null && !owner.isEmpty()) {
            tag.func_74778_a("owner", owner);
        }

        NBTTagList nbttaglist = new NBTTagList();
        for (int i = 0; i < chestContents.length; ++i) {
            if (chestContents[i] != null) {
                NBTTagCompound item = new NBTTagCompound();
                // The slot index is stored as a byte, which covers all 39 slots.
                item.func_74774_a("Slot", (byte) i);
                chestContents[i].func_77955_b(item);
                nbttaglist.func_74742_a(item);
            }
        }

        tag.func_74782_a("Items", nbttaglist);
    }

    /**
     * Also used for client sync through onDataPacket, so the client rebuilds its inventory and
     * proxy from each packet.
     */
    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);

        genX = tag.func_74762_e("genX");
        genY = tag.func_74762_e("genY");
        genZ = tag.func_74762_e("genZ");

        initSlots();
        gridProxy.readFromNBT(tag);

        nextGenerationTime = tag.func_74763_f("nextGenerationTime");

        if (tag.func_74764_b("delay")) {
            // Older tags without a delay keep the config value that initSlots just set.
            delay = tag.func_74762_e("delay");
        }

        timeUntilNextGeneration = tag.func_74762_e("timeUntilNextGeneration");

        if (tag.func_74764_b("owner")) {
            owner = tag.func_74779_i("owner");
        }

        NBTTagList nbttaglist = tag.func_150295_c("Items", 10);
        for (int i = 0; i < nbttaglist.func_74745_c(); ++i) {
            NBTTagCompound item = nbttaglist.func_150305_b(i);
            // The mask turns the signed byte into a value from 0 to 255, and indexes of 39 or more
            // are ignored.
            int slot = item.func_74771_c("Slot") & 255;
            if (slot >= 0 && slot < this.chestContents.length) {
                this.chestContents[slot] = ItemStack.func_77949_a(item);
            }
        }

        this.name = "infinity_auto_generator";
    }

    @Override
    public Packet func_145844_m() {
        // The update packet carries the full saved state, including items and owner, with the
        // delay the server waits in place of the saved one.
        NBTTagCompound tag = new NBTTagCompound();
        this.func_145841_b(tag);
        // The client reads this into its own delay field; with no world on the server side, the
        // base delay is sent.
        tag.func_74768_a("delay", getDelay(this.func_145831_w()));
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, tag);
    }

    /**
     * Applies the server's full tag to the client-side tile.
     */
    public void onDataPacket(NetworkManager netManager, S35PacketUpdateTileEntity packet) {
        this.func_145839_a(packet.func_148857_g());
    }

    @Override
    public int func_70302_i_() {
        // Must match the length of chestContents, which initSlots sets to 39.
        return 39;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return this.chestContents[slot];
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack itemstack1;
        if (this.chestContents[slot] != null) {
            if (this.chestContents[slot].field_77994_a <= amount) {
                itemstack1 = this.chestContents[slot];
                this.chestContents[slot] = null;
                this.func_70296_d();
                return itemstack1;
            } else {
                itemstack1 = this.chestContents[slot].func_77979_a(amount);
                if (this.chestContents[slot].field_77994_a == 0) {
                    this.chestContents[slot] = null;
                }
                this.func_70296_d();
                return itemstack1;
            }
        } else {
            return null;
        }
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        if (this.chestContents[slot] != null) {
            ItemStack itemStack = this.chestContents[slot];
            this.chestContents[slot] = null;
            return itemStack;
        } else {
            return null;
        }
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        // The clamp changes the count of the given stack object itself, after it has been stored.
        this.chestContents[slot] = stack;
        // Limit stacks to the inventory stack limit
        if (stack != null && stack.field_77994_a > this.func_70297_j_()) {
            stack.field_77994_a = this.func_70297_j_();
        }
        this.func_70296_d();
    }

    @Override
    public String func_145825_b() {
        return name;
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        // Limit stacks to 64 items
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer entityPlayer) {
        if (this.field_145850_b == null) {
            return true;
        } else if (this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) != this) {
            return false;
        } else {
            return entityPlayer.func_70092_e((double) this.field_145851_c + 0.5, (double) this.field_145848_d + 0.5, (double) this.field_145849_e + 0.5) <= 64.0;
        }
    }

    @Override
    public void func_70295_k_() {
        triggerPlayerUsageChange(1);
    }

    @Override
    public void func_70305_f() {
        triggerPlayerUsageChange(-1);
    }

    /**
     * Sends block event 1 carrying the new viewer count, without a floor at zero.
     */
    private void triggerPlayerUsageChange(int change) {
        if (this.field_145850_b != null) {
            this.playersUsing += change;
            this.field_145850_b.func_147452_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, this.func_145838_q(), 1, playersUsing);
        }
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack) {
        return slot != 36 || stack.func_77973_b() instanceof AutoGeneratorLuckModule;
    }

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

    @Override
    public IGridNode getActionableNode() {
        return this.getProxy().getNode();
    }

    @Override
    public AENetworkProxy getProxy() {
        return gridProxy;
    }

    /**
     * Network changes need no handling here, because storage is looked up fresh on each cycle.
     */
    @Override
    public void gridChanged() {}

    @Override
    public IGridNode getGridNode(ForgeDirection dir) {
        return this.getProxy().getNode();
    }

    @Override
    public AECableType getCableConnectionType(ForgeDirection dir) {
        return AECableType.SMART;
    }

    @Override
    public DimensionalCoord getLocation() {
        // Gives the tile's own world and position.
        return new DimensionalCoord(this);
    }

    @Override
    public void securityBreak() {}
}
