/*
 * Gives GeckoLib the model, texture and animation paths for an auto generator, each built from the
 * tile entity's tier, so a tier value t resolves to models/t_auto_generator.geo.json,
 * textures/blocks/t_auto_generator.png and animations/t_auto_generator.json under the oneblock
 * domain.
 */
package su.ixneren.oneblock.client.model;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

import su.ixneren.oneblock.common.autogenerator.tileentity.AutoGeneratorTileEntity;

public class ModelAutoGenerator extends AnimatedGeoModel<AutoGeneratorTileEntity> {

    @Override
    public ResourceLocation getModelLocation(AutoGeneratorTileEntity object) {
        return new ResourceLocation("oneblock", "models/" + object.tier + "_auto_generator.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(AutoGeneratorTileEntity object) {
        return new ResourceLocation("oneblock", "textures/blocks/" + object.tier + "_auto_generator.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(AutoGeneratorTileEntity object) {
        return new ResourceLocation("oneblock", "animations/" + object.tier + "_auto_generator.json");
    }
}
