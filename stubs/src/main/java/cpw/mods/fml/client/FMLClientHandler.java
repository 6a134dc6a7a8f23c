// Stand-in for FML 1.7.10 (the host): the client-side handler, giving the client and its player.
package cpw.mods.fml.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;

public class FMLClientHandler {
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();

    public static FMLClientHandler instance() {
        return INSTANCE;
    }

    public EntityClientPlayerMP getClientPlayerEntity() {
        Minecraft mc = Minecraft.func_71410_x();
        return mc == null ? null : mc.field_71439_g;
    }
}
