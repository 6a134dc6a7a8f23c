/*
 * Item form of an auto-generator block that adds client-only description lines, including a
 * generation interval that depends on the block's tier. The constructor casts the block to
 * AutoGeneratorBlock, and the tooltip method reads that block's tier and passes it to getGenSpeed
 * to get the interval in seconds.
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
import su.ixneren.oneblock.common.autogenerator.block.AutoGeneratorBlock;

public class ItemBlockAutoGenerator extends ItemBlock {
    /**
     * Set once in the constructor to the same block given to super, typed so that its tier can be
     * read.
     */
    AutoGeneratorBlock autoMinerBlock;
    public ItemBlockAutoGenerator(Block block) {
        super(block);

        // This cast throws ClassCastException for any other block type, so this item must only
        // wrap an AutoGeneratorBlock.
        autoMinerBlock = (AutoGeneratorBlock) block;
    }

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
        // A quantum tier gives 12 here, so the line below says one item every 12 seconds.
        int speed = getGenSpeed(autoMinerBlock.tier);
        // The § pairs are Minecraft colour codes, and each empty string adds a blank spacer line.
        list.add("§8Нужно поставить рядом с §aгенератором блоков§8 и он");
        list.add("§8будет §aавтоматически добывать§8 с него блоки, которые");
        list.add("§eможно продать на рынке");
        list.add("");
        // NameUtils gets the count together with three forms of the word for seconds.
        list.add("§8Скорость генерации: §e1 предмет§8 раз в §9" + speed + " " +
                NameUtils.getCorrectName(speed, "секунду", "секунды", "секунд"));
        list.add("");
        list.add("§8Автогенератор §dсовместим с бустерами§8 и добытые");
        list.add("§8им блоки считаются в прогресс §aгенератора блоков§8");
        list.add("");
        list.add("§8Будет работать на §a20 процентов§8 быстрее, если есть");
        list.add("§e10 уровень§8 навыка §6«Добыча»");
        list.add("");
        list.add("§4Ограничение на остров: §e8 любых автогенераторов");
        list.add("");
    }

    // Seconds between generated items for the given tier
    public int getGenSpeed(String tier){
        // A switch on a String throws NullPointerException if tier is null.
        switch (tier) {
            case "nano":
                return 30;
            case "quantum":
                return 12;
            case "draconic":
                return 3;
        }
        // Any other tier falls back to the nano interval of 30 seconds.
        return 30;
    }
}
