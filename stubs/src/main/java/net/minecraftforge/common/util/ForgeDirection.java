// Stand-in for Forge 1.7.10 (the host): the six directions (and UNKNOWN) with their offsets.
package net.minecraftforge.common.util;

public enum ForgeDirection {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0), UNKNOWN(0, 0, 0);


    public final int offsetX;
    public final int offsetY;
    public final int offsetZ;

    ForgeDirection(int x, int y, int z) {
        this.offsetX = x;
        this.offsetY = y;
        this.offsetZ = z;
    }

}
