// Stand-in for Minecraft 1.7.10 (the host): a byte tag (also used for booleans).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Has only a byte getter, whereas Minecraft's number tags convert to every numeric type.
 */
public class NBTTagByte extends NBTBase {
    private byte data;

    public NBTTagByte(byte data) {
        this.data = data;
    }

    public byte func_150290_f() {
        return data;
    }

    @Override public byte func_74732_a() { return 1; }
    @Override public NBTBase func_74737_b() { return new NBTTagByte(data); }
    @Override void write(DataOutput out) throws IOException { out.writeByte(data); }
    @Override void read(DataInput in) throws IOException { data = in.readByte(); }
    @Override public String toString() { return data + "b"; }
}
