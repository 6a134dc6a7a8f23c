// Working replacement for ElegantNetworking: the common type of every packet carried through a ByteBuf.
package hohserg.elegant.networking.api;

public interface IByteBufSerializable {
}
