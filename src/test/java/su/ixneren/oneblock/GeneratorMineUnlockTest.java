/*
 * With 50 gold and the shared three-mine config, the player unlocks mine 2 from the screen and
 * switches back to mine 1. The server tile is checked after each step, then the balance. Unlock
 * and change packets for mine 3 are then sent directly, and neither must take effect.
 */
package su.ixneren.oneblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeneratorMineUnlockTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void unlocksAMineAndChangesToAnUnlockedOneOnly() throws Exception {
        Host host = new Host(folder.newFolder("config")).file("IxneRen/GeneratorMines.json", GeneratorScreenFixture.MINES).start("client",
            "place oneblock:generator 0 64 0", "tp 3 64 0.5", "tick 2", "balance gold 50", "rightclick 0 64 0",
            "button Пустыня", "click 248 350", "button разблокировать за", "tile 0 64 0",
            "key 1", "button Равнина", "tile 0 64 0", "balance");
        String[] steps = GeneratorScreenFixture.steps(host);

        // After step 9 the unlocked-mines record lists mines 1 and 2, and mine 2 is current.
        assertTrue(steps[9].matches("(?s).*\\[host\\] server tile 0 64 0: [^\n]*unlockedMines:\"1:1:0;2:1:0;\",blocksMined:0,currentMine:2,.*"));
        assertTrue(steps[12].matches("(?s).*\\[host\\] server tile 0 64 0: [^\n]*currentMine:1,currentLevel:1,.*"));
        // 50 gold minus mine 2's unlock cost of 30 leaves 20 on both server and client.
        assertTrue(steps[13].contains("[host] balance gold: server 20, client 20\n"));

        // mine 3 wants 1000 blocks dug: no unlock for gold, and no change to it while locked
        GeneratorScreenFixture.send("GeneratorUnlockMinePacket", false, 3);
        GeneratorScreenFixture.send("GeneratorChangeMinePacket", 3);
        Object gen = Host.get(host.serverWorld(), "func_147438_o", 0, 64, 0);
        // Still two unlocked mines and mine 1 current: mine 3 needs 1000 mined blocks, and none
        // were dug.
        assertEquals(2, ((Map<?, ?>) Host.field(gen, "statistic.unlockedMines")).size());
        assertEquals(1, Host.field(gen, "statistic.currentMine.id"));
    }
}
