/*
 * Holds the J key binding that toggles the generator hologram; init registers it with the client
 * and registers the listener that reacts to it, so presses do nothing before init runs.
 */
package su.ixneren.oneblock.client.keybinds;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.event.FMLInitializationEvent;

import net.minecraft.client.settings.KeyBinding;

import org.lwjgl.input.Keyboard;

import su.ixneren.lib.utils.RegistryUtils;

public class KeyBindHandler {
    public static KeyBinding KEY_TOGGLE_GENERATOR_HOLOGRAM = new KeyBinding("Отображение информации генератора", Keyboard.KEY_J, "OneBlock");

    public static void init(FMLInitializationEvent event) {
        ClientRegistry.registerKeyBinding(KEY_TOGGLE_GENERATOR_HOLOGRAM);
        RegistryUtils.registerEventHandler(new KeyToggleGeneratorHologram());
    }
}
