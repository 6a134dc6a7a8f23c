/*
 * Draws placed auto-generator tiles through GeckoLib's block renderer, using the model it is
 * constructed with.
 */
package su.ixneren.oneblock.client.render.tileentity;

import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

import su.ixneren.oneblock.common.autogenerator.tileentity.AutoGeneratorTileEntity;

public class AutoGeneratorRenderer extends GeoBlockRenderer<AutoGeneratorTileEntity> {

    /**
     * RenderHandler passes a new ModelAutoGenerator here.
     */
    public AutoGeneratorRenderer(AnimatedGeoModel<AutoGeneratorTileEntity> modelProvider) {
        super(modelProvider);
    }

}
