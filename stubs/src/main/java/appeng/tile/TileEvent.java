// Stand-in for Applied Energistics 2 (ME storage networks): marks a tile method AE's own tiles call on
// an event (the mod's tiles are plain tile entities, so nothing calls them here either).
package appeng.tile;

import appeng.tile.events.TileEventType;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TileEvent {
    TileEventType value();
}
