// Stand-in for Minecraft 1.7.10 (the host): a world holding a block map with metadata, tile entities made by their blocks, entities, listeners and a tick.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Bootstrap;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

public abstract class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final WorldProvider field_73011_w;
    public Random field_73012_v = new Random();
    public List field_72996_f = new ArrayList();
    public List field_147482_g = new ArrayList();
    public List field_73010_i = new ArrayList();
    protected List<IWorldAccess> field_73021_x = new ArrayList<>();

    private final Map<Long, Block> blocks = new HashMap<>();
    private final Map<Long, Integer> metas = new HashMap<>();
    private final Map<Long, TileEntity> tiles = new HashMap<>();
    private long totalWorldTime;

    protected World(WorldProvider provider, boolean isRemote) {
        Bootstrap.func_151354_b();
        this.field_72995_K = isRemote;
        this.field_73011_w = provider;
        provider.func_76558_a(this);
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (y & 0xFFFL);
    }

    // --- blocks ---

    @Override
    public Block func_147439_a(int x, int y, int z) {
        Block block = blocks.get(key(x, y, z));
        return block == null ? Blocks.field_150350_a : block;
    }

    @Override
    public int func_72805_g(int x, int y, int z) {
        Integer meta = metas.get(key(x, y, z));
        return meta == null ? 0 : meta;
    }

    public boolean func_147468_f(int x, int y, int z) {
        return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
    }

    /**
     * Sets block and meta. A changed block gets breakBlock (server) and loses its tile entity; the new block gets
     * onBlockAdded (server) and, when it has one, a tile entity from createTileEntity. Flag 2 marks the block for
     * update (listeners are told), except on a client with flag 4. Returns false when nothing changed.
     */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        // Only y is range-checked here; the game's setBlock also refuses x or z outside -30000000
        // to 29999999.
        if (y < 0 || y >= 256) return false;
        if (block == null) block = Blocks.field_150350_a;
        meta &= 15;
        long k = key(x, y, z);
        Block old = func_147439_a(x, y, z);
        int oldMeta = func_72805_g(x, y, z);
        if (old == block && oldMeta == meta) return false;

        if (old != block) {
            if (!field_72995_K) old.func_149749_a(this, x, y, z, old, oldMeta);
            TileEntity oldTile = tiles.remove(k);
            if (oldTile != null) {
                oldTile.func_145843_s();
                field_147482_g.remove(oldTile);
            }
        }

        if (block == Blocks.field_150350_a) {
            blocks.remove(k);
            metas.remove(k);
        } else {
            blocks.put(k, block);
            metas.put(k, meta);
        }

        TileEntity tile = tiles.get(k);
        if (tile != null) tile.func_145836_u();

        if (old != block) {
            if (!field_72995_K) block.func_149726_b(this, x, y, z);
            if (block.hasTileEntity(meta) && func_147439_a(x, y, z) == block && tiles.get(k) == null) {
                TileEntity created = block.createTileEntity(this, meta);
                if (created != null) func_147455_a(x, y, z, created);
            }
        }

        // Flag 1 is ignored here, so neighbours are never told of the change, whereas the game's
        // setBlock notifies them on a server when flag 1 is set; no lighting is updated either.
        if ((flags & 2) != 0 && (!field_72995_K || (flags & 4) == 0)) {
            func_147471_g(x, y, z);
        }
        return true;
    }

    /** Tells every listener that the block at the position changed (it is sent to clients). */
    public void func_147471_g(int x, int y, int z) {
        for (IWorldAccess access : new ArrayList<>(field_73021_x)) access.func_147586_a(x, y, z);
    }

    public void func_147452_c(int x, int y, int z, Block block, int eventId, int param) {
        if (func_147439_a(x, y, z) == block) block.func_149696_a(this, x, y, z, eventId, param);
    }

    // --- tile entities ---

    @Override
    public TileEntity func_147438_o(int x, int y, int z) {
        if (y < 0 || y >= 256) return null;
        TileEntity tile = tiles.get(key(x, y, z));
        return tile == null || tile.func_145837_r() ? null : tile;
    }

    public void func_147455_a(int x, int y, int z, TileEntity tile) {
        if (tile == null || tile.func_145837_r()) return;
        long k = key(x, y, z);
        TileEntity old = tiles.get(k);
        if (old != null && old != tile) {
            old.func_145843_s();
            field_147482_g.remove(old);
        }
        tile.func_145834_a(this);
        tile.field_145851_c = x;
        tile.field_145848_d = y;
        tile.field_145849_e = z;
        tile.func_145829_t();
        tiles.put(k, tile);
        if (!field_147482_g.contains(tile)) field_147482_g.add(tile);
    }

    public void func_147475_p(int x, int y, int z) {
        TileEntity tile = tiles.remove(key(x, y, z));
        if (tile != null) {
            tile.func_145843_s();
            field_147482_g.remove(tile);
        }
    }

    // --- entities ---

    public boolean func_72838_d(Entity entity) {
        // Always takes the entity and returns true; the game refuses one whose chunk is not
        // loaded, and Forge posts EntityJoinWorldEvent, which can cancel the spawn.
        entity.field_70170_p = this;
        if (entity instanceof EntityPlayer && !field_73010_i.contains(entity)) field_73010_i.add(entity);
        if (!field_72996_f.contains(entity)) field_72996_f.add(entity);
        for (IWorldAccess access : new ArrayList<>(field_73021_x)) access.func_72703_a(entity);
        return true;
    }

    /** The live entities of a type whose position lies inside the box. */
    public List func_72872_a(Class type, AxisAlignedBB box) {
        List found = new ArrayList();
        for (Object o : field_72996_f) {
            Entity e = (Entity) o;
            // Tests only the entity's position point against the box, edges included; the game
            // tests its whole bounding box for overlap, so a large entity reaching into the box
            // counts there but not here.
            if (type.isInstance(e) && !e.field_70128_L
                && e.field_70165_t >= box.field_72340_a && e.field_70165_t <= box.field_72336_d
                && e.field_70163_u >= box.field_72338_b && e.field_70163_u <= box.field_72337_e
                && e.field_70161_v >= box.field_72339_c && e.field_70161_v <= box.field_72334_f) {
                found.add(e);
            }
        }
        return found;
    }

    public void func_72900_e(Entity entity) {
        entity.func_70106_y();
        if (entity instanceof EntityPlayer) field_73010_i.remove(entity);
    }

    // --- listeners and effects ---

    public void func_72954_a(IWorldAccess access) {
        field_73021_x.add(access);
    }

    public void func_72926_e(int type, int x, int y, int z, int data) {
        func_72889_a(null, type, x, y, z, data);
    }

    public void func_72889_a(EntityPlayer player, int type, int x, int y, int z, int data) {
        for (IWorldAccess access : new ArrayList<>(field_73021_x)) access.func_72706_a(player, type, x, y, z, data);
    }

    // --- ticking ---

    public long func_82737_E() {
        return totalWorldTime;
    }

    /**
     * Only advances the total time; the game's tick also updates the weather and more.
     */
    public void func_72835_b() {
        totalWorldTime++;
    }

    /** Updates every live entity, then every valid tile entity; dead entities and invalid tiles leave the lists. */
    public void func_72939_s() {
        for (Object o : new ArrayList<Object>(field_72996_f)) {
            Entity entity = (Entity) o;
            if (!entity.field_70128_L) entity.func_70071_h_();
            if (entity.field_70128_L) {
                field_72996_f.remove(entity);
                field_73010_i.remove(entity);
                for (IWorldAccess access : new ArrayList<>(field_73021_x)) access.func_72709_b(entity);
            }
        }
        for (Object o : new ArrayList<Object>(field_147482_g)) {
            TileEntity tile = (TileEntity) o;
            if (!tile.func_145837_r() && tile.func_145830_o()) tile.func_145845_h();
            if (tile.func_145837_r()) {
                field_147482_g.remove(tile);
                long k = key(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
                if (tiles.get(k) == tile) tiles.remove(k);
            }
        }
    }

    // --- ray tracing ---

    public MovingObjectPosition func_72933_a(Vec3 from, Vec3 to) {
        return func_72901_a(from, to, false);
    }

    /** Walks the blocks along the segment; hits the first non-air block (liquids only when asked, and only sources). */
    public MovingObjectPosition func_72901_a(Vec3 from, Vec3 to, boolean stopOnLiquid) {
        double x0 = from.field_72450_a, y0 = from.field_72448_b, z0 = from.field_72449_c;
        double dx = to.field_72450_a - x0, dy = to.field_72448_b - y0, dz = to.field_72449_c - z0;
        int x = (int) Math.floor(x0), y = (int) Math.floor(y0), z = (int) Math.floor(z0);
        int stepX = (int) Math.signum(dx), stepY = (int) Math.signum(dy), stepZ = (int) Math.signum(dz);
        double tDeltaX = stepX != 0 ? Math.abs(1.0D / dx) : Double.POSITIVE_INFINITY;
        double tDeltaY = stepY != 0 ? Math.abs(1.0D / dy) : Double.POSITIVE_INFINITY;
        double tDeltaZ = stepZ != 0 ? Math.abs(1.0D / dz) : Double.POSITIVE_INFINITY;
        double tMaxX = stepX > 0 ? (x + 1 - x0) / dx : stepX < 0 ? (x0 - x) / -dx : Double.POSITIVE_INFINITY;
        double tMaxY = stepY > 0 ? (y + 1 - y0) / dy : stepY < 0 ? (y0 - y) / -dy : Double.POSITIVE_INFINITY;
        double tMaxZ = stepZ > 0 ? (z + 1 - z0) / dz : stepZ < 0 ? (z0 - z) / -dz : Double.POSITIVE_INFINITY;
        double t = 0.0D;
        int side = 1;
        // Up to 1000 cells are visited; the game's ray trace stops after about 200.
        for (int i = 0; i < 1000; i++) {
            Block block = func_147439_a(x, y, z);
            // Every block other than air counts as a full cube here; the game traces each block's
            // own bounds and asks canCollideCheck, so a ray can pass through the open part of a
            // smaller block there.
            if (block != Blocks.field_150350_a) {
                boolean liquid = block.func_149688_o().func_76224_d();
                if (!liquid || (stopOnLiquid && func_72805_g(x, y, z) == 0)) {
                    return new MovingObjectPosition(x, y, z, side, Vec3.func_72443_a(x0 + dx * t, y0 + dy * t, z0 + dz * t));
                }
            }
            if (tMaxX < tMaxY && tMaxX < tMaxZ) {
                if (tMaxX > 1.0D) break;
                x += stepX;
                t = tMaxX;
                tMaxX += tDeltaX;
                side = stepX > 0 ? 4 : 5;
            } else if (tMaxY < tMaxZ) {
                if (tMaxY > 1.0D) break;
                y += stepY;
                t = tMaxY;
                tMaxY += tDeltaY;
                side = stepY > 0 ? 0 : 1;
            } else {
                if (tMaxZ > 1.0D) break;
                z += stepZ;
                t = tMaxZ;
                tMaxZ += tDeltaZ;
                side = stepZ > 0 ? 2 : 3;
            }
        }
        return null;
    }

    // --- for the host launcher ---

    /** Every non-air block position as {x, y, z}. */
    public List<int[]> getBlockPositions() {
        List<int[]> out = new ArrayList<>();
        for (Long k : blocks.keySet()) {
            int x = (int) (k >> 38), z = (int) (k << 26 >> 38), y = (int) (k & 0xFFFL);
            out.add(new int[] {x, y, z});
        }
        return out;
    }

    /** Saves blocks (by registry name) and tile entities (through their writeToNBT). */
    public NBTTagCompound saveToNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        NBTTagList blockList = new NBTTagList();
        for (int[] p : getBlockPositions()) {
            NBTTagCompound b = new NBTTagCompound();
            b.func_74768_a("x", p[0]);
            b.func_74768_a("y", p[1]);
            b.func_74768_a("z", p[2]);
            b.func_74778_a("block", String.valueOf(Block.field_149771_c.func_148750_c(func_147439_a(p[0], p[1], p[2]))));
            b.func_74768_a("meta", func_72805_g(p[0], p[1], p[2]));
            blockList.func_74742_a(b);
        }
        tag.func_74782_a("Blocks", blockList);
        NBTTagList tileList = new NBTTagList();
        for (Object o : field_147482_g) {
            TileEntity tile = (TileEntity) o;
            if (tile.func_145837_r()) continue;
            NBTTagCompound t = new NBTTagCompound();
            tile.func_145841_b(t);
            tileList.func_74742_a(t);
        }
        tag.func_74782_a("TileEntities", tileList);
        tag.func_74772_a("Time", totalWorldTime);
        return tag;
    }

    /** Loads what saveToNBT wrote: blocks are set without tile creation first, then the saved tiles are loaded in. */
    public void loadFromNBT(NBTTagCompound tag) {
        NBTTagList blockList = tag.func_150295_c("Blocks", 10);
        for (int i = 0; i < blockList.func_74745_c(); i++) {
            NBTTagCompound b = blockList.func_150305_b(i);
            Block block = Block.func_149684_b(b.func_74779_i("block"));
            if (block == null) continue;
            long k = key(b.func_74762_e("x"), b.func_74762_e("y"), b.func_74762_e("z"));
            blocks.put(k, block);
            metas.put(k, b.func_74762_e("meta"));
        }
        NBTTagList tileList = tag.func_150295_c("TileEntities", 10);
        for (int i = 0; i < tileList.func_74745_c(); i++) {
            TileEntity tile = TileEntity.func_145827_c(tileList.func_150305_b(i));
            if (tile != null) func_147455_a(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e, tile);
        }
        totalWorldTime = tag.func_74763_f("Time");
    }
}
