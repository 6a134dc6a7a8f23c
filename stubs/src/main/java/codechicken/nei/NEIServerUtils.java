// Stand-in for NEI (recipe viewer): item stack comparison.
package codechicken.nei;

import net.minecraft.item.ItemStack;

public final class NEIServerUtils {

    /** Damage value that matches any damage in a recipe. */
    private static final int ANY_DAMAGE = 32767;

    private NEIServerUtils() {
    }

    /** Same item, and same damage unless either side has the any-damage value. */
    public static boolean areStacksSameTypeCrafting(ItemStack a, ItemStack b) {
        if (a == null || b == null) {
            return false;
        }
        if (a.func_77973_b() != b.func_77973_b()) {
            return false;
        }
        int da = a.func_77960_j();
        int db = b.func_77960_j();
        return da == db || da == ANY_DAMAGE || db == ANY_DAMAGE;
    }
}
