// Stand-in for Minecraft 1.7.10 (the host): a registry of objects by "domain:name" and by numeric id.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RegistryNamespaced {
    protected final Map<String, Object> byName = new LinkedHashMap<>();
    protected final Map<Integer, Object> byId = new HashMap<>();
    protected final Map<Object, Integer> idOf = new IdentityHashMap<>();
    protected final Map<Object, String> nameOf = new IdentityHashMap<>();

    /**
     * A second name for an object that is already registered is accepted here; the game's name map
     * is a Guava HashBiMap, whose put rejects a value already bound to another key.
     */
    public void func_148756_a(int id, String name, Object obj) {
        String key = name.indexOf(':') < 0 ? "minecraft:" + name : name;
        Object old = byName.get(key);
        if (old != null) {
            byId.remove(idOf.remove(old));
            nameOf.remove(old);
        }
        byName.put(key, obj);
        byId.put(id, obj);
        idOf.put(obj, id);
        nameOf.put(obj, key);
    }

    public Object func_148754_a(int id) {
        return byId.get(id);
    }

    public int func_148757_b(Object obj) {
        Integer id = idOf.get(obj);
        return id == null ? -1 : id;
    }

    public Object func_82594_a(String name) {
        return byName.get(name.indexOf(':') < 0 ? "minecraft:" + name : name);
    }

    public String func_148750_c(Object obj) {
        return nameOf.get(obj);
    }

    public boolean func_148741_d(String name) {
        return byName.containsKey(name.indexOf(':') < 0 ? "minecraft:" + name : name);
    }

    /** For the host launcher: every name, in registration order. */
    public List<String> getNames() {
        return new ArrayList<>(byName.keySet());
    }

    /** Moves an object to another numeric id (used when a server's id map is applied). */
    protected void reassign(String name, int id) {
        Object obj = func_82594_a(name);
        if (obj == null) return;
        Object other = byId.get(id);
        byId.remove(idOf.get(obj));
        if (other != null && other != obj) {
            Integer oldId = idOf.get(obj);
            byId.put(oldId, other);
            idOf.put(other, oldId);
        }
        byId.put(id, obj);
        idOf.put(obj, id);
    }

    public int nextFreeId(int from) {
        int id = from;
        while (byId.containsKey(id)) id++;
        return id;
    }
}
