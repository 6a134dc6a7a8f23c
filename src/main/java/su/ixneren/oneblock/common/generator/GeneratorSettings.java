package su.ixneren.oneblock.common.generator;

import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.oneblock.common.config.OneBlockConfigs;
import su.ixneren.oneblock.common.generator.data.GeneratorSetting;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;

/**
 * Класс настроек генератора
 * Используется для изменения/использования и записи/чтения настроек
 */
@AllArgsConstructor
@NoArgsConstructor
public class GeneratorSettings {

    /**
     * Keyed by setting objects, not ids, so every lookup by id below is a linear scan over the
     * keys.
     */
    public Map<GeneratorSetting, Boolean> settingsValues;

    /**
     * Создаёт настройки со значениями по умолчанию
     *
     * @return GeneratorSettings
     */
    public static GeneratorSettings of() {
        GeneratorSettings settings = new GeneratorSettings();
        settings.settingsValues = new HashMap<>();

        // Every type in the settings config gets its default value.
        for (GeneratorSetting setting : OneBlockConfigs.GENERATOR_SETTINGS_CONFIG.getData().settingTypes.values()) {
            if (!settings.settingsValues.containsKey(setting)) {
                settings.settingsValues.put(setting, setting.isDefaultValue());
            }
        }

        return settings;
    }

    public GeneratorSettings(GeneratorTileEntity gen) {
        // Shares the tile entity's map rather than copying it, so changes made here show up in the
        // generator too.
        this.settingsValues = gen.settings.settingsValues;
    }

    /**
     * Запись настроек в NBT
     *
     * @param tag - NBTTagCompound
     */
    public void writeToNBT(NBTTagCompound tag) {
        // Iterates the configured types, not the stored values. A type with no stored value is
        // written as false, and stored types removed from the config are not written.
        for (GeneratorSetting setting :
                OneBlockConfigs.GENERATOR_SETTINGS_CONFIG.getData().settingTypes.values()) {
            if (tag == null || setting == null || settingsValues == null) continue;
            tag.func_74757_a(
                    setting.getId(),
                    getValue(setting.getId())
            );
        }
    }

    /**
     * Чтение настроек из NBT
     * Если записи в NBT нет, используется значение по умолчанию
     *
     * @param tag - NBTTagCompound
     */
    public void readFromNBT(NBTTagCompound tag) {
        // Missing keys fall back to the default, so types added to the config after a save still
        // get a value.
        for (GeneratorSetting setting : OneBlockConfigs.GENERATOR_SETTINGS_CONFIG.getData().settingTypes.values()) {
            if (tag.func_74764_b(setting.getId())) {
                this.setOrUpdateValue(
                        setting.getId(),
                        tag.func_74767_n(setting.getId())
                );
            } else {
                this.setOrUpdateValue(
                        setting.getId(),
                        setting.isDefaultValue()
                );
            }
        }
    }

    /**
     * Получение значения настройки генератора
     *
     * @param gen - TileEntity
     * @param id  - ID настройки
     * @return boolean
     */
    public static boolean getSetting(GeneratorTileEntity gen, String id) {
        return gen.settings.getValue(id);
    }

    /**
     * Добавление или обновление настройки
     *
     * @param id    - ID настройки
     * @param value - Включение/выключение
     */
    public void setOrUpdateValue(String id, boolean value) {
        // An existing entry is matched by id first, so its key object is kept. Ids unknown to the
        // config are ignored.
        if (this.settingsValues == null) this.settingsValues = new HashMap<>();

        for (GeneratorSetting setting : settingsValues.keySet()) {
            if (setting.getId().equals(id)) {
                settingsValues.replace(setting, value);
                return;
            }
        }

        if(OneBlockConfigs.GENERATOR_SETTINGS_CONFIG.getData().settingTypes.containsKey(id)) {
            settingsValues.put(
                OneBlockConfigs.GENERATOR_SETTINGS_CONFIG.getData().settingTypes.get(id),
                value
            );
        }
    }

    /**
     * Получение значения настройки по её ID
     *
     * @param id    - ID настройки
     * @return boolean
     */
    public boolean getValue(String id) {
        // Unknown ids return false, not a default. settingsValues must be non-null here.
        for (GeneratorSetting setting : settingsValues.keySet()) {
            if (setting.getId().equals(id)) {
                return settingsValues.getOrDefault(setting, setting.isDefaultValue());
            }
        }
        return false;
    }


}
