// Working replacement for metalib (the maker's library): the queue of texture directories to preload (no GL here, so nothing is uploaded).
package su.ixneren.lib.api.texture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public final class MetaResourcePreloader {
    private static final List<ResourceLocation> directories = new ArrayList<>();

    private MetaResourcePreloader() {
    }

    public static synchronized void addDirectory(ResourceLocation directory) {
        if (!directories.contains(directory))
            directories.add(directory);
    }

    /** The queued directories, in the order added (for the host's report). */
    public static synchronized List<ResourceLocation> getDirectories() {
        return Collections.unmodifiableList(new ArrayList<>(directories));
    }
}
