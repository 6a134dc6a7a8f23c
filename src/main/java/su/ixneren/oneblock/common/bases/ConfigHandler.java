/*
 * Keeps a static registry of config objects and runs lifecycle calls over all of them. preInit
 * must run first, because it creates the list that each ConfigObject constructor appends to and
 * sets the directory that holds their files.
 */
package su.ixneren.oneblock.common.bases;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ConfigHandler {

    public static List<ConfigObject> configs;
    public static File configDir;

    public static void preInit(File mcConfigDir) {
        configs = new ArrayList<>();
        configDir = new File(mcConfigDir, "IxneRen");

        // mkdir creates only this last folder, so the parent config directory must already exist.
        if (!configDir.exists()) {
            configDir.mkdir();
        }
    }

    public static void init() {
        initConfigs(false);
    }

    public static void initConfigs(boolean reload) {
        configs.forEach(e -> e.init(reload));
    }

    public static void save() {
        for (ConfigObject config : configs) {
            config.save();
        }
    }

    public static void load() {
        // Each load is wrapped separately, so one config that fails does not stop the rest from
        // loading.
        configs.forEach(config -> {
            try {
                config.load();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

}
