/*
 * Hooks three Forge events to tie generators into bucket use, item tooltips and block drops. A
 * bucket fill aimed at a generator is cancelled on the client and handed to the generator's own
 * pickupFluid on the server. Harvest drops from a generator block are reworked stack by stack:
 * optionally signed, doubled while a drop booster runs, multiplied by the harvester's mining
 * skill, then given to the player or spawned in the world, after which the event's list is
 * emptied. The tooltip handler only reads a flag on the item stack.
 */
package su.ixneren.oneblock.common.generator.eventhandlers;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.resources.I18n;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemShears;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.IShearable;
import net.minecraftforge.event.entity.player.FillBucketEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.world.BlockEvent;

import su.ixneren.lib.handlers.injection.SkillsHandler;
import su.ixneren.lib.handlers.skill.EnumSkill;
import su.ixneren.lib.utils.InventoryUtils;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.utils.GenUtils;

public class GeneratorEvents {

    /**
     * Runs at highest priority so the client-side cancel is already set when lower-priority
     * handlers run. The client branch only cancels. The server branch needs a server-side player
     * and does nothing when no generator is found at the target.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void fillBucket(FillBucketEvent e) {
        if (e.world.field_72995_K && GenUtils.isGenerator(e.world, e.target.field_72311_b, e.target.field_72312_c, e.target.field_72309_d, GenUtils.Shift.DOWN))
            e.setCanceled(true);
        else if (!e.world.field_72995_K && e.entityPlayer instanceof EntityPlayerMP) {
            GeneratorTileEntity gen = GenUtils.getGenerator(e.world, e.target.field_72311_b, e.target.field_72312_c, e.target.field_72309_d, GenUtils.Shift.DOWN);
            if (gen != null)
                gen.pickupFluid((EntityPlayerMP) e.entityPlayer, e);
        }
    }

    /**
     * Adds the localized generator line only when the stack has a tag holding a true "generator"
     * entry; a missing tag, a missing key or a false value adds nothing.
     */
    @SubscribeEvent
    public void addTooltip(final ItemTooltipEvent event) {
        if (event.itemStack.func_77942_o()) {
            if (event.itemStack.func_77978_p().func_74764_b("generator")) {
                if (event.itemStack.func_77978_p().func_74767_n("generator")) {
                    event.toolTip.add(I18n.func_135052_a("tooltip.oneblock.generator", new Object[0]));
                }
            }
        }
    }

    /**
     * Lowest priority lets every other handler add or change drops first; this one then takes over
     * the whole list and clears it.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onHarvest(BlockEvent.HarvestDropsEvent e) {
        // Breaks that have no generator leave the drops untouched for normal handling.
        GeneratorTileEntity gen = GenUtils.getGenerator(e.world, e.x, e.y, e.z, GenUtils.Shift.DOWN);
        if (gen == null)
            return;

        // Shears on a shearable block add the sheared items on top of the normal drops, passing on
        // an enchantment level read from the shears. A missing harvester, a different tool or a
        // block that refuses shearing adds nothing.
        if (e.block instanceof IShearable && e.harvester != null) {
            IShearable target = (IShearable) e.block;
            ItemStack currentEquippedItem = e.harvester.func_71045_bC();
            if (currentEquippedItem != null && currentEquippedItem.func_77973_b() instanceof ItemShears && target.isShearable(currentEquippedItem, e.world, e.x, e.y, e.z)) {
              e.drops.addAll(target.onSheared(currentEquippedItem, e.world, e.x, e.y, e.z, EnchantmentHelper.func_77506_a(Enchantment.field_77346_s.field_77352_x, currentEquippedItem)));
            }
          }

        // Each stack is changed in place, in this order. Example: 3 items with the booster active
        // and a skill multiplier of 2 become 3×2 = 6, then 6×2 = 12.
        for (ItemStack is : e.drops) {
            if (gen.getSetting("signDrop"))
                GenUtils.signDrop(is);
            // An active drop booster doubles every stack
            if (gen.statistic.dropBoosterEndTime != 0 && gen.statistic.dropBoosterEndTime > System.currentTimeMillis()) {
                is.field_77994_a *= 2;
            }

            // START СКИЛКИ
            if (!e.world.field_72995_K && e.harvester != null){
                // Skipped on the client and whenever the harvest has no player.
                is.field_77994_a *= SkillsHandler.getSkillMultiplier(e.harvester.func_70005_c_(), EnumSkill.MINING.getId());
            }
            // END СКИЛКИ

            if (gen.settings.getValue("autoPickup") && e.harvester != null)
                InventoryUtils.giveItem(e.harvester, is);
            else
                e.world.func_72838_d(new EntityItem(e.world, e.x + .5, e.y + 1.5, e.z + .5, is));
        }

        // Clearing stops the stacks already given or spawned above from being dropped a second
        // time by whatever reads the list next.
        e.drops.clear();
    }

}
