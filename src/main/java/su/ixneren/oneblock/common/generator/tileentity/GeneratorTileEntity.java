package su.ixneren.oneblock.common.generator.tileentity;

import com.gamerforea.eventhelper.util.EventUtils;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import cpw.mods.fml.common.eventhandler.Event;

import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.fluids.Fluid;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.lib.handlers.injection.SkillsHandler;
import su.ixneren.oneblock.common.generator.GeneratorHandler;
import su.ixneren.oneblock.common.generator.GeneratorMineManager;
import su.ixneren.oneblock.common.generator.GeneratorSettings;
import su.ixneren.oneblock.common.generator.GeneratorStatistic;
import su.ixneren.oneblock.common.generator.data.GeneratorBlockData;
import su.ixneren.oneblock.common.generator.data.GeneratorLevel;
import su.ixneren.oneblock.common.generator.data.GeneratorLevelBlocks;
import su.ixneren.oneblock.common.generator.data.GeneratorLevelEmpty;
import su.ixneren.oneblock.common.generator.data.GeneratorLightBlockData;
import su.ixneren.oneblock.common.generator.data.GeneratorMine;
import su.ixneren.oneblock.common.generator.data.IGeneratorBlockData;
import su.ixneren.oneblock.common.network.AddToGeneratorQueueS2C;
import su.ixneren.oneblock.common.network.PickupFluidS2C;
import su.ixneren.oneblock.common.network.RequestSyncGeneratorQueueC2S;
import su.ixneren.oneblock.common.network.SyncGeneratorQueueS2C;
import su.ixneren.oneblock.common.network.SyncMindedBlockS2C;
import su.ixneren.oneblock.common.utils.GenQueue;
import su.ixneren.oneblock.common.utils.GenUtils;
import su.ixneren.oneblock.common.utils.ItemStackBlockFunction;
import su.ixneren.oneblock.common.utils.PositionData;
import su.ixneren.oneblock.common.utils.PositionLightData;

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

    /**
     * Blocks drawn on the server. Its head is the block the clients show above the generator, so
     * it runs one entry ahead of a client's queue, whose head that client already shows.
     */
    public GenQueue serverQueue;

    private NBTTagCompound entityNBT = new NBTTagCompound();

    private boolean alreadyRequestGenDrops;

    private boolean syncMindedBlocksPending;
    private long lastSyncMindedBlocksTime;

    public GeneratorTileEntity() {

        Invoke.server(
                () -> {
                    serverQueue = GenQueue.of();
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

    private boolean canPlaceFantomBlock() {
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

        // The server draws the queue and holds the space above; the client shows the queue.
        if (!field_145850_b.field_72995_K) {
            Invoke.server(
                    this::updateServerEntity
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

    protected void updateServerEntity() {
        if (!serverInitialized && statistic.currentMine != null && !(statistic.currentLevel instanceof GeneratorLevelEmpty)) {
            fillServerQueue();
            serverInitialized = true;
            // Sends the description packet, which tells the clients to start showing the queue.
            field_145850_b.func_147471_g(field_145851_c, field_145848_d, field_145849_e);
        }

        // The space above is held by the fantom block, which nobody can dig, push or fill a bucket
        // from; each client shows the queued blocks in its place.
        if (canPlaceFantomBlock()) {
            field_145850_b.func_147465_d(field_145851_c, field_145848_d + 1, field_145849_e,
                    GeneratorHandler.FANTOM_GENERATOR_BLOCK, 0, 2);
        }

        syncMindedBlocks();
    }

    private void fillServerQueue() {
        while (serverQueue.size() < MAX_QUEUE_SIZE) {
            serverQueue.push(drawBlock());
        }
    }

    /**
     * The current mine or level changed: the queue is drawn anew from it and sent to the player's
     * client, which shows its head next.
     */
    public void redrawQueue(EntityPlayerMP player) {
        if (!serverInitialized || statistic.currentLevel instanceof GeneratorLevelEmpty) return;

        serverQueue.clear();
        fillServerQueue();
        new SyncGeneratorQueueS2C(PositionLightData.of(this), serverQueue.toArray(new GeneratorLightBlockData[0])).sendToPlayer(player);
    }

    /**
     * Makes an unlocked mine the current one, at the level reached in it, and redraws the queue
     * from that level.
     */
    public void changeMine(GeneratorMine mine, EntityPlayerMP player) {
        statistic.currentMine = mine;
        statistic.currentLevel = GeneratorMineManager.getLevel(mine, statistic.unlockedMines.get(mine.getId()).getLevel());
        statistic.nextLevel = GeneratorMineManager.getNextLevel(mine, statistic.currentLevel);
        func_70296_d();
        redrawQueue(player);
    }

    private GeneratorLightBlockData drawBlock() {
        GeneratorBlockData blockData = statistic.currentLevel.getRandomBlock(this);
        return GeneratorLightBlockData.of((short) Block.func_149682_b(blockData.getBlock()), (byte) blockData.getMeta());
    }

    /**
     * Replaces the head of the queue with a newly drawn block at the tail, and tells the player's
     * client, whose queue stays as long as before.
     */
    private IGeneratorBlockData pullBlock(EntityPlayerMP player) {
        IGeneratorBlockData head = serverQueue.pull();
        GeneratorLightBlockData next = drawBlock();
        serverQueue.push(next);
        new AddToGeneratorQueueS2C(PositionLightData.of(this), next).sendToPlayer(player);
        return head;
    }

    /**
     * The player broke the block shown above the generator: its drops go to him through
     * HarvestDropsEvent, it counts as mined, and a mob of the level may come out.
     */
    public void destroyBlock(EntityPlayerMP player) {
        if (!serverInitialized) return;

        IGeneratorBlockData mined = pullBlock(player);
        if (mined.getBlock() != null) {
            mined.getBlock().func_149636_a(field_145850_b, player,
                    field_145851_c, field_145848_d + 1, field_145849_e, mined.getMeta());
        }

        countMinedBlock();
        syncMindedBlocks();

        spawnMob();
        func_70296_d();
    }

    /**
     * Counts a block mined from this generator, by hand or by an auto generator, in the total and in
     * the current mine; the counts go out to the players near it within the cooldown.
     */
    public void countMinedBlock() {
        statistic.blocksMined++;
        GeneratorLevelBlocks levelBlocks = statistic.unlockedMines.get(statistic.currentMine.getId());
        if (levelBlocks != null) {
            levelBlocks.increaseBlocks(1);
        }
        syncMindedBlocksPending = true;
    }

    /**
     * The player's client skipped the fluid it showed, so the server drops it too.
     */
    public void skipFluidBlock(EntityPlayerMP player) {
        if (serverInitialized && GenUtils.getFluid(serverQueue.first()) != null) {
            pullBlock(player);
        }
    }

    /**
     * A bucket used on the fluid shown above the generator is filled from it on the server, and
     * the player's client, which fills nothing there itself, is given the result.
     */
    public void pickupFluid(EntityPlayerMP player, FillBucketEvent event) {
        if (!serverInitialized || event.current == null) return;

        Fluid fluid = GenUtils.getFluid(serverQueue.first());
        if (fluid == null) return;

        for (Map.Entry<ItemStack, ItemStackBlockFunction> accept : GenUtils.ACCEPT_FLUIDS.entrySet()) {
            if (accept.getKey().func_77973_b() == event.current.func_77973_b()) {
                ItemStack result = accept.getValue().apply(event.current, fluid);
                if (result == null) return;

                event.result = result;
                event.setResult(Event.Result.ALLOW);
                pullBlock(player);
                new PickupFluidS2C(PositionLightData.of(this), result).sendToPlayer(player);
                return;
            }
        }
    }

    /**
     * Sends the mined block counts to the players near the generator, at most once per cooldown;
     * a count held back by the cooldown goes out on a later tick.
     */
    private void syncMindedBlocks() {
        long time = field_145850_b.func_82737_E();
        if (!syncMindedBlocksPending || time - lastSyncMindedBlocksTime < GeneratorHandler.SYNC_MINDED_BLOCKS_COOLDOWN_TICKS) {
            return;
        }
        syncMindedBlocksPending = false;
        lastSyncMindedBlocksTime = time;

        GeneratorLevelBlocks levelBlocks = statistic.unlockedMines.get(statistic.currentMine.getId());
        SyncMindedBlockS2C packet = new SyncMindedBlockS2C(PositionLightData.of(this), statistic.blocksMined,
                (byte) statistic.currentMine.getId(), levelBlocks == null ? 0 : levelBlocks.getBlocks());
        for (Object player : field_145850_b.field_73010_i) {
            if (player instanceof EntityPlayerMP && isValidDistanceTo((Entity) player, GeneratorHandler.GENERATOR_REQUEST_RADIUS)) {
                packet.sendToPlayer((EntityPlayerMP) player);
            }
        }
    }

    /**
     * With the spawnMobs setting on, a mob of the level comes out above the generator at the
     * level's chance, unless the monsters or the animals around have reached their cap.
     */
    private void spawnMob() {
        GeneratorLevel level = statistic.currentLevel;
        Random rand = field_145850_b.field_73012_v;
        if (!getSetting("spawnMobs") || level.getMobs().isEmpty() || rand.nextInt(100) >= level.getChanceMobSpawn()) {
            return;
        }

        entityNBT.func_74778_a("id", level.getRandomMob(rand));
        Entity mob = EntityList.func_75615_a(entityNBT, field_145850_b);
        if (mob == null) return;

        int radius = GeneratorHandler.GENERATOR_REQUEST_RADIUS;
        AxisAlignedBB around = AxisAlignedBB.func_72330_a(
                field_145851_c - radius, field_145848_d - radius, field_145849_e - radius,
                field_145851_c + radius, field_145848_d + radius, field_145849_e + radius);
        if (mob instanceof IMob && field_145850_b.func_72872_a(IMob.class, around).size() >= MAX_MONSTER
                || mob instanceof EntityAnimal && field_145850_b.func_72872_a(EntityAnimal.class, around).size() >= MAX_ANIMALS) {
            return;
        }

        mob.func_70012_b(field_145851_c + 0.5, field_145848_d + 2, field_145849_e + 0.5, rand.nextFloat() * 360F, 0F);
        field_145850_b.func_72838_d(mob);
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
        return AxisAlignedBB.func_72330_a(
                this.field_145851_c - 5, this.field_145848_d - 5, this.field_145849_e - 5,
                this.field_145851_c + 5, this.field_145848_d + 5, this.field_145849_e + 5
        );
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
