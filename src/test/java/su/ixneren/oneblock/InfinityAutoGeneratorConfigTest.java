package su.ixneren.oneblock;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class InfinityAutoGeneratorConfigTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void infinityTileTakesItsDelayAndCountFromAnEditedConfig() throws Exception {
        Host host = new Host(folder.newFolder("config"))
            .file("IxneRen/GeneratorMines.json", AutoGeneratorYieldTest.STONE_MINE)
            .file("oneblock/InfinityAutoGeneratorConfig.cfg", "[GeneralSettings]\ndelay = 400\nblockBreakPerOperation = 5\n")
            .start("server", "place oneblock:generator 0 64 0", "place oneblock:infinity_auto_generator 1 64 0",
                "tick", "wait 450", "tick", "network");

        assertTrue(host.output.contains("[host] network accepting, holds 5xminecraft:cobblestone:0\n"));
    }
}
