package su.ixneren.oneblock.common.generator.data;

/**
 * Adds to BaseData one public static int, a single value held by the class and seen by every
 * instance and caller.
 */
public class ExtendedData extends BaseData {

    public static int sharedValue;
}
