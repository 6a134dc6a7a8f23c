// Stand-in for Minecraft 1.7.10 (the host): shears, the tool that shears leaves and grass.
package net.minecraft.item;

public class ItemShears extends Item {
    public ItemShears() {
        this.field_77777_bU = 1;
    }
}
