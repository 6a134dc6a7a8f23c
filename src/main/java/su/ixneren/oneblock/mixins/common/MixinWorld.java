/*
 * Intercepts World.setBlockToAir before its body runs. When CommonMixinUtils.commonMixinWorld
 * accepts this world and the coordinates, the call reports success and the vanilla removal is
 * skipped.
 */
package su.ixneren.oneblock.mixins.common;

import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import su.ixneren.oneblock.common.CommonMixinUtils;

@Mixin(World.class)
public abstract class MixinWorld implements IBlockAccess {

    @Inject(method = "setBlockToAir", at = @At("HEAD"), cancellable = true)
    public void setBlockToAir(int x, int y, int z, CallbackInfoReturnable<Boolean> ci){
        // Setting the return value to true and then cancelling returns early, so callers see
        // success even though the original method body never runs.
        if (CommonMixinUtils.commonMixinWorld(this, x, y, z)){
            ci.setReturnValue(true);
            ci.cancel();
        }
    }

}
