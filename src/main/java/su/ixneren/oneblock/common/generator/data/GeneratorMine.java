/*
 * A mine loaded from JSON: its unlock costs, block requirement, background image, and its levels
 * keyed by level id.
 */
package su.ixneren.oneblock.common.generator.data;

import com.google.gson.annotations.SerializedName;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.api.gui.MetaAsset;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public class GeneratorMine {


    @SerializedName("id")
    public int id;

    @SerializedName("displayName")
    public String displayName;

    @SerializedName("blocksRequired")
    public int blocksRequired;

    @SerializedName("unlockCost")
    public int unlockCost;

    @SerializedName("fastUnlockCost")
    public int fastUnlockCost;

    @SerializedName("backgroundImage")
    public String backgroundImage;

    /**
     * This map is null after a Gson load if the JSON omits it, and addLevel then throws
     * NullPointerException.
     */
    @SerializedName("levels")
    public Map<Integer, GeneratorLevel> levels;

    /**
     * Keys by level.id, so a level with an existing id replaces the earlier one.
     */
    public void addLevel(GeneratorLevel level) {
        levels.put(level.id, level);
    }

    /**
     * Client-only. The path string is turned into a texture location through MetaAsset.
     */
    @SideOnly(Side.CLIENT)
    public ResourceLocation getBackgroundImageLocation() {
        return MetaAsset.of(backgroundImage).getLocation();
    }

}
