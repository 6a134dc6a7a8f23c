// Stand-in for Applied Energistics 2 (ME storage networks): an item kind (item, damage, tag) with a count.
package appeng.util.item;

import appeng.api.storage.data.IAEItemStack;
import java.util.Objects;
import net.minecraft.item.ItemStack;

public final class AEItemStack implements IAEItemStack {

    private final ItemStack kind;
    private long count;

    private AEItemStack(ItemStack kind, long count) {
        this.kind = kind;
        this.count = count;
    }

    /** A network stack of a copy of the given stack; null for null or an empty item. */
    public static AEItemStack create(ItemStack stack) {
        if (stack == null || stack.func_77973_b() == null) {
            return null;
        }
        ItemStack kind = stack.func_77946_l();
        return new AEItemStack(kind, stack.field_77994_a);
    }

    @Override
    public ItemStack getItemStack() {
        ItemStack stack = kind.func_77946_l();
        stack.field_77994_a = (int) Math.min(Integer.MAX_VALUE, count);
        return stack;
    }

    @Override
    public long getStackSize() {
        return count;
    }

    public AEItemStack withSize(long size) {
        return new AEItemStack(kind, size);
    }

    public void add(long amount) {
        count += amount;
    }

    public boolean isSameKind(AEItemStack other) {
        return kind.func_77973_b() == other.kind.func_77973_b() && kind.func_77960_j() == other.kind.func_77960_j()
            && Objects.equals(kind.func_77978_p(), other.kind.func_77978_p());
    }

    @Override
    public String toString() {
        return count + "x " + kind;
    }
}
