/*
 * Tracks a generator's progress and boosters and serializes them to NBT. of() builds a fresh state
 * that starts in mine 1 at level 1. writeToNBT and readFromNBT store the unlocked mines as one
 * encoded string plus plain int and long fields, and readFromNBT resolves the mine and levels
 * again from the current config. Booster fields are wall-clock milliseconds set by activateUpgrade
 * and compared with System.currentTimeMillis.
 */
package su.ixneren.oneblock.common.generator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import net.minecraft.nbt.NBTTagCompound;

import su.ixneren.oneblock.common.generator.data.GeneratorLevel;
import su.ixneren.oneblock.common.generator.data.GeneratorLevelBlocks;
import su.ixneren.oneblock.common.generator.data.GeneratorMine;
import su.ixneren.oneblock.common.generator.data.GeneratorUpgrade;

/**
 * Класс статистики генератора.
 * Хранит в себе не только статистику, но и используется для сохранения данных генератора в NBT.
 */
@AllArgsConstructor
@NoArgsConstructor
public class GeneratorStatistic {

    /**
     * Maps each mine id to the level reached in that mine and its block count.
     */
    public Map<Integer, GeneratorLevelBlocks> unlockedMines;
    public int blocksMined;
    public GeneratorMine currentMine;
    /**
     * nextLevel is derived from currentLevel and is never written to NBT.
     */
    public GeneratorLevel currentLevel, nextLevel;
    /**
     * Times are epoch milliseconds, with end = start + duration. A value of 0 means never
     * activated, which reads as inactive.
     */
    public long dropBoosterStartTime, dropBoosterDuration, dropBoosterEndTime;
    public long upgradeBoosterStartTime, upgradeBoosterDuration, upgradeBoosterEndTime;

    /**
     * Создаёт статистику по умолчанию
     *
     * @return GeneratorStatistic
     */
    public static GeneratorStatistic of() {
        GeneratorStatistic statistic = new GeneratorStatistic();

        statistic.unlockedMines = new HashMap<>();
        // Mine 1 starts unlocked at level 1 with 0 blocks.
        statistic.unlockedMines.put(1, new GeneratorLevelBlocks(1, 0));
        // The map has exactly one key here, so the first array element is 1. currentMine is null
        // if the mines config has no mine 1.
        statistic.currentMine = GeneratorMineManager.getMineById((int) statistic.unlockedMines.keySet().toArray()[0]);
        statistic.currentLevel = GeneratorMineManager.getLevel(statistic.currentMine, statistic.unlockedMines.get(1).getLevel());
        // getLevel returns an empty level rather than null when the mine lacks that id, so
        // nextLevel becomes either that level or an empty one.
        if (GeneratorMineManager.getLevel(statistic.currentMine, statistic.currentLevel.getNextLevel()) != null) {
            statistic.nextLevel = GeneratorMineManager.getLevel(statistic.currentMine, statistic.currentLevel.getNextLevel());
        } else statistic.nextLevel = null;
        statistic.dropBoosterStartTime = 0L;
        statistic.dropBoosterDuration = 0L;
        statistic.dropBoosterEndTime = 0L;
        statistic.upgradeBoosterStartTime = 0L;
        statistic.upgradeBoosterDuration = 0L;
        statistic.upgradeBoosterEndTime = 0L;
        return statistic;
    }

    /**
     * Записывает все свои параметры в NBT
     *
     * @param tag - {@link NBTTagCompound}
     */
    public void writeToNBT(NBTTagCompound tag) {

        // The AtomicReference lets the lambda append to the running string. Each entry becomes
        // "mineId:level:blocks;", so mine 1 at level 2 with 40 blocks gives "1:2:40;".
        AtomicReference<String> finalUnlockedMinesData = new AtomicReference<>("");
        this.unlockedMines.keySet().stream().forEach(i -> {
            String data = "";
            data += i + ":";
            data += this.unlockedMines.get(i).getLevel() + ":";
            data += this.unlockedMines.get(i).getBlocks() + ";";
            finalUnlockedMinesData.set(finalUnlockedMinesData.get() + data);
        });
        tag.func_74778_a("unlockedMines", finalUnlockedMinesData.toString());

        tag.func_74768_a("blocksMined", this.blocksMined);
        // currentMine must be non-null here, because getId is called on it without a check.
        tag.func_74768_a("currentMine", this.currentMine.getId());
        // A missing level is written as level id 1.
        if (this.currentLevel != null) {
            tag.func_74768_a("currentLevel", this.currentLevel.getId());
        } else {
            tag.func_74768_a("currentLevel", 1);
        }
        tag.func_74772_a("dropBoosterStartTime", this.dropBoosterStartTime);
        tag.func_74772_a("dropBoosterEndTime", this.dropBoosterEndTime);
        tag.func_74772_a("dropBoosterDuration", this.dropBoosterDuration);
        tag.func_74772_a("upgradeBoosterStartTime", this.upgradeBoosterStartTime);
        tag.func_74772_a("upgradeBoosterDuration", this.upgradeBoosterDuration);
        tag.func_74772_a("upgradeBoosterEndTime", this.upgradeBoosterEndTime);

    }

    /**
     * Читает данные из NBT и записывает в себя.
     *
     * @param tag - {@link NBTTagCompound}
     */
    public void readFromNBT(NBTTagCompound tag) {

        // For "1:2:40;3:1:5;", split(";") drops the trailing empty piece and gives "1:2:40" and
        // "3:1:5". Each piece then splits into mine, level and blocks.
        String data = tag.func_74779_i("unlockedMines");
        Arrays.stream(data.split(";")).forEach(mines -> {
            String[] actualData = mines.split(":");
            int mineId = Integer.parseInt(actualData[0]);
            int levelId = Integer.parseInt(actualData[1]);
            int blocks = Integer.parseInt(actualData[2]);
            // Entries go into the existing map, overwriting matching mine ids and keeping the
            // others, so unlockedMines must already be non-null.
            this.unlockedMines.put(mineId, new GeneratorLevelBlocks(levelId, blocks));
        });

        this.blocksMined = tag.func_74762_e("blocksMined");
        this.currentMine = GeneratorMineManager.getMineById(tag.func_74762_e("currentMine"));
        // currentLevel is reassigned only when the mine exists in the config and has an unlocked
        // entry. Otherwise it keeps its previous value.
        if (this.currentMine != null && this.unlockedMines != null) {
            GeneratorLevelBlocks levelBlocks = this.unlockedMines.get(this.currentMine.getId());
            if (levelBlocks != null) {
                this.currentLevel = GeneratorMineManager.getLevel(
                        this.currentMine,
                        this.unlockedMines.get(this.currentMine.getId()).getLevel()
                );
            }
        }

        // getNextLevel yields an empty level when currentLevel is null or empty.
        this.nextLevel = GeneratorMineManager.getNextLevel(this.currentMine, this.currentLevel);

        this.dropBoosterStartTime = tag.func_74763_f("dropBoosterStartTime");
        this.dropBoosterEndTime = tag.func_74763_f("dropBoosterEndTime");
        this.dropBoosterDuration = tag.func_74763_f("dropBoosterDuration");
        this.upgradeBoosterStartTime = tag.func_74763_f("upgradeBoosterStartTime");
        this.upgradeBoosterDuration = tag.func_74763_f("upgradeBoosterDuration");
        this.upgradeBoosterEndTime = tag.func_74763_f("upgradeBoosterEndTime");

    }

    public void activateUpgrade(GeneratorUpgrade upgrade) {
        // Routing goes by substring of the id, with "drop" checked first. An id containing both
        // words starts the drop booster, and one containing neither changes nothing.
        if (upgrade.getId().contains("drop")) {
            this.dropBoosterStartTime = System.currentTimeMillis();
            // The duration is taken as seconds, so 3600 becomes 3,600,000 ms.
            this.dropBoosterDuration = upgrade.getDuration() * 1000L;
            // Reactivating restarts the booster from now rather than adding to the time left.
            this.dropBoosterEndTime = dropBoosterStartTime + dropBoosterDuration;
        } else if (upgrade.getId().contains("upgrade")) {
            this.upgradeBoosterStartTime = System.currentTimeMillis();
            this.upgradeBoosterDuration = upgrade.getDuration() * 1000L;
            this.upgradeBoosterEndTime = upgradeBoosterStartTime + (upgrade.getDuration() * 1000L);
        }
    }

    /**
     * Uses the same substring routing as activateUpgrade. The strict comparison makes the booster
     * inactive at exactly its end time.
     */
    public boolean isUpgradeActive(GeneratorUpgrade upgrade) {
        if (upgrade.getId().contains("drop")) {
            return System.currentTimeMillis() < this.dropBoosterEndTime;
        } else if (upgrade.getId().contains("upgrade")) {
            return System.currentTimeMillis() < this.upgradeBoosterEndTime;
        }
        return false;
    }

    /**
     * Blocks mined in the current mine, or 0 when that mine has no entry in unlockedMines.
     */
    public int getCurrentMineBlocks() {
        GeneratorLevelBlocks levelBlocks = this.unlockedMines.get(this.currentMine.getId());
        return levelBlocks == null ? 0 : levelBlocks.getBlocks();
    }

    public boolean isDropBoosterActive() {
        return this.dropBoosterEndTime > System.currentTimeMillis();
    }

    /**
     * Reads the upgrade booster's end time, which activateUpgrade sets for ids containing
     * "upgrade".
     */
    public boolean isBlockBoosterActive() {
        return this.upgradeBoosterEndTime > System.currentTimeMillis();
    }

}
