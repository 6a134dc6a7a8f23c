// Stand-in for Applied Energistics 2 (ME storage networks): who does a network operation.
package appeng.api.networking.security;

public class BaseActionSource {
}
