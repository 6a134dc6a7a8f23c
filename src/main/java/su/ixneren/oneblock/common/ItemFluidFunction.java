/*
 * A function from a filled bucket stack and a fluid to an ItemStack.
 */
package su.ixneren.oneblock.common;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;

@FunctionalInterface
public interface ItemFluidFunction {

    ItemStack apply(ItemStack filledBucket, Fluid fluid);

}
