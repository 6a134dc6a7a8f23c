// Stand-in for Minecraft 1.7.10 (the host): a living entity with a head rotation, a look vector and a block ray trace.
package net.minecraft.entity;

import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    public float field_70759_as;
    public float field_70758_at;

    public EntityLivingBase(World world) {
        super(world);
    }

    @Override
    public void func_70071_h_() {
        field_70758_at = field_70759_as;
        super.func_70071_h_();
    }

    /** The unit vector the entity looks along, from yaw and pitch in degrees. */
    public Vec3 func_70040_Z() {
        double yaw = Math.toRadians(-field_70177_z) - Math.PI;
        double pitch = Math.toRadians(-field_70125_A);
        double cosPitch = -Math.cos(pitch);
        return Vec3.func_72443_a(Math.sin(yaw) * cosPitch, Math.sin(pitch), Math.cos(yaw) * cosPitch);
    }

    /** Ray-traces blocks from the eyes along the look vector for the given distance. */
    public MovingObjectPosition func_70614_a(double distance, float partialTicks) {
        Vec3 eyes = Vec3.func_72443_a(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
        Vec3 look = func_70040_Z();
        Vec3 end = eyes.func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance);
        return field_70170_p.func_72901_a(eyes, end, false);
    }
}
