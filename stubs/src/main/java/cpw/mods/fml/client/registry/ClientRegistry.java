// Stand-in for FML 1.7.10 (the host): binds tile entity renderers and registers key bindings with the client.
package cpw.mods.fml.client.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
    private static final List<KeyBinding> KEYS = new ArrayList<>();

    public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> tileClass, TileEntitySpecialRenderer renderer) {
        TileEntityRendererDispatcher.field_147556_a.bind(tileClass, renderer);
    }

    /** Registers the binding with the client (the list the launcher reads). */
    public static void registerKeyBinding(KeyBinding key) {
        KEYS.add(key);
    }

    /** Every binding registered so far. */
    public static List<KeyBinding> getRegisteredKeyBindings() {
        return Collections.unmodifiableList(KEYS);
    }
}
