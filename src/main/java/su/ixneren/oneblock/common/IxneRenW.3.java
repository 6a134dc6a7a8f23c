package su.ixneren.oneblock.common;
import appeng.api.networking.security.IActionHost;
import appeng.me.helpers.IGridProxyable;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import software.bernie.geckolib3.core.IAnimatable;

/**
 * Tile entity that is also a sided inventory, a GeckoLib animatable and an appeng grid host. Each
 * static helper below sends one typed call through its own call site, which is linked lazily and
 * kept in CallSiteLinkage.cells.
 */
public class IxneRenW extends TileEntity implements ISidedInventory, IAnimatable, IActionHost, IGridProxyable {

   // Each call site is linked on first use and cached by its index; a linkage failure is cached too.
   static private boolean callBooleanLongs163(long p0, long p1) {
      // The cell index is one above the number in the method name: callBooleanLongs163 reads and
      // writes cell 164. Cells are shared through CallSiteLinkage.cells, so a new helper needs an
      // index that no other helper uses.
      CallSiteLinkage linked = CallSiteLinkage.cells.get(164);
      // Two threads can both find the cell empty and both run the linking. Each thread then uses
      // whatever keep returns.
      if (linked == null) {
         try {
            // MethodHandles.lookup() is taken here, so the bootstrap sees IxneRenW as the caller.
            // The name string and the type are passed through unchanged.
            linked = CallSiteLinkage.keep(164, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", booleanLongsType()), null);
         } catch (LinkageError error) {
            // Only a LinkageError is stored. Any other throwable from site() or bootstrapHandle()
            // leaves this method with the cell still empty, so the next call tries to link again.
            linked = CallSiteLinkage.keep(164, null, error);
         }
      }

      try {
         // invokeExact requires the static call type, here (long, long)boolean, to match the
         // target exactly, with no boxing or widening. The (boolean) cast is part of that type. If
         // the cast or the argument types change without the linked type changing too, the call
         // throws WrongMethodTypeException.
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(p0, p1);
      } catch (Throwable thrown) {
         // invokeExact is declared to throw Throwable, so every throwable is caught here. Writing
         // pass(...) after throw lets the compiler see that this branch never falls through.
         throw CallSiteLinkage.pass(thrown);
      }
   }
   /**
    * Same pattern as above, with cell 165 and a call type of (Object, Object, long, long)boolean.
    */
   static private boolean callBooleanObjects164(Object p0, Object p1, long p2, long p3) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(165);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(165, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanObjectsType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(165, null, error);
         }
      }

      try {
         // The two Object arguments stay typed as Object at this call. Passing a narrower static
         // type would change the invokeExact signature and no longer match.
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   /**
    * Cell 166. The call type is (Object, long, long)String, and the result is cast to String to
    * match it.
    */
   static private String callString165(Object p0, long p1, long p2) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(166);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(166, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(166, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   /**
    * callItemStack166 and callItemStack167 use the same name and type but different cells (167 and
    * 168). Each links and caches on its own, so a failure in one does not affect the other.
    */
   static private ItemStack callItemStack166(Object p0, int p1, long p2, long p3) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(167);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(167, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(167, null, error);
         }
      }

      try {
         return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   /**
    * The parameter order must stay Object, int, long, long, returning ItemStack. Every
    * callItemStack helper passes its arguments in exactly this order to invokeExact. Reordering
    * either side breaks all of them.
    */
   private static MethodType itemStackType() {
      // A new array is built on each call, and this runs only while a cell is still empty.
      Class<?>[] parameters = new Class<?>[]{Object.class, int.class, long.class, long.class};
      return MethodType.methodType(ItemStack.class, parameters);
   }
   static private ItemStack callItemStack167(Object p0, int p1, long p2, long p3) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(168);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(168, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(168, null, error);
         }
      }

      try {
         return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   /**
    * Cell 169. The call type is (Object, long, long)Item.
    */
   static private Item callItem168(Object p0, long p1, long p2) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(169);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(169, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(169, null, error);
         }
      }

      try {
         return (Item)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   /**
    * Same shape as callBooleanLongs163, but with its own cell, 170. The two sites link
    * independently even though the name and type are the same.
    */
   static private boolean callBooleanLongs169(long p0, long p1) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(170);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(170, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", booleanLongsType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(170, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(p0, p1);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private boolean callBooleanObjects170(Object p0, Object p1, long p2, long p3) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(171);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(171, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanObjectsType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(171, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private String callString171(Object p0, long p1, long p2) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(172);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(172, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(172, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private ItemStack callItemStack172(Object p0, int p1, long p2, long p3) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(173);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(173, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(173, null, error);
         }
      }

      try {
         return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private ItemStack callItemStack173(Object p0, int p1, long p2, long p3) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(174);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(174, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(174, null, error);
         }
      }

      try {
         return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private Item callItem174(Object p0, long p1, long p2) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(175);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(175, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(175, null, error);
         }
      }

      try {
         return (Item)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   /**
    * Cell 176. The (int) cast keeps the call type's return as a primitive int, matching intType().
    * A cast to Integer would change the exact type.
    */
   static private int callInt175(Object p0, long p1, long p2) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(176);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(176, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(176, null, error);
         }
      }

      try {
         // Casting to int here, not Integer, is what makes the static type (Object, long,
         // long)int.
         return (int)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private Item callItem176(Object p0, long p1, long p2) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(177);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(177, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(177, null, error);
         }
      }

      try {
         return (Item)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   /**
    * Cell 178. Same shape as the other callBooleanLongs helpers.
    */
   static private boolean callBooleanLongs177(long p0, long p1) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(178);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(178, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", booleanLongsType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(178, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(p0, p1);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private boolean callBooleanObjects178(Object p0, Object p1, long p2, long p3) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(179);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(179, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanObjectsType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(179, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private String callString179(Object p0, long p1, long p2) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(180);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(180, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(180, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private ItemStack callItemStack180(Object p0, int p1, long p2, long p3) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(181);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(181, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(181, null, error);
         }
      }

      try {
         return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private ItemStack callItemStack181(Object p0, int p1, long p2, long p3) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(182);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(182, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(182, null, error);
         }
      }

      try {
         return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private Item callItem182(Object p0, long p1, long p2) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(183);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(183, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(183, null, error);
         }
      }

      try {
         return (Item)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   /**
    * Cell 184. Same shape as the other callBooleanLongs helpers.
    */
   static private boolean callBooleanLongs183(long p0, long p1) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(184);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(184, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", booleanLongsType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(184, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(p0, p1);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private boolean callBooleanObjects184(Object p0, Object p1, long p2, long p3) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(185);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(185, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanObjectsType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(185, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private String callString185(Object p0, long p1, long p2) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(186);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(186, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(186, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private ItemStack callItemStack186(Object p0, int p1, long p2, long p3) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(187);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(187, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(187, null, error);
         }
      }

      try {
         return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private ItemStack callItemStack187(Object p0, int p1, long p2, long p3) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(188);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(188, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(188, null, error);
         }
      }

      try {
         return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private Item callItem188(Object p0, long p1, long p2) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(189);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(189, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(189, null, error);
         }
      }

      try {
         return (Item)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   /**
    * Cell 190. Same shape as callInt175.
    */
   static private int callInt189(Object p0, long p1, long p2) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(190);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(190, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", intType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(190, null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private Item callItem190(Object p0, long p1, long p2) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(191);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(191, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(191, null, error);
         }
      }

      try {
         return (Item)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private boolean callBooleanLongs191(long p0, long p1) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(192);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(192, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00ba", booleanLongsType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(192, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(p0, p1);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private boolean callBooleanObjects192(Object p0, Object p1, long p2, long p3) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(193);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(193, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", booleanObjectsType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(193, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private String callString193(Object p0, long p1, long p2) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(194);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(194, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00fe", stringType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(194, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private ItemStack callItemStack194(Object p0, int p1, long p2, long p3) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(195);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(195, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(195, null, error);
         }
      }

      try {
         return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   static private ItemStack callItemStack195(Object p0, int p1, long p2, long p3) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(196);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(196, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemStackType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(196, null, error);
         }
      }

      try {
         return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2, p3);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }
   /**
    * Cell 197, the highest index in this class. The helpers here use cells 164 through 197 with no
    * gaps.
    */
   static private Item callItem196(Object p0, long p1, long p2) {
      CallSiteLinkage linked = CallSiteLinkage.cells.get(197);
      if (linked == null) {
         try {
            linked = CallSiteLinkage.keep(197, CallSiteLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u00b5", itemType()), null);
         } catch (LinkageError error) {
            linked = CallSiteLinkage.keep(197, null, error);
         }
      }

      try {
         return (Item)((CallSite)linked.get()).getTarget().invokeExact(p0, p1, p2);
      } catch (Throwable thrown) {
         throw CallSiteLinkage.pass(thrown);
      }
   }

}
