/*
 * A toggle setting loaded from JSON: an id, display and access texts, a permission string, a
 * boolean default, a sort value and an icon path resolved on the client.
 */
package su.ixneren.oneblock.common.generator.data;

import com.google.gson.annotations.SerializedName;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.util.ResourceLocation;

import su.ixneren.lib.api.gui.MetaAsset;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public class GeneratorSetting {

    /**
     * The key a setting is looked up by, as GeneratorLevel does with generateLiquids.
     */
    @SerializedName("id")
    public String id;

    @SerializedName("displayName")
    public String displayName;

    @SerializedName("accessText")
    public String accessText;

    @SerializedName("accessPermission")
    public String accessPermission;

    @SerializedName("iconText")
    public String iconText;

    @SerializedName("defaultValue")
    public boolean defaultValue;

    @SerializedName("sort")
    public int sort;

    @SerializedName("description")
    public String description;

    /**
     * Client-only; resolves iconText through MetaAsset.
     */
    @SideOnly(Side.CLIENT)
    public ResourceLocation getIconLocation() {
        return MetaAsset.of(iconText).getLocation();
    }
}
