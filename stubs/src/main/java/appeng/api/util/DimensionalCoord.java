// Stand-in for Applied Energistics 2 (ME storage networks): a block position in a dimension.
package appeng.api.util;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class DimensionalCoord {

    public final World world;
    public final int dimId;
    public final int x;
    public final int y;
    public final int z;

    public DimensionalCoord(TileEntity tile) {
        this(tile.func_145831_w(), tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
    }

    public DimensionalCoord(World world, int x, int y, int z) {
        this.world = world;
        // A null world or provider gives dimension 0 in this stub; AE2 reads the provider's id
        // unchecked.
        this.dimId = world == null || world.field_73011_w == null ? 0 : world.field_73011_w.field_76574_g;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        return "dim " + dimId + " (" + x + ", " + y + ", " + z + ")";
    }
}
