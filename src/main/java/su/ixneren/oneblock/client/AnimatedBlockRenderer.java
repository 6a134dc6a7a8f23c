/*
 * Adapts GeckoLib's GeoBlockRenderer to AutoGeneratorTileEntity by handing the given animated
 * model to the superclass, which does all the drawing.
 */
package su.ixneren.oneblock.client;

import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

import su.ixneren.oneblock.common.autogenerator.tileentity.AutoGeneratorTileEntity;

public class AnimatedBlockRenderer extends GeoBlockRenderer<AutoGeneratorTileEntity> {

    public AnimatedBlockRenderer(AnimatedGeoModel<AutoGeneratorTileEntity> modelProvider) {
        super(modelProvider);
    }
}
