/*
 * Replaces the whole block-change packet handler, passing the handler's shadowed world and the
 * packet to the helper. None of the original handling runs, so the helper must apply every block
 * change itself.
 */
package su.ixneren.oneblock.mixins.client;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.play.server.S23PacketBlockChange;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

import su.ixneren.oneblock.client.ClientMixinUtils;

@Mixin(NetHandlerPlayClient.class)
public class MixinNetHandlerPlayClient {

    @Shadow
    private WorldClient field_147300_g;

    @Overwrite
    public void func_147234_a(S23PacketBlockChange packet) {
        ClientMixinUtils.clientHandleBlockChange(field_147300_g, packet);
    }
}
