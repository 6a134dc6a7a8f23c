/*
 * With 50 gold, the player tries the level upgrade and gets the missing-gold pane with a teleport
 * button. After going back and setting the balance to 150, the upgrade to level 2 goes through. A
 * direct packet for level 3 is then refused.
 */
package su.ixneren.oneblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeneratorUpgradeTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void upgradeMovesTheLevelForEnoughGoldAndShowsTheMissingGoldPaneForTooLittle() throws Exception {
        Host host = new Host(folder.newFolder("config")).file("IxneRen/GeneratorMines.json", GeneratorScreenFixture.MINES).start("client",
            "place oneblock:generator 0 64 0", "tp 3 64 0.5", "tick 2", "balance gold 50", "rightclick 0 64 0",
            "click 670 435", "button ПРОКАЧАТЬ ЗА", "screen", "tile 0 64 0",
            "button Назад", "balance gold 150", "button ПРОКАЧАТЬ ЗА", "tile 0 64 0", "balance");
        String[] steps = GeneratorScreenFixture.steps(host);

        // The pane shows 50 gold missing: level 2 costs 100, and the balance is 50.
        assertTrue(steps[8].contains("[host] drawn §8Недостаточно:\n[host] drawn §650\n"));
        assertTrue(steps[8].contains("[host] drawn Телепортироваться\n"));
        assertTrue(steps[9].matches("(?s).*\\[host\\] server tile 0 64 0: [^\n]*unlockedMines:\"1:1:0;\"[^\n]*currentLevel:1,.*"));
        // Mine 1's entry changes from 1:1:0 to 1:2:0 as currentLevel goes from 1 to 2.
        assertTrue(steps[13].matches("(?s).*\\[host\\] server tile 0 64 0: [^\n]*unlockedMines:\"1:2:0;\"[^\n]*currentLevel:2,.*"));
        // 150 minus the 100 upgrade cost leaves 50 on both sides.
        assertTrue(steps[14].contains("[host] balance gold: server 50, client 50\n"));

        // the server refuses level 3 (100 gold) for the 50 left, whatever the client sends
        GeneratorScreenFixture.send("GeneratorUpgradePacket", false);
        assertEquals(2, Host.field(Host.get(host.serverWorld(), "func_147438_o", 0, 64, 0), "statistic.currentLevel.id"));
        Object gold = host.call("su.ixneren.lib.handlers.currency.CurrencyHandler", "getGoldCurrency");
        // The balance comes back as a Long, so the expected value is 50L; a boxed Integer 50 would
        // not be equal to it.
        assertEquals(50L, host.call("su.ixneren.lib.handlers.currency.CurrencyHandler", "getBalance", "Player", gold));
    }
}
