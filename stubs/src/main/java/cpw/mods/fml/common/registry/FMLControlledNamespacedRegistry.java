// Stand-in for FML 1.7.10 (the host): the block or item registry, typed.
package cpw.mods.fml.common.registry;

import net.minecraft.util.RegistryNamespaced;

public class FMLControlledNamespacedRegistry<I> extends RegistryNamespaced {
    private final int firstFreeId;

    FMLControlledNamespacedRegistry(int firstFreeId) {
        this.firstFreeId = firstFreeId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public I func_148754_a(int id) {
        return (I) super.func_148754_a(id);
    }

    @SuppressWarnings("unchecked")
    @Override
    public I func_82594_a(String name) {
        return (I) super.func_82594_a(name);
    }

    /** Adds under the first free id at or above the registry's first mod id; returns the id. */
    int add(String name, I obj) {
        int id = nextFreeId(firstFreeId);
        func_148756_a(id, name, obj);
        return id;
    }

    void move(String name, int id) {
        reassign(name, id);
    }
}
