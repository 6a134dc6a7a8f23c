// Stand-in for Minecraft 1.7.10 (the host): a tile entity with its position, world, NBT form, tick and description packet, and the id->class map.
package net.minecraft.tileentity;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class TileEntity {
    private static final Map<String, Class<? extends TileEntity>> nameToClassMap = new LinkedHashMap<>();
    private static final Map<Class<? extends TileEntity>, String> classToNameMap = new HashMap<>();

    protected World field_145850_b;
    public int field_145851_c;
    public int field_145848_d;
    public int field_145849_e;
    protected boolean field_145846_f;
    public int field_145847_g = -1;
    public Block field_145854_h;

    public static void func_145826_a(Class<? extends TileEntity> clazz, String id) {
        if (nameToClassMap.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate id: " + id);
        }
        nameToClassMap.put(id, clazz);
        classToNameMap.put(clazz, id);
    }

    /** For the host launcher: the registered tile entity ids and classes. */
    public static Map<String, Class<? extends TileEntity>> getRegisteredTileEntities() {
        return Collections.unmodifiableMap(nameToClassMap);
    }

    /** Builds the tile named by the tag's "id" and loads it; null when the id is unknown. */
    public static TileEntity func_145827_c(NBTTagCompound tag) {
        Class<? extends TileEntity> clazz = nameToClassMap.get(tag.func_74779_i("id"));
        if (clazz == null) {
            System.err.println("Skipping BlockEntity with id " + tag.func_74779_i("id"));
            return null;
        }
        try {
            TileEntity tile = clazz.newInstance();
            tile.func_145839_a(tag);
            return tile;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create tile entity " + clazz.getName(), e);
        }
    }

    public World func_145831_w() {
        return field_145850_b;
    }

    public void func_145834_a(World world) {
        this.field_145850_b = world;
    }

    public boolean func_145830_o() {
        return field_145850_b != null;
    }

    public void func_145839_a(NBTTagCompound tag) {
        field_145851_c = tag.func_74762_e("x");
        field_145848_d = tag.func_74762_e("y");
        field_145849_e = tag.func_74762_e("z");
    }

    public void func_145841_b(NBTTagCompound tag) {
        String id = classToNameMap.get(getClass());
        if (id == null) {
            throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
        }
        tag.func_74778_a("id", id);
        tag.func_74768_a("x", field_145851_c);
        tag.func_74768_a("y", field_145848_d);
        tag.func_74768_a("z", field_145849_e);
    }

    public void func_145845_h() {
    }

    public Packet func_145844_m() {
        return null;
    }

    public void onDataPacket(NetworkManager net, S35PacketUpdateTileEntity pkt) {
    }

    public Block func_145838_q() {
        if (field_145854_h == null && field_145850_b != null) {
            field_145854_h = field_145850_b.func_147439_a(field_145851_c, field_145848_d, field_145849_e);
        }
        return field_145854_h;
    }

    public void func_145836_u() {
        field_145854_h = null;
        field_145847_g = -1;
    }

    /**
     * Only refreshes the cached metadata; the game's markDirty also marks the chunk as changed and
     * updates comparator output around the block.
     */
    public void func_70296_d() {
        if (field_145850_b != null) {
            field_145847_g = field_145850_b.func_72805_g(field_145851_c, field_145848_d, field_145849_e);
        }
    }

    public boolean func_145842_c(int eventId, int param) {
        return false;
    }

    public boolean func_145837_r() {
        return field_145846_f;
    }

    public void func_145843_s() {
        field_145846_f = true;
    }

    public void func_145829_t() {
        field_145846_f = false;
    }

    public void onChunkUnload() {
    }

    /**
     * Always the block's own unit cube here; Forge's version widens it for chests and some other
     * blocks, and otherwise uses the block's collision box or, without one, an infinite box.
     */
    @SideOnly(Side.CLIENT)
    public AxisAlignedBB getRenderBoundingBox() {
        return AxisAlignedBB.func_72330_a(field_145851_c, field_145848_d, field_145849_e, field_145851_c + 1,
            field_145848_d + 1, field_145849_e + 1);
    }

    @Override
    public String toString() {
        String id = classToNameMap.get(getClass());
        return (id != null ? id : getClass().getSimpleName()) + "@" + field_145851_c + "," + field_145848_d + "," + field_145849_e;
    }
}
