/*
 * Places a generator and draws the screen three times around two presses of key 36. The hologram
 * panel must show, hide and show again, and the option must end as "true".
 */
package su.ixneren.oneblock;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HologramKeyTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void keyJHidesAndShowsTheGeneratorHologram() throws Exception {
        Host host = new Host(folder.newFolder("config"))
            .start("client", "place oneblock:generator 0 64 0", "screen", "key 36", "screen", "key 36", "screen");

        // Splitting on "> screen\n" gives the start output followed by one piece per screen step,
        // four pieces in all.
        String[] frames = host.output.split("> screen\n");
        String panel = "[host] drawn §7Кнопка §aJ§7, чтобы спрятать\n";
        assertEquals(4, frames.length);
        assertEquals(true, frames[1].contains(panel) && frames[1].contains("[host] drawn Уровень: §a1\n"));
        // After the first press nothing at all is drawn.
        assertEquals(false, frames[2].contains("[host] drawn"));
        assertEquals(true, frames[3].contains(panel));
        assertEquals("true", host.call("su.ixneren.lib.handlers.options.OptionsHandler", "getOption", "generator_hologram"));
    }
}
