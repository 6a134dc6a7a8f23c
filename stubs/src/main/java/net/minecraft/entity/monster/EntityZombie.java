// Stand-in for Minecraft 1.7.10 (the host): a zombie, a hostile mob.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityZombie extends EntityLivingBase implements IMob {
    public EntityZombie(World world) {
        super(world);
    }
}
