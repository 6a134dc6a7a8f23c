package su.ixneren.oneblock.common.network;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.utils.GenUtils;
import su.ixneren.oneblock.common.utils.PositionLightData;

/**
 * Server-to-client packet with the result of a bucket pickup from a generator's fluid: the client,
 * which does not fill buckets from a generator itself, gets the filled stack in hand and shows the
 * next block.
 */
@ElegantPacket
@Value
public class PickupFluidS2C implements ServerToClientPacket {

    PositionLightData position;
    ItemStack result;

    @Override
    public void onReceive(Minecraft mc) {
        GeneratorTileEntity gen = GenUtils.getGenerator(mc.field_71441_e, position);

        if (gen != null && mc.field_71439_g != null) {
            mc.field_71439_g.field_71071_by.func_70299_a(mc.field_71439_g.field_71071_by.field_70461_c, result);
            // The fluid is used up: the tile's next client tick shows the next queued block.
            gen.clientLastBlockData = null;
        }
    }

}
