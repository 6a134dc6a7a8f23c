// Stand-in for Applied Energistics 2 (ME storage networks): the tile events a method can be marked for.
package appeng.tile.events;

public enum TileEventType {
    WORLD_NBT_READ,
    WORLD_NBT_WRITE
}
