// Stand-in for Minecraft 1.7.10 (the host): the base of a tile entity renderer, called by the dispatcher each frame.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

public abstract class TileEntitySpecialRenderer {
    /** field_147501_a: the dispatcher this renderer is bound to. */
    protected TileEntityRendererDispatcher field_147501_a;

    /** renderTileEntityAt: draws the tile at the given offset from the camera. */
    public abstract void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks);

    /** setRendererDispatcher. */
    public void func_147497_a(TileEntityRendererDispatcher dispatcher) {
        this.field_147501_a = dispatcher;
    }
}
