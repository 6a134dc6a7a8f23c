// Stand-in for GeckoLib (animated block models): a loaded model, known here only by its location
// (no geometry is read).
package software.bernie.geckolib3.geo.render.built;

import net.minecraft.util.ResourceLocation;

public class GeoModel {

    public final ResourceLocation location;

    public GeoModel(ResourceLocation location) {
        this.location = location;
    }
}
