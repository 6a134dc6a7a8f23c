/*
 * Sends skip-fluid and destroy-block requests to the server. Each request carries the generator's
 * position packed into PositionLightData, which clamps y to 0–255.
 */
package su.ixneren.oneblock.common.utils;

import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.network.digging.DestroyBlockC2S;
import su.ixneren.oneblock.common.network.digging.SkipFluidBlockC2S;

public class PacketUtils {

    public static void sendSkipFluidBlockC2S(GeneratorTileEntity gen) {
        new SkipFluidBlockC2S(PositionLightData.of(gen)).sendToServer();
    }

    public static void sendDestroyBlockC2S(GeneratorTileEntity gen) {
        new DestroyBlockC2S(PositionLightData.of(gen)).sendToServer();
    }

}
