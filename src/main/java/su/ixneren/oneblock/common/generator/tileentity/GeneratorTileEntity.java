package su.ixneren.oneblock.common.generator.tileentity;

import com.gamerforea.eventhelper.util.EventUtils;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.lib.handlers.injection.SkillsHandler;
import su.ixneren.oneblock.common.generator.GeneratorSettings;
import su.ixneren.oneblock.common.generator.GeneratorStatistic;
import su.ixneren.oneblock.common.generator.data.IGeneratorBlockData;
import su.ixneren.oneblock.common.network.RequestSyncGeneratorQueueC2S;
import su.ixneren.oneblock.common.utils.GenQueue;
import su.ixneren.oneblock.common.utils.GenUtils;
import su.ixneren.oneblock.common.utils.PositionData;

/**
 * Generator block. On the client it keeps a queue of blocks to show in the space directly above
 * it.
 */
public class GeneratorTileEntity extends TileEntity {

    public static final int MAX_QUEUE_SIZE = 20;

    private static final int MAX_MONSTER = 30;
    private static final int MAX_ANIMALS = 50;

    public GeneratorStatistic statistic = GeneratorStatistic.of();
    public GeneratorSettings settings = GeneratorSettings.of();

    public boolean serverInitialized = false;

    public GenQueue clientQueue;

    public IGeneratorBlockData clientLastBlockData;

    private NBTTagCompound entityNBT = new NBTTagCompound();

    private boolean alreadyRequestGenDrops;

    public GeneratorTileEntity() {

        Invoke.server(
                () -> {
                }
        );
        // Client fields are set only here. Code that can run on the server must not assume
        // clientQueue is non-null.
        Invoke.client(
                () -> {
                    clientQueue = GenQueue.of();
                    alreadyRequestGenDrops = false;
                    clientLastBlockData = null;
                }
        );

    }

    public boolean checkLevel(EntityPlayerMP player, int lvl) {

        // Passes when the player's "mining" skill is at least lvl. A level equal to lvl counts.
        return SkillsHandler.getSkillLevel(player.func_70005_c_(), "mining") >= lvl;

    }

    public boolean isOpenAllowed(EntityPlayer entity) {
        return isValidDistanceTo(entity) && canBeAccessed(entity);
    }

    public boolean isValidDistanceTo(Entity entity) {
        // The default reach is 10 blocks.
        return isValidDistanceTo(entity, 10);
    }

    public boolean canBeAccessed(EntityPlayer player) {
        // Protection is checked for the block one above the generator, which is the block players
        // interact with. Without EventHelper, everyone is allowed.
        if (Loader.isModLoaded("EventHelper")) {
            return !EventUtils.cantBreak(player, this.field_145851_c, this.field_145848_d + 1, this.field_145849_e);
        }
        return true;
    }

    public boolean getSetting(String key) {
        return GeneratorSettings.getSetting(this, key);
    }

    public boolean isValidDimension(Entity entity) {
        return this.func_145831_w().field_73011_w.field_76574_g == entity.field_70170_p.field_73011_w.field_76574_g;
    }

    /**
     * Returns false for a null or dead entity, a non-positive dist, or another dimension. Distance
     * is measured to the integer block coordinates, not the block centre.
     */
    public boolean isValidDistanceTo(Entity entity, double dist) {
        return entity != null && entity.func_70089_S() && dist > 0
                && this.isValidDimension(entity)
                && entity.func_70011_f(
                this.field_145851_c,
                this.field_145848_d,
                this.field_145849_e)
                <= dist;
    }

    private boolean check() {
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e)
                instanceof GeneratorTileEntity
                && this.field_145850_b.func_147439_a(
                this.field_145851_c, this.field_145848_d + 1, this.field_145849_e)
                == Blocks.field_150350_a
                && this.statistic.currentMine != null
                && this.statistic.currentLevel != null;
    }

    // Places the next queued block above the generator, or restores the last one if it was changed
    @SideOnly(Side.CLIENT)
    protected void updateClientEntity(GeneratorTileEntity tile) {
        // When the queue is empty, ask the server for more only once. The flag stops a request
        // going out on every tick while waiting.
        if (clientQueue == null || clientQueue.isEmpty()) {
            if (!alreadyRequestGenDrops) {
                RequestSyncGeneratorQueueC2S.of(tile).sendToServer();
                alreadyRequestGenDrops = true;
            }
        } else {
            if (clientLastBlockData == null) {

                // Takes the next entry. Once it is stored as clientLastBlockData, later ticks only
                // restore it instead of advancing the queue.
                IGeneratorBlockData blockData = clientQueue.pull();

                if (blockData == null || tile.field_145850_b == null) return;

                clientLastBlockData = blockData;

                // A null block is still remembered but places nothing. The restore branch also
                // skips null blocks.
                if (blockData.getBlock() == null) return;

                // Flag 2 sends the change to clients without notifying neighbouring blocks.
                tile.field_145850_b.func_147465_d(
                        tile.field_145851_c,
                        tile.field_145848_d + 1, tile.field_145849_e,
                        blockData.getBlock(),
                        blockData.getMeta(),
                        2
                );

            } else if (!(tile.field_145850_b.func_147439_a(
                    tile.field_145851_c,
                    tile.field_145848_d + 1,
                    tile.field_145849_e
            ) == clientLastBlockData.getBlock()
                    &&
                    tile.field_145850_b.func_72805_g(
                            tile.field_145851_c,
                            tile.field_145848_d + 1,
                            tile.field_145849_e
                    ) == clientLastBlockData.getMeta()) && clientLastBlockData.getBlock() != null) {

                // Puts the remembered block back when the block or meta above the generator no
                // longer match it, for example after a local break.
                field_145850_b.func_147465_d(tile.field_145851_c,
                        tile.field_145848_d + 1,
                        tile.field_145849_e,
                        clientLastBlockData.getBlock(),
                        clientLastBlockData.getMeta(),
                        2
                );

            }

        }


    }

    @Override
    public void func_145845_h() {

        // Does nothing when GenUtils finds no generator at this position.
        final GeneratorTileEntity gen = GenUtils.getGenerator(field_145850_b, field_145851_c, field_145848_d, field_145849_e);
        if (gen == null) {
            return;
        }

        // The server side does no per-tick work here. Only the client runs the queue logic.
        if (!field_145850_b.field_72995_K) {
            Invoke.server(
                    () -> {
                    }
            );
            return;
        }

        // The client waits until a description packet has marked the server as initialized.
        if (!this.serverInitialized) {
            return;
        }

        Invoke.client(
                () -> updateClientEntity(gen)
        );

    }

    public PositionData getPositionData() {
        return GenUtils.getPositionData(this);
    }

    @Override
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        this.statistic.writeToNBT(tag);
        this.settings.writeToNBT(tag);
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        this.statistic.readFromNBT(tag);
        this.settings.readFromNBT(tag);
    }

    @SideOnly(Side.CLIENT)
    public AxisAlignedBB getRenderBoundingBox() {
        // The box spans from -5 to +5 on every axis, 10 blocks wide, so the tile keeps rendering
        // when partly off screen.
        AxisAlignedBB bb = AxisAlignedBB.func_72330_a(
                this.field_145851_c - 5, this.field_145848_d - 5, this.field_145849_e - 5,
                this.field_145851_c + 5, this.field_145848_d + 5, this.field_145849_e + 5
        );
        return bb;
    }

    @Override
    public Packet func_145844_m() {
        NBTTagCompound tag = new NBTTagCompound();
        // The description packet carries the full saved NBT plus serverInitialized, which
        // func_145841_b does not write itself.
        this.func_145841_b(tag);
        tag.func_74757_a("serverInitialized", this.serverInitialized);
        return new S35PacketUpdateTileEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e, 1, tag);
    }

    @Override
    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
        this.func_145839_a(pkt.func_148857_g());
        // Only ever sets the flag to true. A packet carrying false does not reset a client that is
        // already initialized.
        if (pkt.func_148857_g().func_74767_n("serverInitialized")) {
            this.serverInitialized = true;
        }
    }

}
