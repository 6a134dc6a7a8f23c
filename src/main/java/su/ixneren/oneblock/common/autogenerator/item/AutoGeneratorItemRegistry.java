/*
 * Creates the auto generator module items during pre-initialization, after the base registry's own
 * content: ten smelting modules, one silk module and eight luck modules. Each item is built with
 * this registry as an argument, and none is stored here.
 */
package su.ixneren.oneblock.common.autogenerator.item;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import su.ixneren.lib.handlers.content.registry.BaseItemRegistry;

public class AutoGeneratorItemRegistry extends BaseItemRegistry {
    public AutoGeneratorItemRegistry(String modId, FMLPreInitializationEvent event) {
        super(modId, event);
    }

    @Override
    public void createContent(FMLPreInitializationEvent event) {
        super.createContent(event);

        // Tiers 1 to 10 give names ending in the tier, from auto_generator_smelting_module_1 to
        // auto_generator_smelting_module_10.
        for (int i = 1; i <= 10; i++) {
            new AutoGeneratorSmeltingModule("auto_generator_smelting_module_" + i, this, i);
        }

        new AutoGeneratorSilkModule(
            "auto_generator_silk_module",
            this
        );

        // The luck levels 1, 2, 3, 5, 10, 15, 20 and 25 each match the number at the end of the
        // item name.
        new AutoGeneratorLuckModule(
            "auto_generator_luck_module_1",
            this,
            1
        );

        new AutoGeneratorLuckModule(
            "auto_generator_luck_module_2",
            this,
            2
        );

        new AutoGeneratorLuckModule(
            "auto_generator_luck_module_3",
            this,
            3
        );

        new AutoGeneratorLuckModule(
            "auto_generator_luck_module_5",
            this,
            5
        );

        new AutoGeneratorLuckModule(
            "auto_generator_luck_module_10",
            this,
            10
        );

        new AutoGeneratorLuckModule(
            "auto_generator_luck_module_15",
            this,
            15
        );

        new AutoGeneratorLuckModule(
            "auto_generator_luck_module_20",
            this,
            20
        );

        new AutoGeneratorLuckModule(
            "auto_generator_luck_module_25",
            this,
            25
        );
    }
}
