/*
 * Declares two static tuning values, exposed through the MetaConfig annotations under the
 * "oneblock" directory and grouped in one category.
 */
package su.ixneren.oneblock.common.config;

import su.ixneren.lib.api.config.annotations.MetaConfig;
import su.ixneren.lib.api.config.annotations.MetaConfigCategory;
import su.ixneren.lib.api.config.annotations.MetaConfigField;

@MetaConfig(dir = "oneblock")
public class InfinityAutoGeneratorConfig {

    /**
     * The nested class marks the category, and its static fields hold the live values.
     */
    @MetaConfigCategory
    public static class GeneralSettings {

        @MetaConfigField(comment = "Время одного процесса ломания блоков")
        public static int delay = 1000;

        @MetaConfigField(comment = "Количество сломанных блоков за одну операцию")
        public static int blockBreakPerOperation = 32;

    }

}
