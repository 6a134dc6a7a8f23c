/*
 * Renders InfinityAutoGeneratorTileEntity blocks through GeckoLib's GeoBlockRenderer, using the
 * animated model passed to the constructor.
 */
package su.ixneren.oneblock.client.render.tileentity;

import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

import su.ixneren.oneblock.common.autogenerator.tileentity.InfinityAutoGeneratorTileEntity;

public class InfinityAutoGeneratorRenderer extends GeoBlockRenderer<InfinityAutoGeneratorTileEntity> {

    public InfinityAutoGeneratorRenderer(AnimatedGeoModel<InfinityAutoGeneratorTileEntity> modelProvider) {
        super(modelProvider);
    }
}
