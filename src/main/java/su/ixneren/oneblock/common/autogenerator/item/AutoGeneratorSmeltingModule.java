/*
 * Defines the auto-smelt module item, whose tier is fixed at construction; the registry creates
 * tiers 1 to 10. It sits in the one-block creative tab, stacks to one, and its client tooltip
 * describes the auto-smelt effect and shows the chance.
 */
package su.ixneren.oneblock.common.autogenerator.item;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import su.ixneren.lib.handlers.content.items.basic.MetaItem;
import su.ixneren.lib.handlers.content.registry.IItemRegistry;
import su.ixneren.oneblock.common.creativetabs.OneBlockCreativeTabs;

public class AutoGeneratorSmeltingModule extends MetaItem {
    @Getter
    public int tier;

    public AutoGeneratorSmeltingModule(String name, IItemRegistry registry, int tier) {
        super(name, registry);

        this.tier = tier;

        func_77637_a(OneBlockCreativeTabs.ONEBLOCK);
        func_77625_d(1);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        list.add("§8Используется в автогенераторе, чтобы он добывал");
        list.add("§8блоки §dс эффектом зачарования §b«Авто-Плавка»");
        // The chance shown is the tier times 10, so tier 3 shows 30 and tier 10 shows 100.
        list.add("§8Текущий шанс авто-плавки: " + getTier() * 10);
    }
}
