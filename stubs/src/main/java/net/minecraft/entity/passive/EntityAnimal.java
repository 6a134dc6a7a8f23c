// Stand-in for Minecraft 1.7.10 (the host): a peaceful animal.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public abstract class EntityAnimal extends EntityLivingBase {
    public EntityAnimal(World world) {
        super(world);
    }
}
