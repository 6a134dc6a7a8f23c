/*
 * On each key input event, checks the hologram key binding for a press and flips the stored
 * "generator_hologram" option; a missing value or anything other than true reads as false, so that
 * press stores true.
 */
package su.ixneren.oneblock.client.keybinds;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;

import su.ixneren.lib.handlers.options.OptionsHandler;

public class KeyToggleGeneratorHologram {
    @SubscribeEvent
    public void keyPressed(InputEvent.KeyInputEvent e) {
        if (KeyBindHandler.KEY_TOGGLE_GENERATOR_HOLOGRAM.func_151468_f()) {
            OptionsHandler.setOption("generator_hologram", "true",
                    String.valueOf(!Boolean.parseBoolean(OptionsHandler.getOption("generator_hologram"))));
        }
    }
}
