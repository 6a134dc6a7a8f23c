/*
 * Defines the mod's creative inventory tab, labelled "oneblock".
 */
package su.ixneren.oneblock.common.creativetabs;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;

public class OneBlockCreativeTabs {

    public static CreativeTabs ONEBLOCK = new CreativeTabs("oneblock") {
        // The icon lookup runs on the client only and returns the item form of a vanilla block.
        @SideOnly(Side.CLIENT)
        public Item func_78016_d() {
            return Item.func_150898_a(Blocks.field_150349_c);
        }
    };

}
