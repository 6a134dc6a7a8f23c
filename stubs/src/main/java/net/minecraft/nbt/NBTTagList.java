// Stand-in for Minecraft 1.7.10 (the host): a list tag holding tags of one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lacks Minecraft's setter, removal and numeric element getters.
 */
public class NBTTagList extends NBTBase {
    private List<NBTBase> tagList = new ArrayList<>();
    private byte tagType = 0;

    /** Appends a tag; a tag of another type than the first one is refused. */
    public void func_74742_a(NBTBase tag) {
        if (tagType == 0) {
            tagType = tag.func_74732_a();
        } else if (tagType != tag.func_74732_a()) {
            System.err.println("WARNING: Adding mismatching tag types to tag list");
            return;
        }
        tagList.add(tag);
    }

    public int func_74745_c() {
        return tagList.size();
    }

    public int func_150303_d() {
        return tagType;
    }

    public NBTTagCompound func_150305_b(int i) {
        if (i >= 0 && i < tagList.size()) {
            NBTBase tag = tagList.get(i);
            if (tag instanceof NBTTagCompound) return (NBTTagCompound) tag;
        }
        return new NBTTagCompound();
    }

    public String func_150307_f(int i) {
        if (i >= 0 && i < tagList.size()) {
            NBTBase tag = tagList.get(i);
            if (tag instanceof NBTTagString) return ((NBTTagString) tag).func_150285_a_();
            return tag.toString();
        }
        return "";
    }

    @Override public byte func_74732_a() { return 9; }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        copy.tagType = tagType;
        for (NBTBase tag : tagList) copy.tagList.add(tag.func_74737_b());
        return copy;
    }

    @Override
    void write(DataOutput out) throws IOException {
        out.writeByte(tagList.isEmpty() ? 0 : tagType);
        out.writeInt(tagList.size());
        for (NBTBase tag : tagList) tag.write(out);
    }

    @Override
    void read(DataInput in) throws IOException {
        // Reads with no nesting depth or size limit, unlike Minecraft.
        tagType = in.readByte();
        int size = in.readInt();
        tagList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            NBTBase tag = NBTBase.create(tagType);
            tag.read(in);
            tagList.add(tag);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < tagList.size(); i++) {
            if (i > 0) sb.append(',');
            sb.append(i).append(':').append(tagList.get(i));
        }
        return sb.append(']').toString();
    }
}
