/*
 * Server-to-client packet with no payload. When the client receives it, it only looks up the
 * client player entity and discards the result.
 */
package su.ixneren.oneblock.packets;

import cpw.mods.fml.client.FMLClientHandler;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import net.minecraft.client.Minecraft;

@ElegantPacket
public class PacketGetDim implements ServerToClientPacket {

    @Override
    public void onReceive(Minecraft minecraft) {
        FMLClientHandler.instance().getClientPlayerEntity();
    }
}
