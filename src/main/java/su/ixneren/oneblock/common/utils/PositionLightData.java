/*
 * Immutable position with int x and z and y packed into one unsigned byte. Lombok builds the rest,
 * and getY unpacks the byte.
 */
package su.ixneren.oneblock.common.utils;

import com.google.common.primitives.UnsignedBytes;

import lombok.Data;

import net.minecraft.tileentity.TileEntity;

@Data
public final class PositionLightData implements Position {

    private final int  x;
    /**
     * Y part of position, stored as an unsigned byte.
     *
     * <p>
     * It works in coordinates 0 - 255
     */
    private final byte yByte;
    private final int  z;

    /**
     * Out-of-range y saturates: 300 becomes 255 and -5 becomes 0. A y of 200 is stored as the byte
     * -56 and read back by getY as 200.
     */
    public static PositionLightData of(int x, int y, int z) {
        return new PositionLightData(x, UnsignedBytes.saturatedCast(y), z);
    }

    public static PositionLightData of(TileEntity tile) {
        return of(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
    }

    @Override
    public int getY() {
        return UnsignedBytes.toInt(yByte);
    }

}
