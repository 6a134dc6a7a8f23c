package su.ixneren.oneblock.common.utils;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A block position with its dimension. Packets write and read the fields in the order dim, x, y, z.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PositionData implements Position {

    public int dim;
    public int x;
    public int y;
    public int z;

}
