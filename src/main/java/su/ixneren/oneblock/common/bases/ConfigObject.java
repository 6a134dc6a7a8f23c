/*
 * Binds one JSON file to a default data object through Gson. init loads the file when it exists,
 * otherwise creates it, and then always saves, so a missing or partial file is rewritten from the
 * in-memory data.
 */
package su.ixneren.oneblock.common.bases;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;

public class ConfigObject<T> {

    public final File configFile;
    private final Gson gson;
    private T data;

    public ConfigObject(File file, T data) {

        this.gson = new GsonBuilder().setPrettyPrinting().create();
        this.configFile = file;
        this.data = data;

        // Registration requires ConfigHandler.preInit to have run first, because configs is null
        // until then.
        ConfigHandler.configs.add(this);

    }

    public T getData() {
        return data;
    }

    public void init(boolean reload) {
        if (configFile.exists()) {
            try {
                this.load();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            try {
                configFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs even when loading threw, so the file is then rewritten from the current defaults.
        this.save();
    }

    public void save() {
        try {
            FileUtils.writeStringToFile(
                configFile,
                gson.toJson(this.data),
                StandardCharsets.UTF_8
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void load() throws IOException {
        // Parses into the runtime class of the current data, so data must be non-null. An empty
        // file makes Gson return null, and the defaults stay.
        T loaded = (T) gson.fromJson(
            FileUtils.readFileToString(
                configFile,
                StandardCharsets.UTF_8
            ),
            this.data.getClass()
        );
        if (loaded != null) {
            this.data = loaded;
        }
    }
}
