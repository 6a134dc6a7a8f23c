// Working replacement for metalib (the maker's library): a texture handle that resolves to a resource location.
package su.ixneren.lib.api.gui;

import net.minecraft.util.ResourceLocation;

public final class MetaAsset {
    private final ResourceLocation location;

    public MetaAsset(String domain, String path) {
        this(new ResourceLocation(domain, path));
    }

    public MetaAsset(ResourceLocation location) {
        this.location = location;
    }

    /** "domain:path", or a bare path in the "minecraft" domain, as ResourceLocation reads it. */
    public static MetaAsset of(String location) {
        return new MetaAsset(new ResourceLocation(location));
    }

    public static MetaAsset of(ResourceLocation location) {
        return new MetaAsset(location);
    }

    public ResourceLocation getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return String.valueOf(location);
    }
}
