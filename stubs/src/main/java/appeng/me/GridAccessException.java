// Stand-in for Applied Energistics 2 (ME storage networks): thrown when a machine has no network.
package appeng.me;

public class GridAccessException extends Exception {

    public GridAccessException() {
        super("no ME network");
    }
}
