/*
 * Item form of the infinity auto-generator that adds client-only description lines. Its rate is
 * not taken from the block; it comes from InfinityAutoGeneratorConfig.GeneralSettings. The tooltip
 * therefore shows whatever delay and per-operation count the config holds each time the lines are
 * built.
 */
package su.ixneren.oneblock.common.autogenerator.itemblock;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

import su.ixneren.lib.utils.NameUtils;
import su.ixneren.oneblock.common.autogenerator.block.InfinityAutoGeneratorBlock;
import su.ixneren.oneblock.common.config.InfinityAutoGeneratorConfig;

public class ItemInfinityAutoGeneratorBlock extends ItemBlock {
    InfinityAutoGeneratorBlock autoMinerBlock;
    public ItemInfinityAutoGeneratorBlock(Block block) {
        super(block);

        // This cast throws ClassCastException for any other block type, so this item must only
        // wrap an InfinityAutoGeneratorBlock.
        autoMinerBlock = (InfinityAutoGeneratorBlock) block;
    }

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        // Integer division truncates: a delay of 2500 shows as 2 seconds, and any delay under 1000
        // shows as 0.
        int speed = InfinityAutoGeneratorConfig.GeneralSettings.delay/1000;
        // Items produced per cycle, which replaces the fixed single item shown by the tiered
        // version.
        int genBlocks = InfinityAutoGeneratorConfig.GeneralSettings.blockBreakPerOperation;
        list.add("§8Нужно поставить рядом с §aгенератором блоков§8 и он");
        list.add("§8будет §aавтоматически добывать§8 с него блоки, которые");
        list.add("§eможно продать на рынке");
        list.add("");
        // Each number goes to NameUtils with its own three word forms, so the item word and the
        // seconds word are each matched to their own count.
        list.add("§8Скорость генерации: §e" + genBlocks + " " +
                NameUtils.getCorrectName(genBlocks, "предмет", "предмета", "предметов") +
                "§8 раз в §9" + speed + " " +
                NameUtils.getCorrectName(speed, "секунду", "секунды", "секунд"));
        list.add("");
        list.add("§8Автогенератор §dсовместим с бустерами§8 и добытые");
        list.add("§8им блоки считаются в прогресс §aгенератора блоков§8");
        list.add("");
        // The speed bonus and the island limit below are fixed text and are not read from the
        // config.
        list.add("§8Будет работать на §a20 процентов§8 быстрее, если есть");
        list.add("§e10 уровень§8 навыка §6«Добыча»");
        list.add("");
        list.add("§4Ограничение на остров: §e8 любых автогенераторов");
        list.add("");
    }
}
