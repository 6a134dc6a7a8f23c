// Stand-in for Forge 1.7.10 (the host): fired when a bucket is used on a block; cancel to stop it, or ALLOW with a result stack.
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.HasResult;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

@Cancelable
@HasResult
public class FillBucketEvent extends PlayerEvent {
    public final ItemStack current;
    public final World world;
    public final MovingObjectPosition target;
    public ItemStack result;

    public FillBucketEvent(EntityPlayer player, ItemStack current, World world, MovingObjectPosition target) {
        super(player);
        this.current = current;
        this.world = world;
        this.target = target;
    }
}
