/*
 * A failed upgrade leads to the teleport button. The test checks that the warp command appears and
 * that a waypoint to the farmer at 20 110 12 is drawn. It then moves the player and checks the
 * client yaw: 328 after arriving at 14.5 110 2.5 with yaw 0, and 90 when standing there facing 90.
 */
package su.ixneren.oneblock;

import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MerchantWaypointTest {

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theWaypointTurnsThePlayerOnArrivalAndEnds() throws Exception {
        Host host = new Host(folder.newFolder("config")).file("IxneRen/GeneratorMines.json", GeneratorScreenFixture.MINES).start("client",
            "place oneblock:generator 0 64 0", "tp 3 64 0.5", "tick 2", "balance gold 50", "rightclick 0 64 0",
            "click 670 435", "button ПРОКАЧАТЬ ЗА", "button Телепортироваться", "chat", "screen",
            "warp 1 20 110 12 0 0", "tick", "player",
            "tp 14.5 110 2.5 0 0", "tick", "player",
            "tp 14.5 110 2.5 90 0", "tick", "player");

        assertTrue(host.output.contains("/warp market"));
        assertTrue(host.output.split("> screen\n")[1].contains("[host] drawn §aФермер §f[20, 110, 12]\n"));
        String[] steps = host.output.split("> player\n");
        // The warp puts both the server and the client player at 20 110 12 in dimension 1 with yaw
        // 0.
        assertTrue(steps[1].startsWith("[host] server player at 20.0 110.0 12.0 in dimension 1, yaw 0.0\n"
            + "[host] client player at 20.0 110.0 12.0 in dimension 1, yaw 0.0\n"));
        // The teleport asked for yaw 0, yet the client reports 328.0 once the player arrives at
        // the waypoint's spot.
        assertTrue(steps[2].contains("[host] client player at 14.5 110.0 2.5 in dimension 1, yaw 328.0\n"));
        assertTrue(steps[3].contains("[host] client player at 14.5 110.0 2.5 in dimension 1, yaw 90.0\n"));
    }
}
