package su.ixneren.oneblock.common.generator;

import lombok.experimental.UtilityClass;

import su.ixneren.oneblock.common.config.OneBlockConfigs;
import su.ixneren.oneblock.common.generator.data.GeneratorLevel;
import su.ixneren.oneblock.common.generator.data.GeneratorLevelEmpty;
import su.ixneren.oneblock.common.generator.data.GeneratorMine;

/**
 * Класс, который работает с шахтами, уровнями и объектами.
 * Экземпляры не создаются.
 */
@UtilityClass
public final class GeneratorMineManager {

    /**
     * Получить уровень с указанной шахты с указанной id.
     * Если уровень не будет найден, то вернет пустой уровень {@link GeneratorLevelEmpty}
     *
     * @param mine - шахта, с которой будет получен уровень
     * @param level - идентификатор уровня
     * @return {@link GeneratorLevel} с шахты или {@link GeneratorLevelEmpty}
     */
    public static GeneratorLevel getLevel(GeneratorMine mine, int level) {
        // Never returns null. A null mine or an unknown level id gives a fresh empty level on each
        // call.
        if (mine != null && mine.getLevels().containsKey(level)) {
            return mine.getLevels().get(level);
        }
        return new GeneratorLevelEmpty();
    }

    /**
     * Получить шахту по её идентификатору
     *
     * @param id - идентификатор шахты
     * @return {@link GeneratorMine} или null
     */
    public static GeneratorMine getMineById(int id) {
        // Returns null for an unknown id, so callers must check before using the mine.
        return OneBlockConfigs.GENERATOR_MINES_CONFIG.getData().generatorMinesList.getOrDefault(id, null);
    }

    /**
     * Получить следующий уровень из шахты
     *
     * @param mine - на какой шахте получить следующий уровень
     * @param level - текущий уровень
     * @return {@link GeneratorLevel} - возвращает next уровень с текущего, или {@link GeneratorLevelEmpty}
     */
    public static GeneratorLevel getNextLevel(GeneratorMine mine, GeneratorLevel level) {
        // A null or empty level stays empty, so walking through next levels ends after the last
        // configured one.
        if (level == null || level instanceof GeneratorLevelEmpty) return new GeneratorLevelEmpty();
        return getLevel(mine, level.getNextLevel());
    }

    /**
     * Генерация списка рандомных объектов
     */
    public static void generateRandomObjects() {
        // Works on the level objects in the current config data. A reload builds new level
        // objects, which need this call again.
        OneBlockConfigs.GENERATOR_MINES_CONFIG.getData().generatorMinesList
            .values()
            .forEach(mine -> {
                mine.getLevels().values().forEach(level -> {
                    level.generateRandomBlockList();
                    level.generateRandomMobList();
                });
            });
    }

}
