// Stand-in for Minecraft 1.7.10 (the host): a short tag (enchantment ids and levels, item ids).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagShort extends NBTBase {
    private short data;

    public NBTTagShort(short data) {
        this.data = data;
    }

    public short func_150289_e() {
        return data;
    }

    @Override public byte func_74732_a() { return 2; }
    @Override public NBTBase func_74737_b() { return new NBTTagShort(data); }
    @Override void write(DataOutput out) throws IOException { out.writeShort(data); }
    @Override void read(DataInput in) throws IOException { data = in.readShort(); }
    @Override public String toString() { return data + "s"; }
}
