/*
 * Gives GeckoLib fixed model, texture and animation paths under the oneblock domain for the
 * infinity auto generator; unlike the tiered model, the tile entity passed in is never read, so
 * every instance renders with the same three resources.
 */
package su.ixneren.oneblock.client.model;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

import su.ixneren.oneblock.common.autogenerator.tileentity.InfinityAutoGeneratorTileEntity;

public class ModelInfinityAutoGenerator extends AnimatedGeoModel<InfinityAutoGeneratorTileEntity> {

    @Override
    public ResourceLocation getModelLocation(InfinityAutoGeneratorTileEntity object) {
        return new ResourceLocation("oneblock", "models/infinity_auto_generator.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(InfinityAutoGeneratorTileEntity object) {
        return new ResourceLocation("oneblock", "textures/blocks/infinity_auto_generator.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(InfinityAutoGeneratorTileEntity object) {
        return new ResourceLocation("oneblock", "animations/infinity_auto_generator.json");
    }
}
