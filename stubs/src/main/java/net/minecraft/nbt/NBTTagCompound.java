// Stand-in for Minecraft 1.7.10 (the host): a compound tag, a map of named tags with typed getters and setters.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase {
    private Map<String, NBTBase> tagMap = new LinkedHashMap<>();

    public Set func_150296_c() {
        return tagMap.keySet();
    }

    public void func_74782_a(String key, NBTBase value) { tagMap.put(key, value); }
    public void func_74774_a(String key, byte value) { tagMap.put(key, new NBTTagByte(value)); }
    public void func_74777_a(String key, short value) { tagMap.put(key, new NBTTagShort(value)); }
    public void func_74768_a(String key, int value) { tagMap.put(key, new NBTTagInt(value)); }
    public void func_74772_a(String key, long value) { tagMap.put(key, new NBTTagLong(value)); }
    public void func_74778_a(String key, String value) { tagMap.put(key, new NBTTagString(value)); }
    public void func_74757_a(String key, boolean value) { func_74774_a(key, (byte) (value ? 1 : 0)); }

    public boolean func_74764_b(String key) { return tagMap.containsKey(key); }

    /**
     * Reads only byte, short and int tags, and the long getter below reads only long and int ones;
     * Minecraft reads any number tag through its primitive base.
     */
    public byte func_74771_c(String key) {
        NBTBase tag = tagMap.get(key);
        if (tag instanceof NBTTagByte) return ((NBTTagByte) tag).func_150290_f();
        if (tag instanceof NBTTagShort) return (byte) ((NBTTagShort) tag).func_150289_e();
        if (tag instanceof NBTTagInt) return (byte) ((NBTTagInt) tag).func_150287_d();
        return 0;
    }

    public short func_74765_d(String key) {
        NBTBase tag = tagMap.get(key);
        if (tag instanceof NBTTagShort) return ((NBTTagShort) tag).func_150289_e();
        if (tag instanceof NBTTagByte) return ((NBTTagByte) tag).func_150290_f();
        if (tag instanceof NBTTagInt) return (short) ((NBTTagInt) tag).func_150287_d();
        return 0;
    }

    public int func_74762_e(String key) {
        NBTBase tag = tagMap.get(key);
        if (tag instanceof NBTTagInt) return ((NBTTagInt) tag).func_150287_d();
        if (tag instanceof NBTTagShort) return ((NBTTagShort) tag).func_150289_e();
        if (tag instanceof NBTTagByte) return ((NBTTagByte) tag).func_150290_f();
        return 0;
    }

    public long func_74763_f(String key) {
        NBTBase tag = tagMap.get(key);
        if (tag instanceof NBTTagLong) return ((NBTTagLong) tag).func_150291_c();
        if (tag instanceof NBTTagInt) return ((NBTTagInt) tag).func_150287_d();
        return 0L;
    }

    /**
     * A tag of another type gives an empty string here, whereas Minecraft returns that tag's text
     * form.
     */
    public String func_74779_i(String key) {
        NBTBase tag = tagMap.get(key);
        if (tag instanceof NBTTagString) return ((NBTTagString) tag).func_150285_a_();
        return "";
    }

    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

    /**
     * A tag of another type gives an empty compound here, whereas Minecraft throws a
     * ReportedException carrying a crash report.
     */
    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /** The list under the key when its elements have the asked type, otherwise an empty list. */
    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = tagMap.get(key);
        if (tag instanceof NBTTagList) {
            NBTTagList list = (NBTTagList) tag;
            if (list.func_74745_c() == 0 || list.func_150303_d() == type) return list;
        }
        return new NBTTagList();
    }

    @Override public byte func_74732_a() { return 10; }

    @Override
    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) copy.tagMap.put(e.getKey(), e.getValue().func_74737_b());
        return copy;
    }

    @Override
    void write(DataOutput out) throws IOException {
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) {
            out.writeByte(e.getValue().func_74732_a());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    @Override
    void read(DataInput in) throws IOException {
        tagMap = new LinkedHashMap<>();
        byte type;
        // Reads with no nesting depth or size limit, whereas Minecraft tracks both while reading.
        while ((type = in.readByte()) != 0) {
            String key = in.readUTF();
            NBTBase tag = NBTBase.create(type);
            tag.read(in);
            tagMap.put(key, tag);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        boolean first = true;
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) {
            if (!first) sb.append(',');
            first = false;
            sb.append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
