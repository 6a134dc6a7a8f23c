/*
 * Starts the server with an empty mines config file. It checks that the file is rewritten with a
 * generatorMines section and that mine 1 can then be looked up.
 */
package su.ixneren.oneblock;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EmptyConfigFileTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anEmptyConfigFileGetsTheDefaults() throws Exception {
        Host host = new Host(folder.newFolder("config")).file("IxneRen/GeneratorMines.json", "").start("server");

        // The file is read back from disk after start returns, so it holds what the mod wrote over
        // the empty one.
        String written = new String(Files.readAllBytes(new File(host.config, "IxneRen/GeneratorMines.json").toPath()),
            StandardCharsets.UTF_8);
        assertTrue(written, written.contains("\"generatorMines\""));
        assertNotNull(host.call("su.ixneren.oneblock.common.generator.GeneratorMineManager", "getMineById", 1));
    }
}
