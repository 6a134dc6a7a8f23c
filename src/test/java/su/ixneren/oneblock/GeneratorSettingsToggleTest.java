/*
 * Opens the settings tab of the generator screen and presses the turn-off button. It checks that
 * the screen now offers turn-on and that the server tile's spawnMobs setting is false.
 */
package su.ixneren.oneblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GeneratorSettingsToggleTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void settingsToggleReachesTheServersTile() throws Exception {
        Host host = new Host(folder.newFolder("config")).start("client",
            "place oneblock:generator 0 64 0", "tp 3 64 0.5", "tick 2", "rightclick 0 64 0",
            "tab НАСТРОЙКИ", "button Выключить", "screen");

        // steps[7] is the output of "screen", the seventh script line.
        assertTrue(GeneratorScreenFixture.steps(host)[7].contains("[host] drawn Включить\n"));
        Object gen = Host.get(host.serverWorld(), "func_147438_o", 0, 64, 0);
        assertEquals(false, Host.get(Host.field(gen, "settings"), "getValue", "spawnMobs"));
    }
}
