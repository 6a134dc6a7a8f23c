/*
 * Injects at the start of onPlayerDestroyBlock and gives the helper the client instance, the
 * current game type and the block coordinates. A non-null answer becomes the return value and
 * skips the normal block breaking; null lets it proceed. The side argument is not passed on.
 */
package su.ixneren.oneblock.mixins.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.world.WorldSettings;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import su.ixneren.oneblock.client.ClientMixinUtils;

@Mixin(PlayerControllerMP.class)
public class MixinPlayerControllerMP {

    @Shadow
    @Final
    private Minecraft         field_78776_a;
    @Shadow
    private  WorldSettings.GameType field_78779_k;

    @Inject(method = "onPlayerDestroyBlock", at = @At("HEAD"), cancellable = true)
    public void onPlayerDestroyBlock(int x, int y, int z, int side,
                                     CallbackInfoReturnable<Boolean> ci) {
        Boolean bool = ClientMixinUtils.clientOnPlayerDestroyBlock(field_78776_a, field_78779_k, x, y, z);

        if (bool != null) {
            ci.setReturnValue(bool);
        }
    }

}
