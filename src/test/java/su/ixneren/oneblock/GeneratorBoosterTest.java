/*
 * Gives the player 100 rubles, opens the generator screen, buys a booster from the boosters tab
 * and breaks the block above the generator. It checks the booster timer, the balance on both
 * sides, and that the drop is doubled.
 */
package su.ixneren.oneblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeneratorBoosterTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void boughtDropBoosterDoublesTheNextDrops() throws Exception {
        Host host = new Host(folder.newFolder("config")).start("client",
            "place oneblock:generator 0 64 0", "tp 3 64 0.5", "tick 2", "balance rub 100", "rightclick 0 64 0",
            "tab БУСТЕРЫ", "button КУПИТЬ ЗА", "screen", "key 1", "break 0 65 0", "tick 6", "balance");
        String[] steps = GeneratorScreenFixture.steps(host);

        // steps[8] is the output of the eighth script line, "screen"; just after the purchase the
        // timer reads 00:59.
        assertTrue(steps[8].contains("[host] drawn Осталось: 00:59:"));
        // Starting from 100, a balance of 51 on both server and client means the booster cost 49.
        assertTrue(steps[12].contains("[host] balance rub: server 51, client 51\n"));
        int dirt = 0;
        for (Object entity : (List<?>) Host.field(host.serverWorld(), "field_72996_f")) {
            if (entity.getClass().getSimpleName().equals("EntityItem")) {
                dirt += (int) Host.field(entity, "stack.field_77994_a");
            }
        }
        // All item stack counts are summed: one broken dirt block yields 2 while the booster runs.
        assertEquals(2, dirt);
    }
}
