// Stand-in for EventHelper (protection-plugin bridge): whether a player may break a block; allows by
// default, and the host can make it refuse.
package com.gamerforea.eventhelper.util;

import net.minecraft.entity.player.EntityPlayer;

public final class EventUtils {

    /** Set by the host: when true, every break is refused. */
    public static volatile boolean refuseBreak = false;

    private EventUtils() {
    }

    public static boolean cantBreak(EntityPlayer player, int x, int y, int z) {
        return refuseBreak;
    }
}
