package su.ixneren.oneblock.common;

import appeng.api.networking.IGridNode;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.security.IActionHost;
import appeng.api.util.AECableType;
import appeng.api.util.DimensionalCoord;
import appeng.me.helpers.AENetworkProxy;
import appeng.me.helpers.IGridProxyable;
import appeng.tile.TileEvent;
import appeng.tile.events.TileEventType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class OneBlockTile extends TileEntity implements ISidedInventory, IAnimatable, IActionHost, IGridProxyable {
    private AENetworkProxy gridProxy;
    private BaseActionSource actionSource;
    private final AnimationFactory animationFactory;
    private static final String[] stringTable;
    private static final Integer[] intTable;

    /**
     * The description packet carries the full compound with action 1. onDataPacket reads it back,
     * so the write and read sides must stay symmetric.
     */
    public Packet func_145844_m() {
        long l = 68669573926750L;
        NBTTagCompound compound = new NBTTagCompound();
        this.writeCompound((Object) this, (Object) compound, -8105441691656438270L, l);
        return new S35PacketUpdateTileEntity(this.getXCoord((Object) this,
            -8210801536086068483L, l), this.getYCoord((Object) this,
            -8202193840234864482L, l), this.getZCoord((Object) this,
            -8152454304024881003L, l), 1, compound);
    }

    public void onDataPacket(NetworkManager manager,
                             S35PacketUpdateTileEntity packet) {
        long l = 51533620544100L;
        // This reads back the compound written by the description packet above.
        this.readCompound((Object) this, (Object) this.getPacketCompound((Object)
                packet, -9030953652285867199L, l), -9074523386801403831L, l);
    }

    public void setCustomName(String name) {
        this.setCustomNameValue((Object) this, (Object) name,
            -6016661290796207590L, 24313143209232L);
    }

    public String getName() {
        return (String) this.getCustomNameValue((Object) this,
            -5161156497030207803L, 127479195679183L);
    }

    /*
      * ISidedInventory implementation
     */
    @Override
    public int func_70302_i_() {
        long l = 56974775170516L;
        boolean flag = this.isSizeCheckEnabled(3812739685224157629L, l);
        // The slot count follows the same item check that isItemValid uses. A match gives 39 slots
        // and no match gives 30, so the special slot index and this size must change together.
        int i = this.isItemAllowed((Object) this.getItemKey((Object) this,
            3798731698662444523L, l), (Object) decodeString(-2033944260 +
            -(char) -17605, 2033944260 + (char) -4586, (int) l),
            3865118314921046668L, l) ? 1 : 0;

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
        return this.getInventoryStacks((Object) this, 2806610077554879439L,
            32900607321756L)[i];
    }

    @Override
    public ItemStack func_70298_a(int i, int j) {
        long l = 59594045843266L;
        boolean flag = this.isStackFlagEnabled(-1837583646421105877L, l);
        ItemStack itemstack;

        label140:
        {
            try {
                itemstack = this.getStacksForRead((Object) this,
                    -1788704062752069103L, l)[i];
                if (flag) {
                    break label140;
                }

                if (itemstack == null) {
                    return null;
                }
            } catch (NullPointerException nullpointerexception) {
                throw nullpointerexception;
            }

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

                    // If the stack holds no more than j, the whole stack is returned and the slot
                    // is emptied. Otherwise j items are split off. For example, a stack of 10 with
                    // j = 4 returns 4 and leaves 6, while j = 10 returns the whole stack and
                    // leaves the slot null.
                    if (this.getStackCount((Object) itemstack,
                        -1816411906042043787L, l) > j) {
                        break label157;
                    }
                } catch (NullPointerException nullpointerexception1) {
                    throw nullpointerexception1;
                }

                ItemStack itemstack1 = this.getStacksForTake((Object) this,
                    -1788704062752069103L, l)[i];

                this.getStacksForClear((Object) this, -1788704062752069103L,
                    l)[i] = null;
                this.markDirtyTrack((Object) this, -1857317822201499604L, l);
                return itemstack1;
            }

            itemstack = this.splitStack((Object) this.getStacksForSplit((Object) this,
                -1788704062752069103L, l)[i], j, -1867173745700504878L, l);
        }

        ItemStack itemstack1 = itemstack;

        label131:
        {
            try {
                ItemStack itemstack2 = this.getStacksForStack2((Object) this,
                    -1788704062752069103L, l)[i];
                if (flag) {
                    return itemstack2;
                }

                // A split can leave a zero-size stack behind. That stack is cleared to null so
                // that empty slots are always null.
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

        this.markDirtySecond((Object) this, -1857317822201499604L, l);
        return itemstack1;
    }

    @Override
    public ItemStack func_70304_b(int i) {
        long l = 2896819612444L;
        boolean flag = this.isRemovalAllowed(7647573936121139061L, l);
        ItemStack stack;

        label50:
        {
            try {
                // The slot is returned and then cleared, so the caller takes over the stack. An
                // empty slot returns null without any change.
                stack = this.getStacksForPop((Object) this,
                    7742545038769710671L, l)[i];
                if (flag) {
                    break label50;
                }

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

        this.getStacksForNull((Object) this, 7742545038769710671L, l)[i] = null;
        return itemstack;
    }

    @Override
    public void func_70299_a(int i, ItemStack itemstack) {
        long l = 126588281008509L;
        boolean flag = this.isSetAllowed(-5746361702452325100L, l);

        // The stack reference is stored before it is clamped. The clamp therefore acts on the very
        // object now held in the slot, and the caller's stack is shortened as well.
        this.getStacksForSet((Object) this, -5687349019094402002L,
            l)[i] = itemstack;

        label54:
        {
            try {
                if (flag) {
                    return;
                }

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

                // Only stacks above the limit are touched. A null stack skips the clamp but still
                // marks the tile dirty.
                if (this.getStackLimit((Object) itemstack1,
                    -5695492307089247158L, l) <= this.getMaxStackSize((Object) this, -5625276510344455692L, l)) {
                    break label54;
                }

                itemstack1 = itemstack;
            }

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
        return 64;
    }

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
                    world = this.getWorldForAccess((Object) this,
                        2145298396794977989L, l);
                    if (flag) {
                        break label62;
                    }

                    // With no world there is nothing to check against, so use is allowed.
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
            // A player holding the GUI of a tile that has since been replaced at this position is
            // refused.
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
            // The distance is measured to the block centre, hence the +0.5 on each axis.
            double d = this.distanceSq((Object) player, (double) this.getBlockXAlt((Object) this, 2136129696969990485L, l) + 0.5, (double) this.getBlockYAlt((Object) this, 2126724928525038390L, l) + 0.5, (double) this.getBlockZAlt((Object) this, 2122597457487104829L, l) + 0.5, 2055073667057189384L, l);
            // The three-way compare, followed by the inversion below, grants use when the squared
            // distance is at most 64, which is 8 blocks. A distance of exactly 64 is still
            // allowed.
            int i = d < 64.0 ? -1 : d == 64.0 ? 0 : 1;

            if (!flag) {
                i = i <= 0 ? 1 : 0;
            }

            return (i & 1) != 0;
        } catch (NullPointerException nullpointerexception2) {
            throw nullpointerexception2;
        }
    }

    @Override
    public void func_70295_k_() {
        // This must stay paired with the decrement in closeInventory, or the viewer count drifts.
        this.addViewer((Object) this, 1, 4606191819818737433L,
            1661170564906L);
    }

    @Override
    public void func_70305_f() {
        // This undoes the increment from openInventory.
        this.changeViewers((Object) this, -1, -6377849379963893880L,
            45403352246203L);
    }

    // Adds the given delta to the viewer count and sends it to clients as block event 1.
    private void updateViewers(int i) {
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

                // With no world there is no event to send, and the count is left unchanged.
                if (world == null) {
                    return;
                }
            } catch (NullPointerException nullpointerexception) {
                throw nullpointerexception;
            }

            // The count is changed before the event is queued, so clients receive the new total
            // rather than the old one.
            this.setViewerCount((Object) this, this.getViewerCount((Object) this,
                -1867159993491477491L, l) + i, -1867159993491477491L, l);
            world = this.getWorldForEvent((Object) this,
                -1749390851521903432L, l);
        }

        this.addBlockEvent((Object) world, this.getEventX((Object) this,
            -1740564939751630040L, l), this.getEventY((Object) this,
            -1729682692084725429L, l), this.getEventZ((Object) this,
            -1798712062570958528L, l), (Object) super.func_145838_q(), 1,
            this.getViewerCountForEvent((Object) this, -1867159993491477491L, l),
            -1736488155172545650L, l);
    }

    /**
     * The special slot depends on the layout: with the item check matching, slot 36 accepts only
     * SpecialSlotItem items; otherwise slot 27 does. Both are the third slot from the end of a 39-
     * or 30-slot inventory. All other slots accept any stack.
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

                if (k != 36) {
                    return true;
                }

                try {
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

            j = i;
        }

        try {
            if (flag) {
                return (j & 1) != 0;
            }

            if (j != 27) {
                return true;
            }

            j = (Object) this.getStackItem((Object) itemstack, -5137815668825488588L, l) instanceof SpecialSlotItem ? 1 : 0;
            if (flag) {
                return (j & 1) != 0;
            }

            return j != 0;
        } catch (NullPointerException nullpointerexception2) {
            throw nullpointerexception2;
        }
    }

    @Override
    public void func_145843_s() {
        long l = 7450541659714L;

        // After the vanilla invalidate, the grid proxy is given the same event so the node leaves
        // the grid with the tile.
        super.func_145843_s();
        this.removeFromNetwork(this.getNetworkProxy((Object) this, -7537279036072096000L, l), -7593873700012398424L, l);
    }

    @Override
    public void func_145829_t() {
        long l = 71822993147626L;

        // After the vanilla validate, the grid proxy is given the same event so the node joins the
        // grid.
        super.func_145829_t();
        this.joinNetwork(this.getNetworkProxy2((Object) this, 5174199682644139944L, l), 5058090346282984137L, l);
    }

    @Override
    public void onChunkUnload() {
        long l = 67962871981299L;

        // Unloading the chunk also detaches the grid proxy; otherwise the node would outlive the
        // loaded tile.
        super.onChunkUnload();
        this.leaveNetwork(this.getProxyForLeave((Object) this, -6496706689912750671L, l), -6625543487374698872L, l);
    }

    @Override
    public IGridNode getActionableNode() {
        long l = 79102768219129L;

        // Actions are attributed to the same node that the proxy exposes to the grid.
        return this.getGridNodeFrom(this.getProxyForNode((Object) this, -9016921610687767877L, l), -9005624556985620322L, l);
    }

    /*
      * IGridProxyable implementation
     */
    @Override
    public AENetworkProxy getProxy() {
        return (AENetworkProxy) this.getProxyInternal((Object) this, 2136304813595197633L, 19645360774614L);
    }

    @Override
    public void gridChanged() {
    }

    @Override
    public IGridNode getGridNode(ForgeDirection forgedirection) {
        long l = 61733383350833L;

        // The direction is ignored, so every side exposes the same grid node.
        return this.getGridNodeForDir(this.getProxyForDir((Object) this, -6118973225173142669L, l), -6138995660330745514L, l);
    }

    @Override
    public AECableType getCableConnectionType(ForgeDirection forgedirection) {
        // The direction is ignored, so every side reports the same cable type.
        return (AECableType) this.getCableType(-915967290624596986L, 99271841346365L);
    }

    @Override
    public DimensionalCoord getLocation() {
        // The location always reflects this tile's current world and coordinates.
        return new DimensionalCoord(this);
    }

    @Override
    public void securityBreak() {
    }

    @TileEvent(TileEventType.WORLD_NBT_READ)
    public void readFromNbt(NBTTagCompound compound) {
        long l = 106577688483194L;

        this.readFromNbtInternal(this.getProxyForRead((Object) this,
            6079387319424273464L, l), (Object) compound,
            6069996860256564034L, l);
    }

    @TileEvent(TileEventType.WORLD_NBT_WRITE)
    public void writeToNbt(NBTTagCompound compound) {
        long l = 31410640163480L;

        this.writeToNbtInternal(this.getProxyForWrite((Object) this,
            -7801308840632022054L, l), (Object) compound,
            -7870039425896470128L, l);
    }

    public OneBlockTile() {
        super();
        long l = 43656703372540L;

        // All four counters start at zero for a fresh tile. Saved values, if any, are applied
        // later when NBT is read.
        this.initFirstCounter((Object) this, 0, -1411701009824632822L, l);
        this.initSecondCounter((Object) this, 0, -1396490272105513643L, l);
        this.initThirdCounter((Object) this, 0, -1402949841914705298L, l);
        this.initFourthCounter((Object) this, 0, -1413707204437236102L, l);
        // Each tile gets its own animation factory, so animation state is never shared between
        // blocks.
        animationFactory = new AnimationFactory(this);
    }
}
