/*
 * Backs a block that is at once a sided item inventory, a GeckoLib animated model and an Applied
 * Energistics grid host. The inventory methods read and write an ItemStack array through private
 * helpers; each helper call passes a key and the method's own long l. The inventory has 30 or 39
 * slots depending on one check, and the last three slots are reserved. Sync goes out as an NBT
 * compound in the description packet and is read back by onDataPacket. Grid membership follows the
 * tile lifecycle: joined after the superclass validate step, left on invalidate and chunk unload.
 */
package su.ixneren.oneblock.common;

import appeng.api.IAppEngApi;
import appeng.api.config.Actionable;
import appeng.api.networking.IGridNode;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.IStorageHelper;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IAEStack;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.me.helpers.AENetworkProxy;
import appeng.me.helpers.IGridProxyable;
import appeng.tile.TileEvent;
import appeng.tile.events.TileEventType;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Iterator;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import software.bernie.geckolib3.core.AnimationState;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

import su.ixneren.oneblock.common.generator.BlockGenerator;
import su.ixneren.oneblock.common.generator.data.GeneratorData;

/**
 * Each inventory method reads one boolean through a helper before anything else. Its false value
 * gives the normal inventory behaviour traced in the comments below; its true value skips checks
 * and takes a shorter path. Every catch of NullPointerException rethrows the same exception, so
 * none is swallowed.
 */
public class OneBlockTile extends TileEntity implements ISidedInventory, IAnimatable, IActionHost, IGridProxyable {
    private AENetworkProxy gridProxy;
    private BaseActionSource actionSource;
    /**
     * Final and created last in the constructor with this tile as owner; getFactory hands out this
     * single instance, where GeckoLib keeps this tile's animation state.
     */
    private final AnimationFactory animationFactory;
    private static final String[] stringTable;
    private static final Integer[] intTable;

    /**
     * Creates a new compound on each call and fills it through writeCompound. onDataPacket applies
     * the same compound with readCompound, so any field added on one side must also be handled on
     * the other.
     */
    public Packet func_145844_m() {
        // l is the second key for every helper call in this method; each method uses its own
        // value.
        long l = 68669573926750L;
        NBTTagCompound compound = new NBTTagCompound();
        this.writeCompound((Object) this, (Object) compound, -8105441691656438270L, l);
        // The packet holds the three coordinates read from this tile, action id 1 and the filled
        // compound.
        return new S35PacketUpdateTileEntity(this.getXCoord((Object) this,
            -8210801536086068483L, l), this.getYCoord((Object) this,
            -8202193840234864482L, l), this.getZCoord((Object) this,
            -8152454304024881003L, l), 1, compound);
    }

    public void onDataPacket(NetworkManager manager,
                             S35PacketUpdateTileEntity packet) {
        // The NetworkManager argument is not used; only the compound from the packet matters, and
        // it is passed with this tile to readCompound.
        long l = 51533620544100L;
        this.readCompound((Object) this, (Object) this.getPacketCompound((Object)
                packet, -9030953652285867199L, l), -9074523386801403831L, l);
    }

    public void setCustomName(String name) {
        this.setCustomNameValue((Object) this, (Object) name,
            -6016661290796207590L, 24313143209232L);
    }

    /**
     * The helper result is cast to String, so a value of any other type would fail here with
     * ClassCastException.
     */
    public String getName() {
        return (String) this.getCustomNameValue((Object) this,
            -5161156497030207803L, 127479195679183L);
    }

    /*
      * ISidedInventory implementation
     */
    @Override
    public int func_70302_i_() {
        // Gives the inventory size that func_94128_d subtracts three from, so changing these
        // numbers moves the module slots as well.
        long l = 56974775170516L;
        boolean flag = this.isSizeCheckEnabled(3812739685224157629L, l);
        // i is 1 when the item-key check against the decoded string holds, and 0 otherwise.
        int i = this.isItemAllowed((Object) this.getItemKey((Object) this,
            3798731698662444523L, l), (Object) decodeString(-2033944260 +
            -(char) -17605, 2033944260 + (char) -4586, (int) l),
            3865118314921046668L, l) ? 1 : 0;

        // With flag false, 0 becomes 30 and 1 becomes 39. With flag true, the raw 0 or 1 is
        // returned as it is.
        label29:
        {
            try {
                if (flag) {
                    break label29;
                }

                if (i == 0) {
                    i = 30;
                    break label29;
                }
            } catch (NullPointerException nullpointerexception) {
                throw nullpointerexception;
            }

            i = 39;
        }

        return i;
    }

    @Override
    public ItemStack func_70301_a(int i) {
        // No range check: an index outside the array throws ArrayIndexOutOfBoundsException.
        return this.getInventoryStacks((Object) this, 2806610077554879439L,
            32900607321756L)[i];
    }

    /**
     * Removes up to j items from slot i and returns them. Example: a slot with 10 items and j = 4
     * is split, so the slot keeps 6 and a 4-item stack is returned; with j = 10 or more, the whole
     * stack is taken and the slot is emptied.
     */
    @Override
    public ItemStack func_70298_a(int i, int j) {
        long l = 59594045843266L;
        boolean flag = this.isStackFlagEnabled(-1837583646421105877L, l);
        ItemStack itemstack;

        label140:
        {
            try {
                // All slot-array helpers in this method are passed the same first key,
                // -1788704062752069103L.
                itemstack = this.getStacksForRead((Object) this,
                    -1788704062752069103L, l)[i];
                if (flag) {
                    break label140;
                }

                // An empty slot returns null at once, and nothing is marked dirty.
                if (itemstack == null) {
                    return null;
                }
            } catch (NullPointerException nullpointerexception) {
                throw nullpointerexception;
            }

            // Reads the slot again before the size test; with flag set, this read is skipped.
            itemstack = this.getStacksFallback((Object) this,
                -1788704062752069103L, l)[i];
        }

        label158:
        {
            label157:
            {
                try {
                    if (flag) {
                        break label158;
                    }

                    // Only a count strictly greater than j leads to a split. A count equal to j
                    // takes the whole stack, so the slot is not left holding an empty stack.
                    if (this.getStackCount((Object) itemstack,
                        -1816411906042043787L, l) > j) {
                        break label157;
                    }
                } catch (NullPointerException nullpointerexception1) {
                    throw nullpointerexception1;
                }

                // Whole-stack path: the slot's stack is returned as it is, after the slot is
                // cleared and the tile marked dirty.
                ItemStack itemstack1 = this.getStacksForTake((Object) this,
                    -1788704062752069103L, l)[i];

                this.getStacksForClear((Object) this, -1788704062752069103L,
                    l)[i] = null;
                this.markDirtyTrack((Object) this, -1857317822201499604L, l);
                return itemstack1;
            }

            // Split path: splitStack takes j items out of the slot's stack and returns them as a
            // new stack.
            itemstack = this.splitStack((Object) this.getStacksForSplit((Object) this,
                -1788704062752069103L, l)[i], j, -1867173745700504878L, l);
        }

        ItemStack itemstack1 = itemstack;

        label131:
        {
            try {
                // With flag set, the method ends here and returns the slot's stack, with nothing
                // split, cleared or marked dirty.
                ItemStack itemstack2 = this.getStacksForStack2((Object) this,
                    -1788704062752069103L, l)[i];
                if (flag) {
                    return itemstack2;
                }

                // If the split left zero items, the slot is set to null, so no empty stack stays
                // behind.
                if (this.getStackSizeCheck((Object) itemstack2,
                    -1816411906042043787L, l) != 0) {
                    break label131;
                }
            } catch (NullPointerException nullpointerexception2) {
                throw nullpointerexception2;
            }

            this.getStacksForRemove((Object) this, -1788704062752069103L,
                l)[i] = null;
        }

        // Reached only on the split path; the whole-stack path marks dirty and returns earlier.
        this.markDirtySecond((Object) this, -1857317822201499604L, l);
        return itemstack1;
    }

    /**
     * Empties slot i and returns what it held, or null if it held nothing. Both flag paths clear
     * the slot and mark nothing dirty.
     */
    @Override
    public ItemStack func_70304_b(int i) {
        long l = 2896819612444L;
        boolean flag = this.isRemovalAllowed(7647573936121139061L, l);
        ItemStack stack;

        label50:
        {
            try {
                stack = this.getStacksForPop((Object) this,
                    7742545038769710671L, l)[i];
                if (flag) {
                    break label50;
                }

                // With flag false, an empty slot returns null before the write, so the array is
                // left untouched.
                if (stack == null) {
                    return null;
                }
            } catch (NullPointerException nullpointerexception) {
                throw nullpointerexception;
            }

            stack = this.getStacksForPeek((Object) this,
                7742545038769710671L, l)[i];
        }

        ItemStack itemstack = stack;

        // The slot is cleared after its stack has been saved in itemstack, so the caller still
        // gets the old contents.
        this.getStacksForNull((Object) this, 7742545038769710671L, l)[i] = null;
        return itemstack;
    }

    @Override
    public void func_70299_a(int i, ItemStack itemstack) {
        long l = 126588281008509L;
        boolean flag = this.isSetAllowed(-5746361702452325100L, l);

        // The store happens before any check, so the slot holds the caller's object even when the
        // flag path returns early.
        this.getStacksForSet((Object) this, -5687349019094402002L,
            l)[i] = itemstack;

        label54:
        {
            try {
                // With flag set, the method returns without the size clamp and without marking
                // dirty.
                if (flag) {
                    return;
                }

                // A null stack empties the slot; the tile is still marked dirty below.
                if (itemstack == null) {
                    break label54;
                }
            } catch (NullPointerException nullpointerexception) {
                throw nullpointerexception;
            }

            ItemStack itemstack1;

            label51:
            {
                try {
                    itemstack1 = itemstack;
                    if (flag) {
                        break label51;
                    }
                } catch (NullPointerException nullpointerexception1) {
                    throw nullpointerexception1;
                }

                // A value at or below the tile's limit passes unchanged; only a larger value is
                // clamped by setStackSizeLimited.
                if (this.getStackLimit((Object) itemstack1,
                    -5695492307089247158L, l) <= this.getMaxStackSize((Object) this, -5625276510344455692L, l)) {
                    break label54;
                }

                itemstack1 = itemstack;
            }

            // The slot already holds this same object, so a clamp that changes the stack also
            // changes the slot's contents.
            this.setStackSizeLimited((Object) itemstack1,
                this.getInventoryLimit((Object) this, -5625276510344455692L, l), -5695492307089247158L, l);
        }

        this.markDirtyFinal((Object) this, -5762850138166516205L, l);
    }

    @Override
    public String func_145825_b() {
        return (String) this.getInventoryName((Object) this,
            2329279962109797866L, 51017673875729L);
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        // Per-slot limit reported to inventory callers.
        return 64;
    }

    /**
     * Checks whether player may use the inventory: the tile must still be the one at its own
     * position, and the player must be close enough to the block centre.
     */
    @Override
    public boolean func_70300_a(EntityPlayer player) {
        long l = 122395157011702L;
        boolean flag = this.isPlayerCheck(2147036193210316959L, l);
        World world;

        label62:
        {
            label58:
            {
                try {
                    // With flag false, a null world ends the method at once with true, and no
                    // distance check is made.
                    world = this.getWorldForAccess((Object) this,
                        2145298396794977989L, l);
                    if (flag) {
                        break label62;
                    }

                    if (world != null) {
                        break label58;
                    }
                } catch (NullPointerException nullpointerexception) {
                    throw nullpointerexception;
                }

                return true;
            }

            world = this.getWorldFallback((Object) this,
                2145298396794977989L, l);
        }

        try {
            // If the world now holds some other tile entity at these coordinates, this one has
            // been replaced or removed, so access is refused.
            if (this.getTileEntityAt((Object) world, this.getPosX((Object) this,
                    2136129696969990485L, l),
                this.getPosY(
                    (Object) this, 2126724928525038390L, l), this.getPosZ((Object) this, 2122597457487104829L,
                l), 2124653417460041521L, l) != this) {
                return false;
            }
        } catch (NullPointerException nullpointerexception1) {
            throw nullpointerexception1;
        }

        try {
            // The coordinates plus 0.5 give the block centre that the player distance is measured
            // against.
            double d = this.distanceSq((Object) player, (double) this.getBlockXAlt((Object) this, 2136129696969990485L, l) + 0.5, (double) this.getBlockYAlt((Object) this, 2126724928525038390L, l) + 0.5, (double) this.getBlockZAlt((Object) this, 2122597457487104829L, l) + 0.5, 2055073667057189384L, l);
            // i is -1, 0 or 1 for below, equal to or above 64.0. A NaN distance fails both tests
            // and yields 1.
            int i = d < 64.0 ? -1 : d == 64.0 ? 0 : 1;

            if (!flag) {
                // With flag false, i becomes 1 for any value up to 64.0, so 64.0 is allowed and
                // 64.5 is refused.
                i = i <= 0 ? 1 : 0;
            }

            // The low bit is the answer. On the flag path, -1 and 1 both have it set, and 0 does
            // not.
            return (i & 1) != 0;
        } catch (NullPointerException nullpointerexception2) {
            throw nullpointerexception2;
        }
    }

    @Override
    public void func_70295_k_() {
        // Opening passes +1, and closing below passes -1, so matched open and close calls leave
        // the viewer total where it started.
        this.addViewer((Object) this, 1, 4606191819818737433L,
            1661170564906L);
    }

    @Override
    public void func_70305_f() {
        this.changeViewers((Object) this, -1, -6377849379963893880L,
            45403352246203L);
    }

    // Adds the given delta to the viewer count and sends it to clients as block event 1.
    private void updateViewers(int i) {
        // Example: with 2 viewers and i = -1, the count becomes 1, and the event sends 1, the new
        // total rather than the delta.
        long l = 40260223297163L;
        boolean flag = this.isViewerUpdateEnabled(-1750064318266686750L, l);
        World world;

        label70:
        {
            try {
                world = this.getWorldForViewers((Object) this,
                    -1749390851521903432L, l);
                if (flag) {
                    break label70;
                }

                // A null world returns before the count changes, so the delta is lost, not
                // deferred.
                if (world == null) {
                    return;
                }
            } catch (NullPointerException nullpointerexception) {
                throw nullpointerexception;
            }

            this.setViewerCount((Object) this, this.getViewerCount((Object) this,
                -1867159993491477491L, l) + i, -1867159993491477491L, l);
            world = this.getWorldForEvent((Object) this,
                -1749390851521903432L, l);
        }

        // Event id 1 goes to the block type from super.func_145838_q() at this tile's coordinates;
        // clients get the count as the event parameter.
        this.addBlockEvent((Object) world, this.getEventX((Object) this,
            -1740564939751630040L, l), this.getEventY((Object) this,
            -1729682692084725429L, l), this.getEventZ((Object) this,
            -1798712062570958528L, l), (Object) super.func_145838_q(), 1,
            this.getViewerCountForEvent((Object) this, -1867159993491477491L, l),
            -1736488155172545650L, l);
    }

    /**
     * Checks whether itemstack may go into slot i. Only one slot is restricted, to items that are
     * SpecialSlotItem: slot 36 when the class-name check holds, and slot 27 otherwise. Any other
     * slot accepts anything.
     */
    @Override
    public boolean func_94041_b(int i, ItemStack itemstack) {
        long l = 97597289314781L;
        boolean flag = this.isItemValid(-5124821944110375500L, l);
        int j;

        label131:
        {
            label130:
            {
                try {
                    // j is 1 when the class name read from this tile matches the decoded string,
                    // and 0 otherwise.
                    j = this.matchesItemClass((Object) this.getItemClassName((Object) this, -5134484793593691678L, l), (Object) decodeString(1547543490 - 29114, -1547543490 - -(char) -25451, (int) l), -5068023253507293563L, l) ? 1 : 0;
                    if (flag) {
                        break label131;
                    }

                    if (j == 0) {
                        break label130;
                    }
                } catch (NullPointerException nullpointerexception) {
                    throw nullpointerexception;
                }

                int k = i;
                if (flag) {
                    return (k & 1) != 0;
                }

                // With flag false, every slot except 36 is accepted without looking at the stack.
                // Slot 36 is the first of the last three in a 39-slot inventory.
                if (k != 36) {
                    return true;
                }

                try {
                    // The item comes from the stack with no null test; the catch below rethrows a
                    // NullPointerException unchanged.
                    k = (Object) this.getItemFromStack((Object) itemstack, -5137815668825488588L, l) instanceof SpecialSlotItem ? 1 : 0;
                    if (flag) {
                        return (k & 1) != 0;
                    }

                    if (k == 0) {
                        return false;
                    }
                } catch (NullPointerException nullpointerexception1) {
                    throw nullpointerexception1;
                }

                return true;
            }

            // No match: j now holds the slot index and goes through the same test with 27, the
            // first of the last three slots in a 30-slot inventory.
            j = i;
        }

        try {
            if (flag) {
                return (j & 1) != 0;
            }

            if (j != 27) {
                return true;
            }

            // Slot 27 accepts the stack only when its item is a SpecialSlotItem.
            j = (Object) this.getStackItem((Object) itemstack, -5137815668825488588L, l) instanceof SpecialSlotItem ? 1 : 0;
            if (flag) {
                return (j & 1) != 0;
            }

            return j != 0;
        } catch (NullPointerException nullpointerexception2) {
            throw nullpointerexception2;
        }
    }

    /**
     * Every side sees the same output slots: all but the last three, which hold the modules. That
     * is 0 to 26 of a 30-slot inventory and 0 to 35 of a 39-slot one.
     */
    @Override
    public int[] func_94128_d(int side) {
        int[] slots = new int[this.func_70302_i_() - 3];
        for (int slot = 0; slot < slots.length; slot++) {
            slots[slot] = slot;
        }
        return slots;
    }

    /**
     * Insertion is allowed only from side 0, the bottom; extraction from any side.
     */
    @Override
    public boolean func_102007_a(int i, ItemStack itemstack, int side) {
        return side == 0;
    }

    @Override
    public boolean func_102008_b(int i, ItemStack itemstack, int side) {
        // Returns true for every slot, stack and side. Which slots a side can reach is set by
        // func_94128_d instead.
        return true;
    }

    /*
      * IAnimatable implementation
     */
    @Override
    public void registerControllers(AnimationData data) {
        // One controller named controller, with a transition of 0 ticks, so animation changes
        // apply at once. Each frame, GeckoLib calls predicate to pick the animation.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    private <E extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // A stopped controller is marked for reload, so the idle loop starts again instead of
        // staying frozen.
        if (event.getController().getAnimationState() == AnimationState.Stopped) {
            event.getController().markNeedsReload();
        }
        // Runs the animation named idle in a loop; the event state is not read, so the tile shows
        // nothing else.
        event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.animationFactory;
    }

    @Override
    public void func_145843_s() {
        long l = 7450541659714L;

        // The superclass step runs first, then the proxy from getNetworkProxy is passed to
        // removeFromNetwork.
        super.func_145843_s();
        this.removeFromNetwork(this.getNetworkProxy((Object) this, -7537279036072096000L, l), -7593873700012398424L, l);
    }

    @Override
    public void func_145829_t() {
        long l = 71822993147626L;

        // The superclass step comes before the tile joins the network through the proxy from
        // getNetworkProxy2.
        super.func_145829_t();
        this.joinNetwork(this.getNetworkProxy2((Object) this, 5174199682644139944L, l), 5058090346282984137L, l);
    }

    @Override
    public void onChunkUnload() {
        long l = 67962871981299L;

        // Unloading the chunk also leaves the network, so an unloaded tile does not stay attached
        // through its proxy.
        super.onChunkUnload();
        this.leaveNetwork(this.getProxyForLeave((Object) this, -6496706689912750671L, l), -6625543487374698872L, l);
    }

    @Override
    public IGridNode getActionableNode() {
        long l = 79102768219129L;

        // The node comes from the proxy; it is the node used when this tile acts on the grid as an
        // IActionHost.
        return this.getGridNodeFrom(this.getProxyForNode((Object) this, -9016921610687767877L, l), -9005624556985620322L, l);
    }

    /*
      * IGridProxyable implementation
     */
    @Override
    public AENetworkProxy getProxy() {
        // Returns the proxy read through getProxyInternal, cast to AENetworkProxy; the cast fails
        // with ClassCastException for any other type.
        return (AENetworkProxy) this.getProxyInternal((Object) this, 2136304813595197633L, 19645360774614L);
    }

    @Override
    public void gridChanged() {
    }

    @Override
    public IGridNode getGridNode(ForgeDirection forgedirection) {
        long l = 61733383350833L;

        // The direction is ignored, so every side reports the same node from the proxy.
        return this.getGridNodeForDir(this.getProxyForDir((Object) this, -6118973225173142669L, l), -6138995660330745514L, l);
    }

    @Override
    public AECableType getCableConnectionType(ForgeDirection forgedirection) {
        // The direction is ignored as well; every side gets the same cable type.
        return (AECableType) this.getCableType(-915967290624596986L, 99271841346365L);
    }

    @Override
    public DimensionalCoord getLocation() {
        // Builds a new DimensionalCoord from this tile on each call, so the result follows the
        // tile's current position and world.
        return new DimensionalCoord(this);
    }

    @Override
    public void securityBreak() {
    }

    @TileEvent(TileEventType.WORLD_NBT_READ)
    public void readFromNbt(NBTTagCompound compound) {
        long l = 106577688483194L;

        // Marked for AE's world NBT read event; the compound and the proxy from getProxyForRead go
        // to readFromNbtInternal.
        this.readFromNbtInternal(this.getProxyForRead((Object) this,
            6079387319424273464L, l), (Object) compound,
            6069996860256564034L, l);
    }

    @TileEvent(TileEventType.WORLD_NBT_WRITE)
    public void writeToNbt(NBTTagCompound compound) {
        long l = 31410640163480L;

        // Mirror of readFromNbt for the write event; the proxy from getProxyForWrite and the
        // compound go to writeToNbtInternal.
        this.writeToNbtInternal(this.getProxyForWrite((Object) this,
            -7801308840632022054L, l), (Object) compound,
            -7870039425896470128L, l);
    }

    public OneBlockTile() {
        super();
        long l = 43656703372540L;

        // Four counters start at 0 through separate helpers, each with its own key.
        this.initFirstCounter((Object) this, 0, -1411701009824632822L, l);
        this.initSecondCounter((Object) this, 0, -1396490272105513643L, l);
        this.initThirdCounter((Object) this, 0, -1402949841914705298L, l);
        this.initFourthCounter((Object) this, 0, -1413707204437236102L, l);
        // Created after the counters; getFactory returns this object, so it must exist before
        // GeckoLib asks for it.
        animationFactory = new AnimationFactory(this);
    }

    /**
     * Tile entity that acts as a sided inventory, a GeckoLib animatable and an Applied Energistics
     * grid host. The static helpers below each make one call through a lazily linked call site, always
     * passing highKey and lowKey as the last two arguments.
     */
    // Each site links its call site on first use and caches it, or the linkage error, in Linkage.cells.
    private static int intSite70(Object target, long highKey, long lowKey) {
        // The cell index is one more than the number in the method name: intSite70 uses 71, and so
        // on up to actionSourceSite98 with 99. A new site needs an index no other site uses.
        Linkage linked = Linkage.cells.get(71);
        if (linked == null) {
            try {
                // Links a call site with the name string and the method type from intType, through
                // the handle from bootstrapHandle and this class's lookup.
                linked = Linkage.keep(71, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(71, null, error);
            }
        }
        try {
            // invokeExact demands that the argument types and the (int) cast match intType
            // exactly; a change such as casting to Integer would throw WrongMethodTypeException.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            // Every throwable, from linking or from the target, goes through Linkage.pass and is
            // thrown as returned, so no throws clause is needed.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The type is (Object, long, long) returning int. intSite70, 71, 76, 77 and 78 all link
     * against it.
     */
    private static MethodType intType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static int intSite71(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(72);
        if (linked == null) {
            try {
                // Same type and name as intSite70, but cell 72 keeps a separate call site.
                linked = Linkage.keep(72, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(72, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * No target object: only the two keys are passed, which matches staticLongType.
     */
    private static long longSite72(long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(73);
        if (linked == null) {
            try {
                // A name string other than the one used by instance sites such as intSite70 is
                // passed here.
                linked = Linkage.keep(73, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", staticLongType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(73, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Two long parameters only, as required by the target-less longSite72.
     */
    private static MethodType staticLongType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(long.class, parameters);
    }

    /**
     * Like intSite70, but typed to return long through longType, stored in cell 74.
     */
    private static long longSite73(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(74);
        if (linked == null) {
            try {
                linked = Linkage.keep(74, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", longType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(74, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType longType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(long.class, parameters);
    }

    /**
     * Passes three int coordinates between the target and the keys; the six arguments must follow
     * the order in tileEntityType.
     */
    private static TileEntity tileEntitySite74(Object target, int x, int y, int z, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(75);
        if (linked == null) {
            try {
                linked = Linkage.keep(75, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", tileEntityType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(75, null, error);
            }
        }
        try {
            // The (TileEntity) cast is part of the exact type check, so it must stay TileEntity to
            // match tileEntityType.
            return (TileEntity) ((CallSite) linked.get()).getTarget().invokeExact(target, x, y, z, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType tileEntityType() {
        Class<?>[] parameters = {Object.class, int.class, int.class, int.class, long.class, long.class};
        return MethodType.methodType(TileEntity.class, parameters);
    }

    /**
     * Returns World through worldType; cell 76 holds this site.
     */
    private static World worldSite75(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(76);
        if (linked == null) {
            try {
                linked = Linkage.keep(76, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", worldType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(76, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType worldType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(World.class, parameters);
    }

    /**
     * Shares intType with intSite70 but links its own site in cell 77.
     */
    private static int intSite76(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(77);
        if (linked == null) {
            try {
                linked = Linkage.keep(77, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(77, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 78, int result, same shape as intSite76.
     */
    private static int intSite77(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(78);
        if (linked == null) {
            try {
                linked = Linkage.keep(78, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(78, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 79 is the last of the int sites that link against intType.
     */
    private static int intSite78(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(79);
        if (linked == null) {
            try {
                linked = Linkage.keep(79, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", intType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(79, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Returns GeneratorData; the cast must match generatorDataType for invokeExact.
     */
    private static GeneratorData generatorDataSite79(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(80);
        if (linked == null) {
            try {
                linked = Linkage.keep(80, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", generatorDataType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(80, null, error);
            }
        }
        try {
            return (GeneratorData) ((CallSite) linked.get()).getTarget()
                    .invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType generatorDataType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(GeneratorData.class, parameters);
    }

    /**
     * Cell 81; typed through blockGeneratorType, which blockGeneratorSite84 uses as well.
     */
    private static BlockGenerator blockGeneratorSite80(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(81);
        if (linked == null) {
            try {
                linked = Linkage.keep(81, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", blockGeneratorType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(81, null, error);
            }
        }
        try {
            return (BlockGenerator) ((CallSite) linked.get()).getTarget()
                    .invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType blockGeneratorType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(BlockGenerator.class, parameters);
    }

    /**
     * Takes one extra Object argument between the target and the keys, matching listType's four
     * parameters.
     */
    private static List listSite81(Object target, Object argument, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(82);
        if (linked == null) {
            try {
                linked = Linkage.keep(82, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", listType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(82, null, error);
            }
        }
        try {
            // Raw List on both the cast and the MethodType keeps the exact match.
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(target, argument, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType listType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(List.class, parameters);
    }

    /**
     * Cell 83; booleanType is shared with booleanSite83 and booleanSite89.
     */
    private static boolean booleanSite82(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(83);
        if (linked == null) {
            try {
                linked = Linkage.keep(83, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(83, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType booleanType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Same type and name string as booleanSite82, but cell 84 keeps a separate site.
     */
    private static boolean booleanSite83(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(84);
        if (linked == null) {
            try {
                linked = Linkage.keep(84, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(84, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * A second BlockGenerator site in cell 85, linked with a different name string than the one in
     * blockGeneratorSite80.
     */
    private static BlockGenerator blockGeneratorSite84(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(85);
        if (linked == null) {
            try {
                linked = Linkage.keep(85, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", blockGeneratorType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(85, null, error);
            }
        }
        try {
            return (BlockGenerator) ((CallSite) linked.get()).getTarget()
                    .invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Returns a raw IMEMonitor; cell 86.
     */
    private static IMEMonitor monitorSite85(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(86);
        if (linked == null) {
            try {
                linked = Linkage.keep(86, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", monitorType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(86, null, error);
            }
        }
        try {
            return (IMEMonitor) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType monitorType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(IMEMonitor.class, parameters);
    }

    /**
     * Returns IStorageGrid through storageGridType; cell 87.
     */
    private static IStorageGrid storageGridSite86(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(87);
        if (linked == null) {
            try {
                linked = Linkage.keep(87, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", storageGridType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(87, null, error);
            }
        }
        try {
            return (IStorageGrid) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType storageGridType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(IStorageGrid.class, parameters);
    }

    /**
     * Returns AENetworkProxy through proxyType; cell 88.
     */
    private static AENetworkProxy proxySite87(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(88);
        if (linked == null) {
            try {
                linked = Linkage.keep(88, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", proxyType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(88, null, error);
            }
        }
        try {
            return (AENetworkProxy) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType proxyType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(AENetworkProxy.class, parameters);
    }

    /**
     * Returns a raw Iterator; cell 89.
     */
    private static Iterator iteratorSite88(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(89);
        if (linked == null) {
            try {
                linked = Linkage.keep(89, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", iteratorType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(89, null, error);
            }
        }
        try {
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType iteratorType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Iterator.class, parameters);
    }

    /**
     * Cell 90, the third site linked against booleanType.
     */
    private static boolean booleanSite89(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(90);
        if (linked == null) {
            try {
                linked = Linkage.keep(90, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(90, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The (Object) cast looks redundant, but invokeExact needs the call's return type to read
     * Object so that it matches objectType.
     */
    private static Object objectSite90(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(91);
        if (linked == null) {
            try {
                linked = Linkage.keep(91, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", objectType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(91, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType objectType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Returns Item through itemType; cell 92.
     */
    private static Item itemSite91(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(92);
        if (linked == null) {
            try {
                linked = Linkage.keep(92, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(92, null, error);
            }
        }
        try {
            return (Item) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType itemType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(Item.class, parameters);
    }

    /**
     * The widest call here: the target, three Object arguments and the two keys, in the order of
     * aeStackType.
     */
    private static IAEStack aeStackSite92(Object target, Object first, Object second, Object third, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(93);
        if (linked == null) {
            try {
                linked = Linkage.keep(93, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", aeStackType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(93, null, error);
            }
        }
        try {
            return (IAEStack) ((CallSite) linked.get()).getTarget().invokeExact(target, first, second, third, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType aeStackType() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(IAEStack.class, parameters);
    }

    /**
     * The target plus one argument, returning IAEItemStack; cell 94.
     */
    private static IAEItemStack aeItemStackSite93(Object target, Object argument, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(94);
        if (linked == null) {
            try {
                linked = Linkage.keep(94, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", aeItemStackType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(94, null, error);
            }
        }
        try {
            return (IAEItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target, argument, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType aeItemStackType() {
        Class<?>[] parameters = {Object.class, Object.class, long.class, long.class};
        return MethodType.methodType(IAEItemStack.class, parameters);
    }

    /**
     * Returns IStorageHelper through storageHelperType; cell 95.
     */
    private static IStorageHelper storageHelperSite94(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(95);
        if (linked == null) {
            try {
                linked = Linkage.keep(95, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", storageHelperType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(95, null, error);
            }
        }
        try {
            return (IStorageHelper) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType storageHelperType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(IStorageHelper.class, parameters);
    }

    /**
     * Target-less like longSite72: only the keys are passed, and the result is IAppEngApi.
     */
    private static IAppEngApi appEngApiSite95(long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(96);
        if (linked == null) {
            try {
                linked = Linkage.keep(96, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00f9", appEngApiType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(96, null, error);
            }
        }
        try {
            return (IAppEngApi) ((CallSite) linked.get()).getTarget().invokeExact(highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType appEngApiType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(IAppEngApi.class, parameters);
    }

    /**
     * Returns ItemStack through itemStackType; cell 97.
     */
    private static ItemStack itemStackSite96(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(97);
        if (linked == null) {
            try {
                linked = Linkage.keep(97, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(97, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType itemStackType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(ItemStack.class, parameters);
    }

    /**
     * Target-less, with yet another name string; returns Actionable from the keys alone.
     */
    private static Actionable actionableSite97(long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(98);
        if (linked == null) {
            try {
                linked = Linkage.keep(98, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", actionableType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(98, null, error);
            }
        }
        try {
            return (Actionable) ((CallSite) linked.get()).getTarget().invokeExact(highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType actionableType() {
        Class<?>[] parameters = {long.class, long.class};
        return MethodType.methodType(Actionable.class, parameters);
    }

    /**
     * The last site: returns BaseActionSource in cell 99, the highest index used in this class.
     */
    private static BaseActionSource actionSourceSite98(Object target, long highKey, long lowKey) {
        Linkage linked = Linkage.cells.get(99);
        if (linked == null) {
            try {
                linked = Linkage.keep(99, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", actionSourceType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(99, null, error);
            }
        }
        try {
            return (BaseActionSource) ((CallSite) linked.get()).getTarget().invokeExact(target, highKey, lowKey);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType actionSourceType() {
        Class<?>[] parameters = {Object.class, long.class, long.class};
        return MethodType.methodType(BaseActionSource.class, parameters);
    }
}
