/*
 * Client-side hooks that change item use, block lookup, block breaking and block-change packets at
 * generator positions. Each hook first finds a GeneratorTileEntity with GenUtils using Shift.DOWN.
 * They share the generator's clientLastBlockData, the block the client currently predicts, and its
 * clientQueue of upcoming blocks. Breaking also uses a static time stamp as a cooldown, and each
 * local change is sent to the server through PacketUtils.
 */
package su.ixneren.oneblock.client;

import lombok.experimental.UtilityClass;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.S23PacketBlockChange;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldSettings;
import net.minecraftforge.fluids.IFluidBlock;

import su.ixneren.oneblock.common.generator.data.IGeneratorBlockData;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;
import su.ixneren.oneblock.common.utils.GenUtils;
import su.ixneren.oneblock.common.utils.PacketUtils;

@UtilityClass
public class ClientMixinUtils {


    /**
     * Returns true only when the stack is non-null, the player's look ray hits something, and that
     * hit position resolves to a generator.
     */
    public static boolean clientMixinItem(ItemStack stack, World world, EntityPlayer player) {
        if (stack == null) return false;

        final MovingObjectPosition lookingObject = GenUtils.getLookingObject(player);
        if (lookingObject == null) return false;

        return GenUtils.isGenerator(world, lookingObject.field_72311_b, lookingObject.field_72312_c, lookingObject.field_72309_d, GenUtils.Shift.DOWN);
    }

    /**
     * Returns null unless the generator has a cached block. It also returns null when the queried
     * block is air or a fluid. When the cached block is a fluid, it asks the server to skip it and
     * replaces the cache with the next queued entry.
     */
    public static IGeneratorBlockData clientMixinWorld(IBlockAccess world, int x, int y, int z, Block block) {

        GeneratorTileEntity gen = GenUtils.getGenerator(world, x, y, z, GenUtils.Shift.DOWN);
        if (gen != null && gen.clientLastBlockData != null) {

            if (block == Blocks.field_150350_a || block instanceof BlockLiquid || block instanceof IFluidBlock)
                return null;

            Block blockFromGen = gen.clientLastBlockData.getBlock();
            if (blockFromGen instanceof BlockLiquid || blockFromGen instanceof IFluidBlock) {
                PacketUtils.sendSkipFluidBlockC2S(gen);
                IGeneratorBlockData nextData = gen.clientQueue.pull();
                gen.clientLastBlockData = nextData;
                return nextData;
            }

        }
        return null;
    }


    /**
     * Ray-traces up to 7 blocks, matching the reach limit in the break hook, and requires a block
     * hit on a generator.
     */
    private static boolean isSeeGenerator(Minecraft mc) {
        MovingObjectPosition see = mc.field_71439_g.func_70614_a(7, 1f);
        return see != null &&
            see.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK &&
            GenUtils.isGenerator(
                mc.field_71441_e,
                see.field_72311_b, see.field_72312_c, see.field_72309_d,
                GenUtils.Shift.DOWN
            );
    }

    private static long LAST_BREAK_BLOCK = 0L;
    /**
     * 1,000,000,000 ns / 10 = 100,000,000 ns, so at most one predicted break every 0.1 s.
     */
    private static final long BREAK_BLOCK_COOL_DOWN = 1000000000 / Integer.parseInt("10");

    /**
     * Returns null when there is no generator or no cached block, false when the break is refused,
     * and true once the break is predicted and sent.
     */
    public static Boolean clientOnPlayerDestroyBlock(Minecraft mc, WorldSettings.GameType currentGameType, int x, int y, int z) {
        WorldClient worldclient = mc.field_71441_e;
        EntityClientPlayerMP player = mc.field_71439_g;

        GeneratorTileEntity gen = GenUtils.getGenerator(worldclient, x, y, z, GenUtils.Shift.DOWN);
        if (gen == null) return null;

        IGeneratorBlockData data = gen.clientLastBlockData;

        if (data == null) return null;

        // The cooldown is checked before any other rule. The time stamp is set only at the end of
        // a successful break, so refused attempts do not restart it.
        if (System.nanoTime() - LAST_BREAK_BLOCK < BREAK_BLOCK_COOL_DOWN) {
            return false;
        }

        Block block = data.getBlock();
        int meta = data.getMeta();

        // Refuses in creative mode, and in adventure mode unless the held tool may break this
        // position.
        if ((currentGameType.func_82752_c() && !player.func_82246_f(x, y, z)) ||
            currentGameType.func_77145_d()) return false;

        // the block is out of the player's reach
        if (player.func_70011_f(x, y, z) > 7) return false;

        if (!isSeeGenerator(mc)) return false;

        ItemStack itemstack = player.func_71045_bC();
        if (itemstack != null) {

            // Item wear is applied using the cached generator block, not whatever block is
            // actually in the world at x, y, z.
            itemstack.func_150999_a(worldclient, block, x, y, z, player);

            // A stack worn down to size 0 is removed from the player's hand.
            if (itemstack.field_77994_a == 0) {
                player.func_71028_bD();
            }
        }

        // The server is notified before the client changes anything locally.
        PacketUtils.sendDestroyBlockC2S(gen);

        IGeneratorBlockData nextData = GenUtils.getClientBlockData(gen, true);


        if (nextData != null) {
            //Эффект разрушения блока на клиенте
            worldclient.func_72926_e(2001, x, y, z, Block.func_149682_b(block) + (meta << 12));

            //Установка нового блока на клиенте
            worldclient.func_147465_d(x, y, z, nextData.getBlock(), nextData.getMeta(), 2);

            // The cache advances only when a next block exists. Otherwise the old prediction
            // stays, although the break still counts for the cooldown.
            gen.clientLastBlockData = nextData;
        }

        LAST_BREAK_BLOCK = System.nanoTime();

        return true;
    }

    /**
     * Applies server block changes everywhere except generator positions. This keeps the client's
     * predicted block from being replaced there.
     */
    public static void clientHandleBlockChange(WorldClient world, S23PacketBlockChange packet) {
        int x = packet.func_148879_d();
        int y = packet.func_148878_e();
        int z = packet.func_148877_f();

        Block block = packet.func_148880_c();
        int meta = packet.func_148881_g();

        if (!GenUtils.isGenerator(world, x, y, z, GenUtils.Shift.DOWN))
            world.func_147492_c(x, y, z, block, meta);
    }
}
