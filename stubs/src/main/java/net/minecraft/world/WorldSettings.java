// Stand-in for Minecraft 1.7.10 (the host): world settings, here only the game types.
package net.minecraft.world;

public final class WorldSettings {
    public enum GameType {
        NOT_SET, SURVIVAL, CREATIVE, ADVENTURE;

        public boolean func_82752_c() {
            return this == ADVENTURE;
        }

        public boolean func_77145_d() {
            return this == CREATIVE;
        }
    }
}
