// Working replacement for ElegantNetworking: names one packet class and the channel (mod id) it travels on.
package hohserg.elegant.networking.impl;

import hohserg.elegant.networking.api.IByteBufSerializable;

public interface IPacketProvider {

    Class<? extends IByteBufSerializable> getPacketClass();

    String modid();
}
