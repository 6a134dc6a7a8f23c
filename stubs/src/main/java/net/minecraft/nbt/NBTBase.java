// Stand-in for Minecraft 1.7.10 (the host): the base of the NBT tags, with a type id, a copy and a binary form.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    abstract void write(DataOutput out) throws IOException;

    abstract void read(DataInput in) throws IOException;

    /**
     * Handles seven type ids and throws on any other. Minecraft also builds end, float, double and
     * array tags, and gives null for an unknown id.
     */
    static NBTBase create(byte type) {
        switch (type) {
            case 1: return new NBTTagByte((byte) 0);
            case 2: return new NBTTagShort((short) 0);
            case 3: return new NBTTagInt(0);
            case 4: return new NBTTagLong(0L);
            case 8: return new NBTTagString("");
            case 9: return new NBTTagList();
            case 10: return new NBTTagCompound();
            default: throw new IllegalArgumentException("Unknown NBT type " + type);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTBase && ((NBTBase) o).func_74732_a() == func_74732_a() && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode() * 31 + func_74732_a();
    }
}
