/*
 * A purchasable upgrade loaded from JSON, with display texts, a color string, an integer price,
 * sort and duration, and an icon path resolved on the client.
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
public class GeneratorUpgrade {

    @SerializedName("id")
    public String id;

    @SerializedName("displayName")
    public String displayName;

    @SerializedName("durationText")
    public String durationText;

    @SerializedName("iconText")
    public String iconText;

    @SerializedName("description")
    public String description;

    @SerializedName("color")
    public String color;

    @SerializedName("price")
    public int price;

    @SerializedName("sort")
    public int sort;

    @SerializedName("duration")
    public int duration;

    /**
     * Client-only: this method is absent on a dedicated server, so code that runs on both sides
     * must not call it.
     */
    @SideOnly(Side.CLIENT)
    public ResourceLocation getIconLocation() {
        return MetaAsset.of(iconText).getLocation();
    }

}
