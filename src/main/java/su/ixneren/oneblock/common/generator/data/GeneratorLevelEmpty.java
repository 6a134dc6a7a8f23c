/*
 * A level with empty block and mob lists and every number zero.
 */
package su.ixneren.oneblock.common.generator.data;

public class GeneratorLevelEmpty extends GeneratorLevel {

    public GeneratorLevelEmpty() {
        super();
    }

}
