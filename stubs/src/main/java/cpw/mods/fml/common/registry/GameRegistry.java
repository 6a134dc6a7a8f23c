// Stand-in for FML 1.7.10 (the host): registers blocks (with their item), items, tile entities and recipes under the active mod id.
package cpw.mods.fml.common.registry;

import java.lang.reflect.Constructor;

import cpw.mods.fml.common.Loader;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    public static Block registerBlock(Block block, String name) {
        return registerBlock(block, ItemBlock.class, name);
    }

    /** Registers the block and an item of the given ItemBlock class, built with (Block) plus the extra arguments. */
    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemclass, String name, Object... itemCtorArgs) {
        String fullName = Loader.getActiveModId() + ":" + name;
        if (GameData.getBlockRegistry().func_148741_d(fullName)) {
            throw new IllegalArgumentException("The name " + fullName + " has been registered twice");
        }
        int id = GameData.getBlockRegistry().add(fullName, block);
        if (itemclass != null) {
            try {
                Class<?>[] types = new Class<?>[itemCtorArgs.length + 1];
                Object[] args = new Object[itemCtorArgs.length + 1];
                types[0] = Block.class;
                args[0] = block;
                for (int i = 0; i < itemCtorArgs.length; i++) {
                    types[i + 1] = itemCtorArgs[i].getClass();
                    args[i + 1] = itemCtorArgs[i];
                }
                Constructor<? extends ItemBlock> ctor = itemclass.getConstructor(types);
                ItemBlock item = ctor.newInstance(args);
                GameData.getItemRegistry().func_148756_a(id, fullName, item);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot build item block " + itemclass.getName() + " for " + fullName, e);
            }
        }
        return block;
    }

    public static Item registerItem(Item item, String name) {
        // FML refuses a name registered twice, for items as for blocks, but this makes no
        // duplicate check of its own before add.
        String fullName = Loader.getActiveModId() + ":" + name;
        GameData.getItemRegistry().add(fullName, item);
        return item;
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        TileEntity.func_145826_a(tileEntityClass, id);
    }

    public static Block findBlock(String modId, String name) {
        return GameData.getBlockRegistry().func_82594_a(modId + ":" + name);
    }

    public static Item findItem(String modId, String name) {
        return GameData.getItemRegistry().func_82594_a(modId + ":" + name);
    }

    public static void addRecipe(IRecipe recipe) {
        CraftingManager.func_77594_a().func_77592_b().add(recipe);
    }
}
