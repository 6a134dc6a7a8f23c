/*
 * Reports whether the block at x, y, z counts as a generator by calling GenUtils.isGenerator with
 * GenUtils.Shift.DOWN, for code shared by mixins.
 */
package su.ixneren.oneblock.common;

import lombok.experimental.UtilityClass;

import net.minecraft.world.IBlockAccess;

import su.ixneren.oneblock.common.utils.GenUtils;

@UtilityClass
public class CommonMixinUtils {

    public boolean commonMixinWorld(IBlockAccess world, int x, int y, int z) {
        return GenUtils.isGenerator(world, x, y, z, GenUtils.Shift.DOWN);
    }
}
