/*
 * Server-to-client packet that carries a dimension ID. On receipt, the client writes dim into
 * field_76574_g, reached both through the client player's world and through the Minecraft
 * instance's world. Lombok @Data supplies the constructor and getDim, which the serializer relies
 * on.
 */
package su.ixneren.oneblock.packets;

import cpw.mods.fml.client.FMLClientHandler;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Data;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

@ElegantPacket
@Data
public final class PacketSetDim implements ServerToClientPacket {
    /**
     * Final, so the only way to set it is through the constructor, which is how the serializer
     * rebuilds the packet.
     */
    private final int dim;

    @Override
    public void onReceive(Minecraft minecraft) {
        // вот это не трогать
        EntityPlayer p = FMLClientHandler.instance().getClientPlayerEntity();
        p.field_70170_p.field_73011_w.field_76574_g = dim;
        Minecraft.func_71410_x().field_71441_e.field_73011_w.field_76574_g = dim;
    }

    /**
     * Instance method, unlike PacketNewWorldData.send: construct the packet with the target dim,
     * then call send. Arguments that are not an EntityPlayerMP are silently dropped.
     */
    public void send(Object object) {
        if (object instanceof EntityPlayerMP) {
            this.sendToPlayer((EntityPlayerMP) object);
        }
    }
}
