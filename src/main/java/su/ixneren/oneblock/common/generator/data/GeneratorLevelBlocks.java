/*
 * Pairs a level number with a block count. increaseBlocks adds to the count in place and returns
 * the new total.
 */
package su.ixneren.oneblock.common.generator.data;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class GeneratorLevelBlocks {

    public int level;
    public int blocks;

    public int increaseBlocks(int i) {
        this.blocks += i;
        return this.blocks;
    }

}
