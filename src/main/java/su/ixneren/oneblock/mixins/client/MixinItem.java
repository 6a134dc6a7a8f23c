/*
 * Hooks the start of Item.onItemRightClick. When the helper claims the click, the held stack is
 * returned unchanged and the rest of the item's right-click handling is skipped. Otherwise the
 * normal logic runs as usual.
 */
package su.ixneren.oneblock.mixins.client;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import su.ixneren.oneblock.client.ClientMixinUtils;

@Mixin(Item.class)
public class MixinItem {

    @Inject(method = "onItemRightClick", at = @At("HEAD"), cancellable = true)
    public void onItemRightClick(ItemStack itemStack, World world, EntityPlayer player,
                                 CallbackInfoReturnable<ItemStack> ci) {
        if (ClientMixinUtils.clientMixinItem(itemStack, world, player)) {
            ci.setReturnValue(itemStack);
            ci.cancel();
        }
    }
}
