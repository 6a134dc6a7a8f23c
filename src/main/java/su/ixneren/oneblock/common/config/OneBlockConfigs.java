/*
 * Creates the three JSON-backed config objects for mines, upgrades and settings inside the shared
 * config directory.
 */
package su.ixneren.oneblock.common.config;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;

import su.ixneren.oneblock.common.bases.ConfigHandler;
import su.ixneren.oneblock.common.bases.ConfigObject;

/**
 * Класс-хранилище всех конфиг-объектов -- {@link su.ixneren.oneblock.common.bases.ConfigObject}.
 * Имеет преинициализацию.
 */
public class OneBlockConfigs {

    /**
     * These fields are null until preInit runs. Callers such as GeneratorMineManager read
     * getData() through them.
     */
    public static ConfigObject<GeneratorMinesConfig> GENERATOR_MINES_CONFIG;
    public static ConfigObject<GeneratorUpgradesConfig> GENERATOR_UPGRADES_CONFIG;
    public static ConfigObject<GeneratorSettingsConfig> GENERATOR_SETTINGS_CONFIG;

    /**
     * Must run after ConfigHandler.preInit, which sets configDir and creates the list.
     * Constructing each object registers it, so ConfigHandler.init later loads or creates, and
     * then saves, all three files.
     */
    public static void preInit(FMLPreInitializationEvent event) {

        GENERATOR_MINES_CONFIG = new ConfigObject<>(
            new File(ConfigHandler.configDir, "GeneratorMines.json"),
            new GeneratorMinesConfig()
        );

        GENERATOR_UPGRADES_CONFIG = new ConfigObject<>(
            new File(ConfigHandler.configDir, "GeneratorUpgrades.json"),
            new GeneratorUpgradesConfig()
        );

        GENERATOR_SETTINGS_CONFIG = new ConfigObject<>(
            new File(ConfigHandler.configDir, "GeneratorSettings.json"),
            new GeneratorSettingsConfig()
        );

    }

}
