// Stand-in for Minecraft 1.7.10 (the host): an int tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Has only an int getter, whereas Minecraft's number tags convert to every numeric type.
 */
public class NBTTagInt extends NBTBase {
    private int data;

    public NBTTagInt(int data) {
        this.data = data;
    }

    public int func_150287_d() {
        return data;
    }

    @Override public byte func_74732_a() { return 3; }
    @Override public NBTBase func_74737_b() { return new NBTTagInt(data); }
    @Override void write(DataOutput out) throws IOException { out.writeInt(data); }
    @Override void read(DataInput in) throws IOException { data = in.readInt(); }
    @Override public String toString() { return String.valueOf(data); }
}
