/*
 * A mob entry loaded from JSON, with a display name, an icon path and a chance weight.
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
public class GeneratorMobData {

    @SerializedName("id")
    public String id;

    @SerializedName("displayName")
    public String displayName;

    /**
     * A relative weight; GeneratorLevel divides it by the sum of all mob chances in the level.
     */
    @SerializedName("chance")
    public int chance;

    @SerializedName("icon")
    public String icon;

    /**
     * Because a method with this name exists, Lombok makes no getter for icon, so the raw path can
     * only be read from the field.
     */
    @SideOnly(Side.CLIENT)
    public ResourceLocation getIcon() {
        return MetaAsset.of(icon).getLocation();
    }

}
