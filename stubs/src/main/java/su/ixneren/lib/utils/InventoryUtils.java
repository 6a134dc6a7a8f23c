// Working replacement for metalib (the maker's library): gives items to a player, dropping what does not fit.
package su.ixneren.lib.utils;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public final class InventoryUtils {
    private InventoryUtils() {
    }

    /**
     * Inserts the stack into the player's inventory; whatever is left (the stack's size after the
     * insert) is spawned as an item entity at the player's position.
     */
    public static void giveItem(EntityPlayer player, ItemStack stack) {
        if (player == null || stack == null || stack.field_77994_a <= 0)
            return;
        player.field_71071_by.func_70441_a(stack);
        if (stack.field_77994_a > 0 && player.field_70170_p != null) {
            EntityItem item = new EntityItem(player.field_70170_p, player.field_70165_t, player.field_70163_u, player.field_70161_v, stack);
            player.field_70170_p.func_72838_d(item);
        }
    }
}
