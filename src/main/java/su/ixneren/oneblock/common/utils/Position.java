package su.ixneren.oneblock.common.utils;

/**
 * Interface for get info about position.
 */
public interface Position {

    /**
     * Block coordinates. Implementations may restrict the Y range, as PositionLightData does.
     */
    int getX();

    int getY();

    int getZ();

}
