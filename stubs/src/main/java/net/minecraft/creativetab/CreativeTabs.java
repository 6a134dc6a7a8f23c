// Stand-in for Minecraft 1.7.10 (the host): a creative inventory tab with a label and an icon item.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.Item;

public abstract class CreativeTabs {
    private static final List<CreativeTabs> TABS = new ArrayList<>();

    private final String tabLabel;

    public CreativeTabs(String label) {
        this.tabLabel = label;
        TABS.add(this);
    }

    @SideOnly(Side.CLIENT)
    public abstract Item func_78016_d();

}
