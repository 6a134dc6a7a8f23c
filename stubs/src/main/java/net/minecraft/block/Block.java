// Stand-in for Minecraft 1.7.10 (the host): a block type with its settings, drops, harvest path and tile entity hook.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Random;

import cpw.mods.fml.common.registry.GameData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class Block {
    public static final RegistryNamespaced field_149771_c = GameData.getBlockRegistry();

    /** The player harvesting a block on this thread, read while its drops are made. */
    protected static final ThreadLocal<EntityPlayer> harvesters = new ThreadLocal<>();

    protected final Material field_149764_J;
    protected float field_149782_v;
    protected float field_149781_w;
    protected int field_149784_t;
    protected String field_149768_d;
    private String field_149770_b;
    private CreativeTabs field_149772_a;
    protected double field_149759_B, field_149760_C, field_149754_D, field_149755_E, field_149756_F, field_149757_G;

    public Block(Material material) {
        this.field_149764_J = material;
        func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    public static int func_149682_b(Block block) {
        return field_149771_c.func_148757_b(block);
    }

    public static Block func_149684_b(String name) {
        return (Block) field_149771_c.func_82594_a(name);
    }

    // --- settings ---

    public Block func_149647_a(CreativeTabs tab) {
        this.field_149772_a = tab;
        return this;
    }

    public Block func_149715_a(float light) {
        this.field_149784_t = (int) (15.0F * light);
        return this;
    }

    public Block func_149711_c(float hardness) {
        this.field_149782_v = hardness;
        if (this.field_149781_w < hardness * 5.0F) this.field_149781_w = hardness * 5.0F;
        return this;
    }

    public Block func_149752_b(float resistance) {
        this.field_149781_w = resistance * 3.0F;
        return this;
    }

    public Block func_149722_s() {
        func_149711_c(-1.0F);
        return this;
    }

    public Block func_149663_c(String name) {
        this.field_149770_b = name;
        return this;
    }

    public String func_149739_a() {
        return "tile." + field_149770_b;
    }

    public Block func_149658_d(String texture) {
        this.field_149768_d = texture;
        return this;
    }

    public final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        field_149759_B = minX;
        field_149760_C = minY;
        field_149754_D = minZ;
        field_149755_E = maxX;
        field_149756_F = maxY;
        field_149757_G = maxZ;
    }

    public Material func_149688_o() {
        return field_149764_J;
    }

    public float func_149712_f(World world, int x, int y, int z) {
        return field_149782_v;
    }

    public boolean func_149662_c() {
        return true;
    }

    public boolean func_149686_d() {
        return true;
    }

    public int func_149645_b() {
        return 0;
    }

    public int func_149656_h() {
        return field_149764_J.func_76227_m();
    }

    /**
     * Registers no icon here, unlike Minecraft, whose block registers one under its texture name.
     */
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister register) {
    }

    @SideOnly(Side.CLIENT)
    public boolean addDestroyEffects(World world, int x, int y, int z, int meta, EffectRenderer effectRenderer) {
        return false;
    }

    // --- tile entities ---

    public boolean hasTileEntity(int metadata) {
        return this instanceof ITileEntityProvider;
    }

    public TileEntity createTileEntity(World world, int metadata) {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(world, metadata) : null;
    }

    // --- world hooks ---

    public void func_149726_b(World world, int x, int y, int z) {
    }

    public void func_149749_a(World world, int x, int y, int z, Block block, int meta) {
    }

    public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
        return meta;
    }

    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
    }

    public void func_149714_e(World world, int x, int y, int z, int meta) {
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /**
     * Forwards the event to the tile entity at the position, while in Minecraft only
     * BlockContainer does this and a plain block returns false.
     */
    public boolean func_149696_a(World world, int x, int y, int z, int eventId, int param) {
        TileEntity tile = world.func_147438_o(x, y, z);
        return tile != null && tile.func_145842_c(eventId, param);
    }

    public void func_149681_a(World world, int x, int y, int z, int meta, EntityPlayer player) {
    }

    public void func_149664_b(World world, int x, int y, int z, int meta) {
    }

    /** Removes the block for a breaking player; the world's setBlockToAir does the work. */
    public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z, boolean willHarvest) {
        return world.func_147468_f(x, y, z);
    }

    /**
     * Ignores the player and meta and only rules out air and liquids, unlike Forge, which checks
     * the held tool against the block's harvest tool and level.
     */
    public boolean canHarvestBlock(EntityPlayer player, int meta) {
        return field_149764_J != Material.field_151579_a && !field_149764_J.func_76224_d();
    }

    // --- drops ---

    public Item func_149650_a(int meta, Random rand, int fortune) {
        return Item.func_150898_a(this);
    }

    public int func_149745_a(Random rand) {
        return 1;
    }

    public int func_149679_a(int fortune, Random rand) {
        return func_149745_a(rand);
    }

    public int func_149692_a(int meta) {
        return 0;
    }

    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune) {
        ArrayList<ItemStack> ret = new ArrayList<>();
        Random rand = world != null ? world.field_73012_v : new Random();
        int count = func_149679_a(fortune, rand);
        for (int i = 0; i < count; i++) {
            Item item = func_149650_a(metadata, rand, fortune);
            if (item != null) ret.add(new ItemStack(item, 1, func_149692_a(metadata)));
        }
        return ret;
    }

    /** Drops for a harvesting player: his fortune level is used, and the drops go through HarvestDropsEvent. */
    public void func_149636_a(World world, EntityPlayer player, int x, int y, int z, int meta) {
        // Unlike Minecraft, this adds no mining stat or exhaustion and has no silk-touch branch,
        // so drops always take the fortune path.
        harvesters.set(player);
        try {
            int fortune = EnchantmentHelper.func_77506_a(Enchantment.field_77346_s.field_77352_x, player.func_71045_bC());
            func_149697_b(world, x, y, z, meta, fortune);
        } finally {
            harvesters.set(null);
        }
    }

    public final void func_149697_b(World world, int x, int y, int z, int meta, int fortune) {
        func_149690_a(world, x, y, z, meta, 1.0F, fortune);
    }

    public void func_149690_a(World world, int x, int y, int z, int meta, float chance, int fortune) {
        if (world.field_72995_K) return;
        ArrayList<ItemStack> drops = getDrops(world, x, y, z, meta, fortune);
        BlockEvent.HarvestDropsEvent event = new BlockEvent.HarvestDropsEvent(x, y, z, world, this, meta, fortune, chance,
            drops, harvesters.get(), false);
        MinecraftForge.EVENT_BUS.post(event);
        for (ItemStack stack : event.drops) {
            if (world.field_73012_v.nextFloat() <= event.dropChance) {
                func_149642_a(world, x, y, z, stack);
            }
        }
    }

    protected void func_149642_a(World world, int x, int y, int z, ItemStack stack) {
        // Spawns the item at the block's exact centre with no pickup delay and no doTileDrops game
        // rule check, unlike Minecraft, which scatters it randomly within the block.
        if (!world.field_72995_K && stack != null && stack.field_77994_a > 0) {
            world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack));
        }
    }

    /**
     * Minecraft's Block keeps Object's toString, while this stub prints the registry name, or the
     * class name when unregistered.
     */
    @Override
    public String toString() {
        String name = field_149771_c.func_148750_c(this);
        return name != null ? name : getClass().getSimpleName();
    }
}
