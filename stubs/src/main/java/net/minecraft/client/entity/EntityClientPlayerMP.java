// Stand-in for Minecraft 1.7.10 (the host): the client's own player; chat it sends is recorded and handed to the launcher.
package net.minecraft.client.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayer {
    /** mc. */
    protected final Minecraft field_71159_c;

    /** Every chat line or command sent, in order. */
    public final List<String> sentChat = new ArrayList<>();
    /** Set by the launcher to carry sent chat and commands to the server. */
    public Consumer<String> chatListener;

    public EntityClientPlayerMP(Minecraft mc, World world, String name) {
        super(world, name);
        this.field_71159_c = mc;
    }

    /** sendChatMessage. */
    public void func_71165_d(String message) {
        sentChat.add(message);
        if (chatListener != null) {
            chatListener.accept(message);
        }
    }

    /** closeScreen: the open screen closes (and with it its container). */
    @Override
    public void func_71053_j() {
        if (field_71159_c.field_71462_r != null) {
            field_71159_c.func_147108_a(null);
        }
        if (field_71070_bA != field_71069_bz) {
            super.func_71053_j();
        }
    }
}
