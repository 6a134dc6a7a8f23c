/*
 * Intercepts World.setBlock at its head, where the helper may supply substitute block data for the
 * position and the requested block. If it does, the substitute block and meta are written through
 * the shadowed method with flag 0b011, and the call reports success without placing the requested
 * block. A null answer leaves setBlock to run normally.
 */
package su.ixneren.oneblock.mixins.client;

import net.minecraft.block.Block;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import su.ixneren.oneblock.client.ClientMixinUtils;
import su.ixneren.oneblock.common.generator.data.IGeneratorBlockData;

@Mixin(World.class)
public abstract class MixinWorld implements IBlockAccess {

    @Inject(method =
            "setBlock(IIILnet/minecraft/block/Block;II)Z",
            at = @At("HEAD"),
            cancellable = true)
    public void injectSetBlock(int x, int y, int z, Block block, int meta, int flag,
                               CallbackInfoReturnable<Boolean> ci) {
        IGeneratorBlockData data = ClientMixinUtils.clientMixinWorld((World) (Object) this,
                                                                     x,
                                                                     y,
                                                                     z,
                                                                     block);

        if (data != null) {
            func_147465_d(x, y, z, data.getBlock(), data.getMeta(), 0b011);
            ci.setReturnValue(true);
            ci.cancel();
        }
    }

    /**
     * The body is a placeholder: Mixin binds calls to the real World method with this name and
     * signature, so this false is never returned.
     */
    @Shadow
    public boolean func_147465_d(int x, int y, int z, Block block,
                                 int meta, int flag) {
        return false;
    }
}
