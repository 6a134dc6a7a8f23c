// Stand-in for Forge 1.7.10 (the host): a block made of a Forge fluid.
package net.minecraftforge.fluids;

public interface IFluidBlock {
    Fluid getFluid();
}
