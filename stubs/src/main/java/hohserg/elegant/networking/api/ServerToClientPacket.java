// Working replacement for ElegantNetworking: a packet sent by the server and received by a client.
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.ElegantNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;

public interface ServerToClientPacket extends IByteBufSerializable {

    /** Runs on the client that the packet was sent to. */
    void onReceive(Minecraft minecraft);

    /** Carries this packet through its serializer to the client of the given player. */
    default void sendToPlayer(EntityPlayerMP player) {
        ElegantNetworking.sendToPlayer(this, player);
    }
}
