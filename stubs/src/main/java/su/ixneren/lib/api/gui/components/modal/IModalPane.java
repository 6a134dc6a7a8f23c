// Working replacement for metalib (the maker's library): a pane drawn over a screen on its own input layer.
package su.ixneren.lib.api.gui.components.modal;

public interface IModalPane {
    /** The input layer: while the pane is open, only hover checks for this layer pass. */
    int getLayer();

    void draw(float mouseX, float mouseY, boolean backgroundHover);

    /** Closes this pane, going back to the pane it was opened over (or none). */
    void close();
}
