/*
 * Tells a client to append one newly drawn block to the tail of its queue for a generator.
 * GeneratorTileEntity.pullBlock sends it each time the server drops its queue head and draws a
 * replacement, so the client's queue keeps its length.
 */
package su.ixneren.oneblock.common.network;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;

import su.ixneren.oneblock.common.generator.data.GeneratorLightBlockData;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.utils.GenUtils;
import su.ixneren.oneblock.common.utils.PositionLightData;

@ElegantPacket
@Value
public class AddToGeneratorQueueS2C implements ServerToClientPacket {

    PositionLightData position;
    GeneratorLightBlockData lightBlock;

    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(Minecraft mc) {
        // The generator is looked up by position in the client's world; if there is none, the
        // packet is dropped.
        GeneratorTileEntity gen = GenUtils.getGenerator(mc.field_71441_e, this.position);
        if (gen == null) return;

        gen.clientQueue.push(this.lightBlock);

    }

}
