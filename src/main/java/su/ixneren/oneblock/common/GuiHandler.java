/*
 * Answers the single GUI id with a matching server container and client screen, both chosen from
 * the tile at the given position. An auto generator tile gets the auto generator pair and an
 * infinity auto generator tile gets the infinity pair. The two methods test in the same order, so
 * both sides build the same window for one tile. Any other id, an empty position or another tile
 * type yields null.
 */
package su.ixneren.oneblock.common;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import su.ixneren.oneblock.client.gui.autogenerator.AutoGeneratorGui;
import su.ixneren.oneblock.client.gui.autogenerator.InfinityAutoGeneratorGui;
import su.ixneren.oneblock.common.autogenerator.container.AutoGeneratorContainer;
import su.ixneren.oneblock.common.autogenerator.container.InfinityAutoGeneratorContainer;
import su.ixneren.oneblock.common.autogenerator.tileentity.AutoGeneratorTileEntity;
import su.ixneren.oneblock.common.autogenerator.tileentity.InfinityAutoGeneratorTileEntity;

/**
 * One GUI id; the window is chosen by the type of the tile at the position.
 */
public class GuiHandler implements IGuiHandler {

    /**
     * AutoGeneratorBlock passes this id when a player right-clicks it.
     */
    public static final int GUI_ID = 0;

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        // The tile is fetched before the id check; a null tile fails both type tests and falls
        // through to null.
        TileEntity tile = world.func_147438_o(x, y, z);

        if (id != GUI_ID) return null;

        if (tile instanceof AutoGeneratorTileEntity) {
            return new AutoGeneratorContainer(player.field_71071_by, (AutoGeneratorTileEntity) tile);
        }

        if (tile instanceof InfinityAutoGeneratorTileEntity) {
            return new InfinityAutoGeneratorContainer(player.field_71071_by, (InfinityAutoGeneratorTileEntity) tile);
        }

        return null;
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity tile = world.func_147438_o(x, y, z);

        if (id != GUI_ID) return null;

        if (tile instanceof AutoGeneratorTileEntity) {
            return new AutoGeneratorGui(player.field_71071_by, (AutoGeneratorTileEntity) tile);
        }

        if (tile instanceof InfinityAutoGeneratorTileEntity) {
            return new InfinityAutoGeneratorGui(player.field_71071_by, (InfinityAutoGeneratorTileEntity) tile);
        }

        return null;
    }

}
