// Stand-in for Forge 1.7.10 (the host): a named fluid.
package net.minecraftforge.fluids;

public class Fluid {
    protected final String fluidName;

    public Fluid(String fluidName) {
        this.fluidName = fluidName.toLowerCase(java.util.Locale.ENGLISH);
    }

    public final String getName() {
        return fluidName;
    }

    @Override
    public String toString() {
        return fluidName;
    }
}
