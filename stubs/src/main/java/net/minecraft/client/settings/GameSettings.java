// Stand-in for Minecraft 1.7.10 (the host): the client's settings that the mod reads (camera view).
package net.minecraft.client.settings;

public class GameSettings {
    /** thirdPersonView: 0 first person, 1 behind, 2 in front. */
    public int field_74320_O;
}
