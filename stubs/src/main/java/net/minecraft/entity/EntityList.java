// Stand-in for Minecraft 1.7.10 (the host): the entity names a world can create, and creation from a tag naming one.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityList {
    private static final Map<String, Class<? extends Entity>> NAMES = new HashMap<>();

    static {
        NAMES.put("Cow", EntityCow.class);
        NAMES.put("Zombie", EntityZombie.class);
    }

    /** The entity named by the tag's "id", or null for an unknown name. */
    public static Entity func_75615_a(NBTTagCompound tag, World world) {
        Class<? extends Entity> type = NAMES.get(tag.func_74779_i("id"));
        if (type == null) return null;
        try {
            return type.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
