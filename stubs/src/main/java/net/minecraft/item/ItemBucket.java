// Stand-in for Minecraft 1.7.10 (the host): a bucket; right-clicking fires FillBucketEvent, then fills from or empties into the world.
package net.minecraft.item;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.FillBucketEvent;

public class ItemBucket extends Item {
    private final Block isFull;

    public ItemBucket(Block contents) {
        this.isFull = contents;
        this.field_77777_bU = 1;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        Vec3 eyes = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
        Vec3 look = player.func_70040_Z();
        Vec3 end = eyes.func_72441_c(look.field_72450_a * 5.0D, look.field_72448_b * 5.0D, look.field_72449_c * 5.0D);
        MovingObjectPosition mop = world.func_72901_a(eyes, end, isFull == Blocks.field_150350_a);
        if (mop == null || mop.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK) return stack;

        FillBucketEvent event = new FillBucketEvent(player, stack, world, mop);
        if (MinecraftForge.EVENT_BUS.post(event)) return stack;
        // Vanilla leaves the stack unchanged for a creative player, here and when filling or
        // emptying; this stub never checks creative mode.
        if (event.getResult() == Event.Result.ALLOW) {
            if (event.result == null) return stack;
            if (--stack.field_77994_a <= 0) return event.result;
            if (!player.field_71071_by.func_70441_a(event.result)) player.func_71019_a(event.result, false);
            return stack;
        }

        int x = mop.field_72311_b, y = mop.field_72312_c, z = mop.field_72309_d;
        if (isFull == Blocks.field_150350_a) {
            Block block = world.func_147439_a(x, y, z);
            if (block.func_149688_o().func_76224_d() && world.func_72805_g(x, y, z) == 0) {
                // Vanilla fills only from water or lava; this stub gives a lava bucket for any
                // other liquid.
                Item filled = block.func_149688_o() == Blocks.field_150355_j.func_149688_o() ? Items.field_151131_as : Items.field_151129_at;
                world.func_147468_f(x, y, z);
                if (--stack.field_77994_a <= 0) return new ItemStack(filled);
                if (!player.field_71071_by.func_70441_a(new ItemStack(filled))) player.func_71019_a(new ItemStack(filled), false);
            }
            return stack;
        }
        switch (mop.field_72310_e) {
            case 0: y--; break;
            case 1: y++; break;
            case 2: z--; break;
            case 3: z++; break;
            case 4: x--; break;
            case 5: x++; break;
            default: break;
        }
        if (world.func_147439_a(x, y, z) == Blocks.field_150350_a) {
            world.func_147465_d(x, y, z, isFull, 0, 3);
            return new ItemStack(Items.field_151133_ar);
        }
        return stack;
    }
}
