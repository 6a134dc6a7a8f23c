package su.ixneren.oneblock.common.generator;

public class GeneratorRandomUtils {

    /**
     * Index of the first prefix sum that is not below the roll, so a roll in 1..total picks each
     * entry with a chance in proportion to its weight.
     */
    public static int lowerBound(int[] prefixSums, int roll) {
        int low = 0;
        int high = prefixSums.length;

        while (low < high) {
            int middle = (low + high) >>> 1;

            if (prefixSums[middle] < roll) {
                low = middle + 1;
            } else {
                high = middle;
            }
        }

        return low;
    }

}
