// Stand-in for Minecraft 1.7.10 (the host): one block change (position, block, meta) read from a world and sent to clients.
package net.minecraft.network.play.server;

import net.minecraft.block.Block;
import net.minecraft.network.Packet;
import net.minecraft.world.World;

/**
 * Has no empty constructor and no methods to read, write or handle it, all of which Minecraft's
 * packet has.
 */
public class S23PacketBlockChange extends Packet {
    private int field_148887_a;
    private int field_148885_b;
    private int field_148886_c;
    public Block field_148883_d;
    public int field_148884_e;

    public S23PacketBlockChange(int x, int y, int z, World world) {
        this.field_148887_a = x;
        this.field_148885_b = y;
        this.field_148886_c = z;
        this.field_148883_d = world.func_147439_a(x, y, z);
        this.field_148884_e = world.func_72805_g(x, y, z);
    }

    public int func_148879_d() { return field_148887_a; }
    public int func_148878_e() { return field_148885_b; }
    public int func_148877_f() { return field_148886_c; }
    public Block func_148880_c() { return field_148883_d; }
    public int func_148881_g() { return field_148884_e; }

    @Override
    public String toString() {
        return "S23PacketBlockChange{" + field_148887_a + "," + field_148885_b + "," + field_148886_c + " " + field_148883_d
            + ":" + field_148884_e + "}";
    }
}
