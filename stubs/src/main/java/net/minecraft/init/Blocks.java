// Stand-in for Minecraft 1.7.10 (the host): the vanilla blocks the mod and its configs name, registered as "minecraft:<name>" with their items.
package net.minecraft.init;

import java.util.Random;

import cpw.mods.fml.common.registry.GameData;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockFlower;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.BlockPistonBase;
import net.minecraft.block.BlockSapling;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class Blocks {
    public static final Block field_150350_a;
    public static final Block field_150348_b;
    public static final Block field_150349_c;
    public static final Block field_150346_d;
    public static final Block field_150347_e;
    public static final Block field_150345_g;
    public static final Block field_150357_h;
    public static final Block field_150358_i;
    public static final Block field_150355_j;
    public static final Block field_150356_k;
    public static final Block field_150353_l;
    public static final Block field_150354_m;
    public static final Block field_150351_n;
    public static final Block field_150352_o;
    public static final Block field_150366_p;
    public static final Block field_150365_q;
    public static final Block field_150364_r;
    public static final Block field_150362_t;
    public static final Block field_150359_w;
    public static final Block field_150331_J;
    public static final Block field_150327_N;
    public static final Block field_150482_ag;
    public static final Block field_150464_aj;

    static {
        field_150350_a = reg(0, "air", new Block(Material.field_151579_a) {
            @Override public Item func_149650_a(int meta, Random rand, int fortune) { return null; }
            @Override public boolean func_149662_c() { return false; }
        }, false);
        // The host also gives stone, cobblestone and the ores blast resistance, a step sound and a
        // texture name; none is set here.
        field_150348_b = reg(1, "stone", new Block(Material.field_151576_e) {
            @Override public Item func_149650_a(int meta, Random rand, int fortune) { return Item.func_150898_a(Blocks.field_150347_e); }
        }.func_149711_c(1.5F), true);
        field_150349_c = reg(2, "grass", new Block(Material.field_151577_b) {
            @Override public Item func_149650_a(int meta, Random rand, int fortune) { return Item.func_150898_a(Blocks.field_150346_d); }
        }.func_149711_c(0.6F), true);
        field_150346_d = reg(3, "dirt", new Block(Material.field_151578_c).func_149711_c(0.5F), true);
        field_150347_e = reg(4, "cobblestone", new Block(Material.field_151576_e).func_149711_c(2.0F), true);
        field_150345_g = reg(6, "sapling", new BlockSapling(), true);
        field_150357_h = reg(7, "bedrock", new Block(Material.field_151576_e).func_149722_s(), true);
        // Both forms of each liquid share one class here, with no hardness or light set; the host
        // uses separate flowing and still classes, and its lava gives light.
        field_150358_i = reg(8, "flowing_water", new BlockLiquid(Material.field_151586_h), false);
        field_150355_j = reg(9, "water", new BlockLiquid(Material.field_151586_h), false);
        field_150356_k = reg(10, "flowing_lava", new BlockLiquid(Material.field_151587_i), false);
        field_150353_l = reg(11, "lava", new BlockLiquid(Material.field_151587_i), false);
        // Plain blocks here, so sand and gravel never fall and gravel has no chance of dropping
        // flint, unlike the host's falling blocks.
        field_150354_m = reg(12, "sand", new Block(Material.field_151595_p).func_149711_c(0.5F), true);
        field_150351_n = reg(13, "gravel", new Block(Material.field_151595_p).func_149711_c(0.6F), true);
        field_150352_o = reg(14, "gold_ore", new Block(Material.field_151576_e).func_149711_c(3.0F), true);
        field_150366_p = reg(15, "iron_ore", new Block(Material.field_151576_e).func_149711_c(3.0F), true);
        field_150365_q = reg(16, "coal_ore", new Block(Material.field_151576_e) {
            @Override public Item func_149650_a(int meta, Random rand, int fortune) { return Items.field_151044_h; }
        }.func_149711_c(3.0F), true);
        field_150364_r = reg(17, "log", new Block(Material.field_151575_d) {
            @Override public int func_149692_a(int meta) { return meta & 3; }
        }.func_149711_c(2.0F), true);
        field_150362_t = reg(18, "leaves", new BlockLeaves().func_149711_c(0.2F), true);
        field_150359_w = reg(20, "glass", new Block(Material.field_151592_s) {
            @Override public int func_149745_a(Random rand) { return 0; }
            @Override public boolean func_149662_c() { return false; }
        }.func_149711_c(0.3F), true);
        field_150331_J = reg(33, "piston", new BlockPistonBase().func_149711_c(0.5F), true);
        field_150327_N = reg(37, "yellow_flower", new BlockFlower(), true);
        field_150482_ag = reg(56, "diamond_ore", new Block(Material.field_151576_e) {
            @Override public Item func_149650_a(int meta, Random rand, int fortune) { return Items.field_151045_i; }
        }.func_149711_c(3.0F), true);
        field_150464_aj = reg(59, "wheat", new BlockCrops(), true);
    }

    private static Block reg(int id, String name, Block block, boolean withItem) {
        block.func_149663_c(name);
        GameData.getBlockRegistry().func_148756_a(id, "minecraft:" + name, block);
        if (withItem) {
            GameData.getItemRegistry().func_148756_a(id, "minecraft:" + name, new ItemBlock(block));
        }
        return block;
    }
}
