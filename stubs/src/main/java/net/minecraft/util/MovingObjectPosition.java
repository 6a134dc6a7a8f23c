// Stand-in for Minecraft 1.7.10 (the host): the result of a ray trace (a block with its face, or a miss).
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {
    public enum MovingObjectType {
        MISS, BLOCK, ENTITY
    }

    public MovingObjectType field_72313_a;
    public int field_72311_b;
    public int field_72312_c;
    public int field_72309_d;
    public int field_72310_e;
    public Vec3 field_72307_f;
    public Entity field_72308_g;

    public MovingObjectPosition(int x, int y, int z, int side, Vec3 hitVec) {
        this(x, y, z, side, hitVec, true);
    }

    public MovingObjectPosition(int x, int y, int z, int side, Vec3 hitVec, boolean hit) {
        this.field_72313_a = hit ? MovingObjectType.BLOCK : MovingObjectType.MISS;
        this.field_72311_b = x;
        this.field_72312_c = y;
        this.field_72309_d = z;
        this.field_72310_e = side;
        this.field_72307_f = Vec3.func_72443_a(hitVec.field_72450_a, hitVec.field_72448_b, hitVec.field_72449_c);
    }

    public MovingObjectPosition(Entity entity) {
        this.field_72313_a = MovingObjectType.ENTITY;
        this.field_72308_g = entity;
        this.field_72307_f = Vec3.func_72443_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }

    /**
     * Prints fewer fields than the game's toString, which also adds the hit vector and the hit
     * entity.
     */
    @Override
    public String toString() {
        return "HitResult{type=" + field_72313_a + ", x=" + field_72311_b + ", y=" + field_72312_c + ", z=" + field_72309_d
            + ", f=" + field_72310_e + "}";
    }
}
