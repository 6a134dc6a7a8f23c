/*
 * Defines one generator level loaded from JSON: upgrade costs, the next level, and weighted lists
 * of blocks and mobs. Random picks use cumulative weights. Each generate...List method builds a
 * prefix-sum array once, and every draw or chance query calls it first, so the array is ready
 * before use. The cache flags are transient and never reset, so edits to blocks or mobs made after
 * the first pick are not seen.
 */
package su.ixneren.oneblock.common.generator.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Random;
import java.util.function.Predicate;

import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;

import su.ixneren.oneblock.common.generator.GeneratorRandomUtils;
import su.ixneren.oneblock.common.generator.GeneratorSettings;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;

@NoArgsConstructor
public class GeneratorLevel {

    @Getter
    @SerializedName("id")
    public int id;

    @Getter
    @SerializedName("blocksRequired")
    public int blocksRequired;

    @Getter
    @SerializedName("upgradeCost")
    public int upgradeCost;

    @Getter
    @SerializedName("fastUpgradeCost")
    public int fastUpgradeCost;

    @Getter
    @SerializedName("nextLevel")
    public int nextLevel;

    @Getter
    @SerializedName("blocks")
    public ArrayList<GeneratorBlockData> blocks = new ArrayList<>();

    @Getter
    @SerializedName("chanceMobSpawn")
    public int chanceMobSpawn;

    @Getter
    @SerializedName("mobs")
    public ArrayList<GeneratorMobData> mobs = new ArrayList<>();

    private transient boolean blocksSumInitialized = false;
    private transient boolean mobSumInitialized = false;

    private transient int totalBlockWeight;
    private transient int[] blockPrefixSum;

    private transient int totalMobWeight;
    private transient int[] mobPrefixSum;


    public GeneratorLevel(int id, int blocksRequired, int upgradeCost, int fastUpgradeCost, ArrayList<GeneratorBlockData> blocks, ArrayList<GeneratorMobData> mobs, int chanceMobSpawn, int nextLevel) {
        this.id = id;
        this.blocksRequired = blocksRequired;
        this.upgradeCost = upgradeCost;
        this.fastUpgradeCost = fastUpgradeCost;
        this.blocks = blocks;
        this.mobs = mobs;
        this.chanceMobSpawn = chanceMobSpawn;
        this.nextLevel = nextLevel;
    }

    /**
     * Chances 5, 3 and 2 give the prefix array {5, 8, 10} and a total of 10. An empty list gives a
     * total of 0.
     */
    public void generateRandomBlockList() {
        if (blocksSumInitialized) return;
        this.totalBlockWeight = 0;
        this.blockPrefixSum = new int[this.blocks.size()];
        for (int i = 0; i < this.blocks.size(); i++) {
            this.totalBlockWeight += this.blocks.get(i).chance;
            this.blockPrefixSum[i] = this.totalBlockWeight;
        }
        blocksSumInitialized = true;
    }

    public GeneratorBlockData getRandomBlock(GeneratorTileEntity gen) {
        generateRandomBlockList();
        // The draw runs from 1 to totalBlockWeight and is looked up in the prefix array by
        // lowerBound. A total of 0 makes nextInt throw IllegalArgumentException.
        GeneratorBlockData blockData = this.blocks.get(GeneratorRandomUtils.lowerBound(this.blockPrefixSum, gen.func_145831_w().field_73012_v.nextInt(this.totalBlockWeight) + 1));
        // Re-roll when liquids are disabled for this generator
        if (!GeneratorSettings.getSetting(gen, "generateLiquids") && (blockData.getBlock() instanceof BlockLiquid) && hasRollable(block -> !(block instanceof BlockLiquid)))
            return getRandomBlock(gen);
        // This line is reached when liquids are allowed, when the pick is not a liquid, or when no
        // non-liquid entry has a positive chance. In that last case a liquid is returned instead
        // of recursing forever.
        return blockData;
    }

    /**
     * Whether a block with a chance above 0 passes the filter, so that re-rolling can come to one.
     */
    public boolean hasRollable(Predicate<Block> filter) {
        for (GeneratorBlockData b : this.blocks) {
            if (b.chance > 0 && filter.test(b.getBlock())) return true;
        }
        return false;
    }

    /**
     * Gives the entry's rounded percent share: a chance of 3 out of a total of 10 gives 30.
     */
    public int getBlockChance(GeneratorBlockData block) {
        generateRandomBlockList();
        return Math.round((block.getChance() / ((float) this.totalBlockWeight)) * 100F);
    }

    public void generateRandomMobList() {
        if (mobSumInitialized) return;
        this.totalMobWeight = 0;
        this.mobPrefixSum = new int[this.mobs.size()];
        for (int i = 0; i < this.mobs.size(); i++) {
            this.totalMobWeight += this.mobs.get(i).chance;
            this.mobPrefixSum[i] = this.totalMobWeight;
        }
        mobSumInitialized = true;
    }

    /**
     * Uses the same weighted scheme as blocks, but draws from the caller's Random and returns only
     * the mob id. An empty mob list or all-zero chances make nextInt throw.
     */
    public String getRandomMob(Random rand) {
        generateRandomMobList();
        return this.mobs.get(GeneratorRandomUtils.lowerBound(this.mobPrefixSum, rand.nextInt(this.totalMobWeight) + 1)).getId();
    }

    /**
     * Scales the level's spawn chance by the mob's share: a chanceMobSpawn of 20 and a mob with
     * chance 1 out of a total of 4 give 5.0.
     */
    public float getChanceMobSpawn(GeneratorMobData mob) {
        generateRandomMobList();
        return this.chanceMobSpawn * (mob.getChance() / ((float) this.totalMobWeight));
    }

}
