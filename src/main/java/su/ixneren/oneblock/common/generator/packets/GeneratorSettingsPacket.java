package su.ixneren.oneblock.common.generator.packets;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.oneblock.common.generator.GeneratorSettings;
import su.ixneren.oneblock.common.utils.PositionData;

/**
 * Client-to-server packet with a position followed by a whole GeneratorSettings map. The
 * serializer writes the position first.
 */
@ElegantPacket
@Value
public class GeneratorSettingsPacket implements ClientToServerPacket {

    PositionData positionData;

    GeneratorSettings settings;

    @Override
    public void onReceive(EntityPlayerMP sender) {
        Invoke.server(() -> {

        });
    }

}
