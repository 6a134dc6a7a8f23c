/*
 * Produces the stack that results from a given input stack and fluid.
 */
package su.ixneren.oneblock.common.utils;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;

@FunctionalInterface
public interface ItemStackBlockFunction {

    ItemStack apply(ItemStack itemStack, Fluid fluid);
}
