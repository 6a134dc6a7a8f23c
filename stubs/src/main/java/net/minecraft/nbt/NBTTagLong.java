// Stand-in for Minecraft 1.7.10 (the host): a long tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Has only a long getter, whereas Minecraft's number tags convert to every numeric type.
 */
public class NBTTagLong extends NBTBase {
    private long data;

    public NBTTagLong(long data) {
        this.data = data;
    }

    public long func_150291_c() {
        return data;
    }

    @Override public byte func_74732_a() { return 4; }
    @Override public NBTBase func_74737_b() { return new NBTTagLong(data); }
    @Override void write(DataOutput out) throws IOException { out.writeLong(data); }
    @Override void read(DataInput in) throws IOException { data = in.readLong(); }
    @Override public String toString() { return data + "L"; }
}
