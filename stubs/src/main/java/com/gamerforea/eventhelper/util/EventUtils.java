// Stand-in for EventHelper (protection-plugin bridge): whether a player may break a block, and whether
// he holds a permission; allows by default, and the host can make it refuse.
package com.gamerforea.eventhelper.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;

public final class EventUtils {

    /** Set by the host: when true, every break is refused. */
    public static volatile boolean refuseBreak = false;

    /** Set by the host: the permissions no player holds. */
    public static final Set<String> deniedPermissions = Collections.synchronizedSet(new HashSet<>());

    private EventUtils() {
    }

    public static boolean cantBreak(EntityPlayer player, int x, int y, int z) {
        return refuseBreak;
    }

    public static boolean hasPermission(EntityPlayer player, String permission) {
        return !deniedPermissions.contains(permission);
    }
}
