// Stand-in for Applied Energistics 2 (ME storage networks): a network operation done by a machine.
package appeng.api.networking.security;

public class MachineSource extends BaseActionSource {

    public final IActionHost via;

    public MachineSource(IActionHost via) {
        this.via = via;
    }
}
