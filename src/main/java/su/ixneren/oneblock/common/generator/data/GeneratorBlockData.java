/*
 * Describes one weighted block entry that Gson loads from JSON: a block id and meta to place, an
 * item id and meta for its icon, and a chance weight. The ItemStacks and the Block are transient
 * caches, built from the registry the first time they are asked for and never serialized.
 */
package su.ixneren.oneblock.common.generator.data;

import com.google.gson.annotations.SerializedName;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.Random;

import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;

@Getter
@NoArgsConstructor
public class GeneratorBlockData implements IGeneratorBlockData {

    private static final Random RANDOM = new Random();

    @SerializedName("id")
    public String id;

    @SerializedName("meta")
    public int meta;

    @SerializedName("iconID")
    public String iconID;

    @SerializedName("iconMeta")
    public int iconMeta;

    /**
     * This is a weight, not a percentage; GeneratorLevel adds up the chances of all its entries
     * and draws against that total.
     */
    @SerializedName("chance")
    public int chance;

    private transient ItemStack itemStack;
    private transient ItemStack iconItemStack;

    private transient Block block;

    /**
     * This constructor builds both stacks at once. An entry loaded by Gson leaves them null until
     * a getter runs, so toString can print null for them.
     */
    public GeneratorBlockData(String id, int meta, String iconID, int iconMeta, int chance) {
        this.id = id;
        this.meta = meta;
        this.iconID = iconID;
        this.iconMeta = iconMeta;
        this.chance = chance;
        this.itemStack = getItemStack();
        this.iconItemStack = getIconItemStack();
    }

    /**
     * Shortcut for an entry whose icon is the placed block itself.
     */
    public static GeneratorBlockData of(String id, int meta, int chance) {
        return new GeneratorBlockData(id, meta, id, meta, chance);
    }

    public ItemStack getItemStack() {
        if (this.itemStack == null) {
            // id must have the form modid:name. Without a colon, index 1 throws
            // ArrayIndexOutOfBoundsException. The placed stack resolves through findBlock, while
            // the icon stack uses findItem.
            this.itemStack = new ItemStack(GameRegistry.findBlock(id.split(":")[0], id.split(":")[1]), 1, meta);
        }
        return this.itemStack;
    }

    public ItemStack getIconItemStack() {
        if (this.iconItemStack == null) {
            this.iconItemStack = new ItemStack(GameRegistry.findItem(iconID.split(":")[0], iconID.split(":")[1]), 1, iconMeta);
        }
        return this.iconItemStack;
    }

    @Override
    public Block getBlock() {
        if (this.block == null) {
            String[] args = id.split(":");
            this.block = GameRegistry.findBlock(args[0], args[1]);
        }
        return this.block;
    }

    @Override
    public String toString() {
        return String.format(
            "GeneratorBlockData{id: %s, meta: %s, iconID: %s, iconMeta: %s, chance: %s, itemStack: %s, iconItemStack: %s}",
            id,
            meta,
            iconID,
            iconMeta,
            chance,
            itemStack,
            iconItemStack
        );
    }

}
