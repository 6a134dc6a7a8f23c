// Working replacement for ElegantNetworking: the service type under which serializers are listed
// (META-INF/services/hohserg.elegant.networking.impl.ISerializerBase).
package hohserg.elegant.networking.impl;

public interface ISerializerBase {
}
