// Stand-in for Minecraft 1.7.10 (the host): the client's player controller; it breaks blocks in the client world, does
// window clicks on the open container, and tells the server through the launcher's link (instead of packets).
package net.minecraft.client.multiplayer;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldSettings;

public class PlayerControllerMP {
    /** What the controller would send to the server; the launcher carries it to the integrated server. */
    public interface ServerLink {
        /** The player finished digging the block (the server breaks it there). */
        void digBlock(int x, int y, int z, int side);

        /** A click in the open container window (the server does the same click). */
        void windowClick(int windowId, int slotId, int button, int mode);
    }

    /** mc. */
    private final Minecraft field_78776_a;
    /** currentGameType. */
    private WorldSettings.GameType field_78779_k = WorldSettings.GameType.SURVIVAL;

    /** Set by the launcher; null sends nothing. */
    public ServerLink serverLink;

    public PlayerControllerMP(Minecraft mc) {
        this.field_78776_a = mc;
    }

    /** setGameType. */
    public void func_78746_a(WorldSettings.GameType type) {
        this.field_78779_k = type;
    }

    /**
     * A finished dig as the launcher plays it: the server is told (digBlock), then the client breaks the block in its
     * own world through onPlayerDestroyBlock. Returns what that returned.
     */
    public boolean breakBlock(int x, int y, int z, int side) {
        if (serverLink != null) {
            serverLink.digBlock(x, y, z, side);
        }
        return func_78751_a(x, y, z, side);
    }

    /**
     * onPlayerDestroyBlock: breaks the block in the client world. Refused in adventure mode unless the held tool may
     * break it, and for air. Plays the break effect (aux SFX 2001 with the block id and meta), sets the block to air and,
     * outside creative, wears the held item as mined, dropping it when used up. Returns whether the block was removed.
     */
    public boolean func_78751_a(int x, int y, int z, int side) {
        EntityPlayer player = field_78776_a.field_71439_g;
        if (field_78779_k.func_82752_c() && !player.func_82246_f(x, y, z)) {
            return false;
        }
        WorldClient world = field_78776_a.field_71441_e;
        Block block = world.func_147439_a(x, y, z);
        if (block == null || block == Blocks.field_150350_a) {
            return false;
        }
        int meta = world.func_72805_g(x, y, z);
        world.func_72926_e(2001, x, y, z, Block.func_149682_b(block) + (meta << 12));
        boolean removed = world.func_147468_f(x, y, z);
        if (!field_78779_k.func_77145_d()) {
            ItemStack held = player.func_71045_bC();
            if (held != null) {
                held.func_150999_a(world, block, x, y, z, player);
                if (held.field_77994_a == 0) {
                    player.func_71028_bD();
                }
            }
        }
        return removed;
    }

    /** windowClick: the click is done on the client's open container and sent to the server. */
    public ItemStack func_78753_a(int windowId, int slotId, int button, int mode, EntityPlayer player) {
        ItemStack result = player.field_71070_bA.func_75144_a(slotId, button, mode, player);
        if (serverLink != null) {
            serverLink.windowClick(windowId, slotId, button, mode);
        }
        return result;
    }
}
