// Working replacement for ElegantNetworking: a packet sent by the client and received by the server.
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.ElegantNetworking;
import net.minecraft.entity.player.EntityPlayerMP;

public interface ClientToServerPacket extends IByteBufSerializable {

    /** Runs on the server with the player whose client sent the packet. */
    void onReceive(EntityPlayerMP player);

    /** Carries this packet through its serializer to the server side. */
    default void sendToServer() {
        ElegantNetworking.sendToServer(this);
    }
}
