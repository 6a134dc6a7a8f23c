package su.ixneren.oneblock;

import net.minecraft.launchwrapper.Launch;

/**
 * What the generator screen tests share: mines to buy (mine 1 with three levels of 100 gold from
 * level 2 on, mine 2 open for 30 gold, mine 3 locked behind 1000 blocks), and a packet sent as a
 * client would send it, for the generator at 0 64 0.
 */
final class GeneratorScreenFixture {

    static final String MINES = "{\"generatorMines\": {"
        + mine(1, "Равнина", 0, level(1, 0, 2) + ", " + level(2, 100, 3) + ", " + level(3, 100, 4)) + ", "
        + mine(2, "Пустыня", 0, level(1, 0, 2)) + ", "
        + mine(3, "Пещера", 1000, level(1, 0, 2)) + "}}";

    private GeneratorScreenFixture() {
    }

    private static String mine(int id, String name, int blocksRequired, String levels) {
        return "\"" + id + "\": {\"id\": " + id + ", \"displayName\": \"" + name + "\", \"blocksRequired\": " + blocksRequired
            + ", \"unlockCost\": 30, \"fastUnlockCost\": 3, \"backgroundImage\": \"oneblock:textures/a.png\", \"levels\": {" + levels + "}}";
    }

    private static String level(int id, int upgradeCost, int nextLevel) {
        return "\"" + id + "\": {\"id\": " + id + ", \"blocksRequired\": 0, \"upgradeCost\": " + upgradeCost
            + ", \"fastUpgradeCost\": 5, \"nextLevel\": " + nextLevel + ", \"blocks\": [{\"id\": \"minecraft:dirt\", \"meta\": 0,"
            + " \"iconID\": \"minecraft:dirt\", \"iconMeta\": 0, \"chance\": 100}], \"chanceMobSpawn\": 0, \"mobs\": []}";
    }

    /** The host's output by script line: element n is what line n printed (element 0, the start), each ending with its newline. */
    static String[] steps(Host host) {
        return host.output.split("(?<=\n)> ");
    }

    /** Sends a generator packet (its fields after the position given) to the server, as the client's screen does. */
    static void send(String packet, Object... fields) throws Exception {
        Object position = Class.forName("su.ixneren.oneblock.common.utils.PositionData", true, Launch.classLoader)
            .getConstructor(int.class, int.class, int.class, int.class).newInstance(0, 0, 64, 0);
        Object[] args = new Object[fields.length + 1];
        args[0] = position;
        System.arraycopy(fields, 0, args, 1, fields.length);
        Object sent = Class.forName("su.ixneren.oneblock.common.generator.packets." + packet, true, Launch.classLoader)
            .getConstructors()[0].newInstance(args);
        Host.get(sent, "sendToServer");
    }
}
