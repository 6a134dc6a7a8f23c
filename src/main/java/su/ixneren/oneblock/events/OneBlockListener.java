/*
 * Cancels the push of any block that sits directly on top of a generator tile entity, so the block
 * above a generator cannot be moved this way.
 */
package su.ixneren.oneblock.events;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraftforge.event.world.CanPushBlockEvent;

import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;

public class OneBlockListener {

    @SubscribeEvent
    public void canPushBlock(CanPushBlockEvent event) {
        if (event.getWorld().func_147438_o(event.getX(), event.getY() - 1, event.getZ()) instanceof GeneratorTileEntity) {
            event.setCanceled(true);
        }
    }

}
