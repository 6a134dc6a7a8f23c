/*
 * Static helpers for generator tile entities: finding one at a position, optionally offset one
 * block up or down, reading a generator's client queue, and working out which fluid a generator
 * block holds. Also tags and splits item stacks and traces the block a player is looking at. The
 * only shared state is ACCEPT_FLUIDS, which stays empty until initAcceptFluids runs.
 */
package su.ixneren.oneblock.common.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.experimental.UtilityClass;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.IFluidBlock;

import su.ixneren.oneblock.common.generator.data.IGeneratorBlockData;
import su.ixneren.oneblock.common.generator.tileentity.GeneratorTileEntity;

@UtilityClass
public class GenUtils {

    /**
     * Maps an input stack to a function that turns that stack plus a fluid into a result stack. A
     * null result means the fluid is not accepted.
     */
    public static Map<ItemStack, ItemStackBlockFunction> ACCEPT_FLUIDS = new HashMap<>();

    @RequiredArgsConstructor
    @Getter
    public enum Shift {
        /**
         * offsetY is added to the queried y, so DOWN checks the block beneath the given
         * coordinates and UP checks the one above.
         */
        THIS(0), DOWN(-1), UP(+1);

        final int offsetY;
    }

    /**
     * Returns null when there is no tile entity there or it is not a generator, so callers must
     * null-check.
     */
    public static GeneratorTileEntity getGenerator(IBlockAccess world, int x, int y, int z,
                                                   Shift shift) {
        TileEntity tile = world.func_147438_o(x, y + shift.getOffsetY(), z);
        if (tile instanceof GeneratorTileEntity) {
            return (GeneratorTileEntity) tile;
        }
        return null;
    }

    public static GeneratorTileEntity getGenerator(IBlockAccess iba, int x, int y, int z) {
        return getGenerator(iba, x, y, z, Shift.THIS);
    }

    public static GeneratorTileEntity getGenerator(IBlockAccess iba, Position pd) {
        return getGenerator(iba, pd.getX(), pd.getY(), pd.getZ());
    }

    public static GeneratorTileEntity getGenerator(IBlockAccess iba, Position pd, Shift shift) {
        return getGenerator(iba, pd.getX(), pd.getY(), pd.getZ(), shift);
    }

    /**
     * The generator at the position in the player's world, when the player may use it (within
     * reach, and allowed by the protection check); null otherwise.
     */
    public static GeneratorTileEntity getOpenableGenerator(EntityPlayer player, Position position) {
        GeneratorTileEntity gen = getGenerator(player.field_70170_p, position);
        return gen != null && gen.isOpenAllowed(player) ? gen : null;
    }

    public static boolean isGenerator(IBlockAccess iba, int x, int y, int z, Shift shift) {
        return iba.func_147438_o(x, y + shift.getOffsetY(), z) instanceof GeneratorTileEntity;
    }

    public static boolean isGenerator(IBlockAccess iba, int x, int y, int z) {
        return isGenerator(iba, x, y, z, Shift.THIS);
    }

    /**
     * Returns null on an empty client queue. With pulling true the head entry is removed;
     * otherwise it stays for the next call.
     */
    public static IGeneratorBlockData getClientBlockData(GeneratorTileEntity gen, boolean pulling) {
        if (gen.clientQueue.isEmpty()) {
            return null;
        }
        if (pulling) {
            return gen.clientQueue.pull();
        }
        return gen.clientQueue.first();
    }

    /**
     * Combines a value from the generator world's provider with the tile's x, y and z.
     */
    public static PositionData getPositionData(GeneratorTileEntity gen) {
        return new PositionData(gen.func_145831_w().field_73011_w.field_76574_g,
                                gen.field_145851_c,
                                gen.field_145848_d,
                                gen.field_145849_e);
    }

    /**
     * Reuses the stack's existing NBT when present, so other tags survive, then sets a "generator"
     * flag to true. The compound is reattached so that a newly created one is stored on the stack.
     */
    public static void signDrop(ItemStack is) {
        NBTTagCompound nbtTagCompound = is.func_77978_p();
        if (nbtTagCompound == null) {
            nbtTagCompound = new NBTTagCompound();
        }

        nbtTagCompound.func_74757_a("generator", true);
        is.func_77982_d(nbtTagCompound);
    }

    /**
     * A fluid block reports its own fluid, and a plain liquid block is mapped by material to lava
     * or water. Anything else gives null.
     */
    public static Fluid getFluid(IGeneratorBlockData blockData) {
        Block block = blockData.getBlock();

        Fluid fluid = null;

        if (block instanceof IFluidBlock) {
            fluid = ((IFluidBlock) block).getFluid();
        } else if (block instanceof BlockLiquid) {
            Material material = block.func_149688_o();
            if (material.equals(Material.field_151587_i)) fluid = FluidRegistry.LAVA;
            else if (material.equals(Material.field_151586_h)) fluid = FluidRegistry.WATER;
        }
        return fluid;
    }

    /**
     * Registers one container stack whose function returns one result stack for water, another for
     * lava, and null for any other fluid.
     */
    public static void initAcceptFluids() {
        ACCEPT_FLUIDS.put(new ItemStack(Items.field_151133_ar), (stack, fluid) ->
            fluid == FluidRegistry.WATER ? new ItemStack(Items.field_151131_as)
                : fluid == FluidRegistry.LAVA ? new ItemStack(Items.field_151129_at) : null);
    }

    /**
     * Splits off copies of the item's maximum stack size and leaves the remainder in the original,
     * which is mutated and added last. For example, 100 items with a maximum of 64 give a copy of
     * 64 followed by the original reduced to 36.
     */
    public static List<ItemStack> unstackStack(ItemStack stack) {
        List<ItemStack> stacks = new ArrayList<>();

        int maxSize = stack.func_77976_d();

        while (stack.field_77994_a > maxSize) {
            ItemStack copy = stack.func_77946_l();

            copy.field_77994_a = maxSize;
            stacks.add(copy);
            stack.field_77994_a -= maxSize;
        }

        if (maxSize > 0) {
            stacks.add(stack);
        }

        return stacks;
    }

    public static MovingObjectPosition getLookingObject(EntityPlayer player) {
        // Traces from the player's eye position along the look vector for 5 blocks. Only a block
        // hit is returned; any other result or no hit gives null.
        double reachDistance = 5.0D;
        Vec3 playerPos = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
        Vec3 lookVec = player.func_70040_Z();
        Vec3 targetPos = playerPos.func_72441_c(lookVec.field_72450_a * reachDistance, lookVec.field_72448_b * reachDistance, lookVec.field_72449_c * reachDistance);

        World world = player.field_70170_p;
        MovingObjectPosition result = world.func_72933_a(playerPos, targetPos);

        if (result != null && result.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
            return result;
        }

        return null;
    }
}
