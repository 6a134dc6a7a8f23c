// Working replacement for metalib (the maker's library): per-player skill levels and drop multipliers kept in memory on the server.
package su.ixneren.lib.handlers.injection;

import java.util.HashMap;
import java.util.Map;

/**
 * A player with no recorded skill has level 0 and multiplier 1, which leaves the callers' results
 * unchanged (no level-gated bonus, drops multiplied by 1). The host or an admin command sets them.
 */
public final class SkillsHandler {
    private static final Map<String, Map<String, Integer>> levels = new HashMap<>();
    private static final Map<String, Map<String, Integer>> multipliers = new HashMap<>();

    private SkillsHandler() {
    }

    public static synchronized int getSkillLevel(String playerName, String skillId) {
        Map<String, Integer> skills = levels.get(playerName);
        Integer level = skills == null ? null : skills.get(skillId);
        return level == null ? 0 : level;
    }

    public static synchronized void setSkillLevel(String playerName, String skillId, int level) {
        levels.computeIfAbsent(playerName, k -> new HashMap<>()).put(skillId, level);
    }

    public static synchronized int getSkillMultiplier(String playerName, String skillId) {
        Map<String, Integer> skills = multipliers.get(playerName);
        Integer multiplier = skills == null ? null : skills.get(skillId);
        return multiplier == null ? 1 : multiplier;
    }

    public static synchronized void setSkillMultiplier(String playerName, String skillId, int multiplier) {
        multipliers.computeIfAbsent(playerName, k -> new HashMap<>()).put(skillId, multiplier);
    }
}
