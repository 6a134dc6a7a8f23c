// Stand-in for Minecraft 1.7.10 (the host): a player with a name, an inventory, an open container and openGui through the mod's GUI handler.
package net.minecraft.entity.player;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public Container field_71069_bz;
    public Container field_71070_bA;
    private final String username;
    /** False for a player who may not change blocks (adventure rules). */
    public boolean allowEdit = true;

    public EntityPlayer(World world, String name) {
        super(world);
        this.username = name;
        this.field_71069_bz = new ContainerPlayer(field_71071_by, this);
        this.field_71070_bA = field_71069_bz;
    }

    @Override
    public String func_70005_c_() {
        return username;
    }

    @Override
    public float func_70047_e() {
        return 1.62F;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!field_70170_p.field_72995_K && field_71070_bA != null && field_71070_bA != field_71069_bz
            && !field_71070_bA.func_75145_c(this)) {
            func_71053_j();
        }
    }

    public ItemStack func_71045_bC() {
        return field_71071_by.func_70448_g();
    }

    public void func_71028_bD() {
        field_71071_by.func_70299_a(field_71071_by.field_70461_c, null);
    }

    public boolean func_82246_f(int x, int y, int z) {
        return allowEdit;
    }

    /** Drops a stack in front of the player as an item entity. */
    public EntityItem func_71019_a(ItemStack stack, boolean randomly) {
        if (stack == null || stack.field_77994_a == 0) return null;
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + func_70047_e() - 0.3D, field_70161_v, stack);
        field_70170_p.func_72838_d(item);
        return item;
    }

    /** Closes the open container (back to the player's own inventory). */
    public void func_71053_j() {
        if (field_71070_bA != null) field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }

    /**
     * Opens a mod GUI. A server player gets the handler's server container; when a client with a player exists,
     * the client player then opens the handler's client screen. A client player opens the client screen itself.
     */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null) return;
        if (world.field_72995_K) {
            openClientGui(handler, modGuiId, world, x, y, z, -1);
        } else if (this instanceof EntityPlayerMP) {
            int windowId = ((EntityPlayerMP) this).openServerGui(handler, modGuiId, world, x, y, z);
            if (windowId < 0) return;
            Object mc = ClientAccess.minecraft();
            if (mc == null) return;
            Object clientPlayer = ClientAccess.field(mc, "field_71439_g");
            Object clientWorld = ClientAccess.field(mc, "field_71441_e");
            if (clientPlayer instanceof EntityPlayer && clientWorld instanceof World) {
                ((EntityPlayer) clientPlayer).openClientGui(handler, modGuiId, (World) clientWorld, x, y, z, windowId);
            }
        }
    }

    void openClientGui(IGuiHandler handler, int id, World world, int x, int y, int z, int windowId) {
        Object gui = handler.getClientGuiElement(id, this, world, x, y, z);
        if (gui == null) return;
        Object container = ClientAccess.field(gui, "field_147002_h");
        if (container instanceof Container) {
            field_71070_bA = (Container) container;
            if (windowId >= 0) field_71070_bA.field_75152_c = windowId;
        }
        Object mc = ClientAccess.minecraft();
        if (mc != null) ClientAccess.display(mc, gui);
    }

    /** Reaches the client (net.minecraft.client.Minecraft) by its names, so a dedicated server needs none. */
    static final class ClientAccess {
        static Object minecraft() {
            try {
                Class<?> c = Class.forName("net.minecraft.client.Minecraft");
                return c.getMethod("func_71410_x").invoke(null);
            } catch (ReflectiveOperationException | LinkageError e) {
                return null;
            }
        }

        static Object field(Object target, String name) {
            for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return f.get(target);
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                } catch (IllegalAccessException e) {
                    return null;
                }
            }
            return null;
        }

        static void display(Object mc, Object gui) {
            for (Method m : mc.getClass().getMethods()) {
                if (m.getName().equals("func_147108_a") && m.getParameterTypes().length == 1
                    && m.getParameterTypes()[0].isInstance(gui)) {
                    try {
                        m.invoke(mc, gui);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                    return;
                }
            }
        }
    }
}
