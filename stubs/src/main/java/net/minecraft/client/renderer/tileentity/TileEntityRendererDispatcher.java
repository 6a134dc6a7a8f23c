// Stand-in for Minecraft 1.7.10 (the host): maps tile entity classes to their renderers and renders a tile through its own.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;

public class TileEntityRendererDispatcher {
    /** instance. */
    public static TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();

    /** mapSpecialRenderers: tile class -> renderer. */
    public Map<Class<? extends TileEntity>, TileEntitySpecialRenderer> field_147559_m = new HashMap<>();

    /** Binds a renderer to a tile class (the client registry's bind). */
    public void bind(Class<? extends TileEntity> tileClass, TileEntitySpecialRenderer renderer) {
        field_147559_m.put(tileClass, renderer);
        renderer.func_147497_a(this);
    }

    /** getSpecialRendererByClass: the renderer of the class or of its nearest superclass that has one. */
    @SuppressWarnings("unchecked")
    public TileEntitySpecialRenderer func_147546_a(Class<? extends TileEntity> tileClass) {
        Class<?> c = tileClass;
        while (c != null && TileEntity.class.isAssignableFrom(c)) {
            TileEntitySpecialRenderer r = field_147559_m.get(c);
            if (r != null) {
                if (c != tileClass) field_147559_m.put(tileClass, r);
                return r;
            }
            c = c.getSuperclass();
        }
        return null;
    }

    /** getSpecialRenderer. */
    public TileEntitySpecialRenderer func_147547_b(TileEntity tile) {
        return tile == null ? null : func_147546_a(tile.getClass());
    }

    /** renderTileEntityAt: the tile's renderer draws it at the given camera offset; nothing when it has none. */
    public void func_147549_a(TileEntity tile, double x, double y, double z, float partialTicks) {
        TileEntitySpecialRenderer r = func_147547_b(tile);
        if (r != null) {
            r.func_147500_a(tile, x, y, z, partialTicks);
        }
    }
}
