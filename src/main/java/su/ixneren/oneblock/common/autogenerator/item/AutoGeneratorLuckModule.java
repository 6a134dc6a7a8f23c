/*
 * Defines the luck module item, which carries a luck level fixed at construction and read through
 * a Lombok getter. It sits in the one-block creative tab and stacks to one. Its client tooltip
 * says the auto generator will mine blocks with the Fortune enchantment effect and then shows the
 * current level.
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

public class AutoGeneratorLuckModule extends MetaItem {
    @Getter
    private int luckLevel;

    public AutoGeneratorLuckModule(String name, IItemRegistry registry, int luckLevel) {
        super(name, registry);

        this.luckLevel = luckLevel;

        func_77637_a(OneBlockCreativeTabs.ONEBLOCK);
        // The stack limit of one matches the single-item module slots in the container.
        func_77625_d(1);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        list.add("§8Используется в автогенераторе, чтобы он добывал");
        list.add("§8блоки §dс эффектом зачарования §b«Удача»");
        // getLuckLevel is the getter Lombok generates for luckLevel.
        list.add("§8 Текущий уровень удачи: " + getLuckLevel());
    }
}
