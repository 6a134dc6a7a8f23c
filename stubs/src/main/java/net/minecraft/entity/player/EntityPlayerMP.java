// Stand-in for Minecraft 1.7.10 (the host): a server player; it opens server containers and listens to them (ICrafting), and harvests through its ItemInWorldManager.
package net.minecraft.entity.player;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer implements ICrafting {
    public final MinecraftServer field_71133_b;
    public final ItemInWorldManager field_71134_c;
    public NetHandlerPlayServer field_71135_a;
    private int field_71139_cq;
    /** Last progress bar values the open container sent to this player, by bar id. */
    public final Map<Integer, Integer> progressBars = new LinkedHashMap<>();

    public EntityPlayerMP(MinecraftServer server, WorldServer world, String name) {
        super(world, name);
        this.field_71133_b = server;
        this.field_71134_c = new ItemInWorldManager(world);
        this.field_71134_c.field_73090_b = this;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_71070_bA != null) field_71070_bA.func_75142_b();
    }

    /** Opens the handler's server container; returns its window id, or -1 when the handler gives none. */
    int openServerGui(IGuiHandler handler, int id, World world, int x, int y, int z) {
        Object element = handler.getServerGuiElement(id, this, world, x, y, z);
        if (!(element instanceof Container)) return -1;
        if (field_71070_bA != field_71069_bz) func_71053_j();
        field_71139_cq = field_71139_cq % 100 + 1;
        Container container = (Container) element;
        container.field_75152_c = field_71139_cq;
        field_71070_bA = container;
        progressBars.clear();
        container.func_75132_a(this);
        return field_71139_cq;
    }

    @Override
    public void func_71110_a(Container container, List stacks) {
    }

    /** Mirrors a slot change into the client's open container of the same window, when a client exists. */
    @Override
    public void func_71111_a(Container container, int slot, ItemStack stack) {
        Container client = clientContainer(container);
        if (client != null && slot < client.field_75151_b.size()) client.func_75141_a(slot, ItemStack.func_77944_b(stack));
    }

    /** Records the value and hands it to the client's open container of the same window, when a client exists. */
    @Override
    public void func_71112_a(Container container, int id, int value) {
        progressBars.put(id, value);
        Container client = clientContainer(container);
        if (client != null) client.func_75137_b(id, value);
    }

    private Container clientContainer(Container server) {
        Object mc = ClientAccess.minecraft();
        if (mc == null) return null;
        Object player = ClientAccess.field(mc, "field_71439_g");
        if (!(player instanceof EntityPlayer) || !func_70005_c_().equals(((EntityPlayer) player).func_70005_c_())) return null;
        Container open = ((EntityPlayer) player).field_71070_bA;
        return open != null && open != server && open.field_75152_c == server.field_75152_c ? open : null;
    }
}
