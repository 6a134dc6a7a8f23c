// Stand-in for Minecraft 1.7.10 (the host): the client's play connection; the launcher hands it the server's block
// changes and tile entity data, which it applies to the client world.
package net.minecraft.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.S23PacketBlockChange;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class NetHandlerPlayClient {
    /** clientWorldController. */
    private WorldClient field_147300_g;
    /** netManager. */
    private final NetworkManager field_147302_e;

    public NetHandlerPlayClient(Minecraft mc, WorldClient world) {
        this.field_147300_g = world;
        this.field_147302_e = new NetworkManager(true);
    }

    /** The world the handler applies changes to (on join or a dimension change). */
    public void setWorld(WorldClient world) {
        this.field_147300_g = world;
    }

    /** handleBlockChange: the server's block (and meta) at the position is set in the client world. */
    public void func_147234_a(S23PacketBlockChange packet) {
        field_147300_g.func_147492_c(packet.func_148879_d(), packet.func_148878_e(), packet.func_148877_f(),
            packet.func_148880_c(), packet.func_148881_g());
    }

    /** handleUpdateTileEntity: the data goes to the client tile at the position, if it is loaded. */
    public void func_147273_a(S35PacketUpdateTileEntity packet) {
        if (field_147300_g == null) return;
        TileEntity tile = field_147300_g.func_147438_o(packet.func_148856_c(), packet.func_148855_d(), packet.func_148854_e());
        if (tile != null) {
            tile.onDataPacket(field_147302_e, packet);
        }
    }
}
