// Stand-in for Applied Energistics 2 (ME storage networks): the block highlighted in the world until a time.
package appeng.client.render;

import appeng.api.util.DimensionalCoord;

public final class BlockPosHighlighter {

    public static DimensionalCoord highlighted;
    public static long highlightedUntil;

    private BlockPosHighlighter() {
    }

    public static void highlightBlock(DimensionalCoord coord, long until) {
        highlighted = coord;
        highlightedUntil = until;
    }
}
