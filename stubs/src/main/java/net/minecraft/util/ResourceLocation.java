// Stand-in for Minecraft 1.7.10 (the host): a "domain:path" resource name.
package net.minecraft.util;

public class ResourceLocation {
    private final String resourceDomain;
    private final String resourcePath;

    /**
     * Accepts a null path, unlike the game's constructor, which rejects one through
     * Validate.notNull.
     */
    public ResourceLocation(String domain, String path) {
        this.resourceDomain = domain == null || domain.isEmpty() ? "minecraft" : domain;
        this.resourcePath = path;
    }

    public ResourceLocation(String location) {
        int i = location.indexOf(':');
        this.resourceDomain = i > 0 ? location.substring(0, i) : "minecraft";
        this.resourcePath = i >= 0 ? location.substring(i + 1) : location;
    }

    public String func_110623_a() {
        return resourcePath;
    }

    public String func_110624_b() {
        return resourceDomain;
    }

    @Override
    public String toString() {
        return resourceDomain + ":" + resourcePath;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
