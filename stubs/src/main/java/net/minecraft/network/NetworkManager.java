// Stand-in for Minecraft 1.7.10 (the host): one end of a connection; in-process it only tells which side it serves.
package net.minecraft.network;

public class NetworkManager {
    private final boolean isClientSide;

    public NetworkManager(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }
}
