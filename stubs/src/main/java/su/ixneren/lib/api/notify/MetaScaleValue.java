// Working replacement for metalib (the maker's library): a size in design units read at the current scale.
package su.ixneren.lib.api.notify;

import su.ixneren.lib.api.gui.utils.ScaleManager;

public final class MetaScaleValue {
    private final float designValue;

    public MetaScaleValue(float designValue) {
        this.designValue = designValue;
    }

    public float get() {
        return ScaleManager.get(designValue);
    }
}
